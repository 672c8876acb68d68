/*
 * Shows the camera preview and draws two overlays on it: a focus square at the tapped point and a
 * black frame while a picture is being taken. surfaceCreated takes the camera from the activity if
 * none is set, switches to auto focus, orients the display and reads the camera's features.
 * surfaceChanged starts the preview that takePicture needs, and surfaceDestroyed releases the
 * camera. Taps reach handleTouchFocus through a GestureDetector, and the flash icon and the flash
 * label both cycle the flash mode. Small listener classes write the package-visible focusing,
 * focusSucceeded, focusFailed and capturing flags that onDraw reads.
 */
package com.example.my.mycamera.camerapart.mwidget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.support.v4.util.Pair;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.my.mycamera.CameraDrawableIds;
import com.example.my.mycamera.camerapart.camera.CameraDevice;
import com.example.my.mycamera.camerapart.camera.Capturer;
import com.example.my.mycamera.camerapart.camera.JpegListener;
import com.example.my.mycamera.camerapart.camera.PictureRequest;
import com.example.my.mycamera.panel.CameraActivity;
import com.my.prefs.PrefsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import rx.Observable;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback{

    /**
     * Snapshot taken by readCameraFeatures in surfaceCreated; null until then.
     */
    CameraFeatures cameraFeatures;

    /**
     * Display density, set in surfaceCreated and used to size the focus square in pixels.
     */
    float density;
    /**
     * Raw camera from easyCamera; setEasyCamera sets the two together and surfaceDestroyed nulls
     * both.
     */
    Camera camera;
    CameraDevice easyCamera;
    WindowManager windowManager;
    /**
     * Focus state for onDraw: handleTouchFocus sets focusing and clears the result flags,
     * AutoFocusListener records the result, and FocusResetTask clears both result flags after 500
     * ms.
     */
    boolean focusing;
    boolean focusSucceeded;
    boolean focusFailed;
    /**
     * True from takePicture until the shutter callback; onDraw covers the whole view in black
     * meanwhile.
     */
    boolean capturing;
    /**
     * Maps camera focus coordinates, -1000 to 1000 on each axis, to view pixels; inverseMatrix
     * maps touch points back.
     */
    Matrix matrix = new Matrix();
    Matrix inverseMatrix = new Matrix();
    GestureDetector gestureDetector;
    //闪光灯按钮和文字
    private ImageView flashButton;
    private TextView flashLabel;
    /**
     * View coordinates of the last accepted tap; touchActive stays false until the first one, and
     * until then the focus square is drawn at the centre.
     */
    private int touchX;
    private int touchY;
    private boolean touchActive;
    /**
     * Preference key names; setPictureSize writes the same keys as literals.
     */
    final String widthKey = "sPicWidth";
    final String heightKey = "sPicHeight";

    final PreviewSize pictureSize = new PreviewSize(1200, 1600);  //图片的尺寸
    /**
     * Returned by easyCamera.startPreview in surfaceChanged; null until the preview starts, and
     * takePicture does nothing while it is null.
     */
    Capturer preview;

    public MySurfaceView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        this.getHolder().addCallback(this);  //使得当前类，获得Surface的3个方法

    }

    /**
     * Builds one 100 x 100 focus area at weight 1000 around a touch point, in camera coordinates.
     * Example at display orientation 0 on a 1080 x 1440 view: a touch at the centre maps to (0, 0)
     * and gives -50..50 on both axes; a touch at (10, 720) maps to about (-981, 0), so left would
     * be -1031, and the clamp moves the square to -1000..-900.
     */
    private ArrayList<Camera.Area> focusAreaAt(float x,float y){
        float [] coords = new float[]{x,y};   //将触摸坐标转换为相机坐标
        // The view size and display orientation can change, so the transform is rebuilt on every
        // touch.
        updateMatrices();
        inverseMatrix.mapPoints(coords);
        int touchWidth = 50;
        Rect rect = new Rect();
        rect.left = ((int) coords[0]) - touchWidth;
        rect.right = ((int) coords[0]) + touchWidth;
        rect.top = ((int) coords[1]) -touchWidth;
        rect.bottom= ((int) coords[1]) + touchWidth;
        // Clamping shifts the square back inside the -1000..1000 range instead of shrinking it at
        // an edge.
        if (rect.left < -1000) {
            rect.left = -1000;
            rect.right = rect.left + 100;
        } else if (rect.right > 1000) {
            rect.right = 1000;
            rect.left = rect.right - 100;
        }if (rect.top < -1000) {
            rect.top = -1000;
            rect.bottom = rect.top + 100;
        } else if (rect.bottom > 1000) {
            rect.bottom = 1000;
            rect.top = rect.bottom - 100;
        }
        //创建对焦区域集合
        ArrayList<Camera.Area> areas = new ArrayList<>();
        // 1000 is the largest weight a camera area may carry.
        areas.add(new Camera.Area(rect, 1000));
        return areas;
    }

    /**
     * Called on a confirmed single tap. Auto focus starts only when applyFocusAreas accepted the
     * areas; otherwise at most the metering areas change and no square is drawn. The tap point is
     * stored for onDraw, and the old result flags are cleared so the square first shows white.
     */
    void handleTouchFocus(MotionEvent event) {
        List<Camera.Area> areas = focusAreaAt(event.getX(), event.getY());
        if (applyFocusAreas(areas)) {
            touchActive = true;
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            focusing = true;
            focusFailed = focusSucceeded = false;
            invalidate();
            // The listener clears focusing and records the outcome when the camera reports back.
            camera.autoFocus(new AutoFocusListener(this));   // 自动聚焦
        }
    }

    void onFlashButtonClick(View view) {
        cycleFlashMode();
    }

    /**
     * Translates the camera's flash mode strings into name keys in a fixed order; unknown modes
     * are dropped, and a null list gives an empty result.
     */
    private List<String> toFlashModeNames(List<String> list) {
        List<String> result = new Vector<String>();
        if (list != null) {
            if (list.contains("off")) {
                result.add("flash_off");
            }
            if (list.contains("auto")) {
                result.add("flash_auto");
            }
            if (list.contains("on")) {
                result.add("flash_on");
            }
            if (list.contains("torch")) {
                result.add("flash_torch");
            }
            if (list.contains("red-eye")) {
                result.add("flash_red_eye");
            }
        }
        return result;
    }

    void onFlashLabelClick(View view) {
        cycleFlashMode();
    }

    /**
     * Same translation for focus modes; a null list gives an empty result, and a supported auto
     * mode yields two entries, auto and locked.
     */
    private List<String> toFocusModeNames(List<String> list) {
        List<String> result = new Vector<String>();
        if (list != null) {
            if (list.contains("auto")) {
                result.add("focus_mode_auto");
            }
            if (list.contains("infinity")) {
                result.add("focus_mode_infinity");
            }
            if (list.contains("macro")) {
                result.add("focus_mode_macro");
            }
            if (list.contains("auto")) {
                result.add("focus_mode_locked");
            }
            if (list.contains("fixed")) {
                result.add("focus_mode_fixed");
            }
            if (list.contains("edof")) {
                result.add("focus_mode_edof");
            }
            if (list.contains("continuous-video")) {
                result.add("focus_mode_continuous_video");
            }
        }
        return result;
    }

    /**
     * Rebuilds matrix and then its inverse, which focusAreaAt uses to map touches into camera
     * coordinates.
     */
    private void updateMatrices() {
        updateTransform();
        if (!matrix.invert(inverseMatrix)) {
        }
    }

    /**
     * Order matters: rotate by the display orientation, then scale 2000 camera units to the view
     * size, then move the origin to the view centre. On a 1080 x 1440 view at orientation 0,
     * camera point (1000, 1000) lands at (1080, 1440). Needs easyCamera to be set.
     */
    private void updateTransform() {
        matrix.reset();
        matrix.setScale(1.0F, 1.0F);
        matrix.postRotate(easyCamera.getDisplayOrientation());
        matrix.postScale(this.getWidth() / 2000.0F, this.getHeight() / 2000.0F);
        matrix.postTranslate(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
    }

    /**
     * Steps off to on, on to auto (or to off when auto is not supported), and auto to off, each
     * only when the target mode is supported, then updates the icon and label through setFlash.
     * Any other current mode, such as torch, is left unchanged. Returns early without a camera or
     * without a list of flash modes.
     */
    private void cycleFlashMode() {
        if (camera == null) {
            return;
        }
        if (camera.getParameters() == null) {
            return;
        }
        if (camera.getParameters().getSupportedFlashModes() == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        String flashMode = camera.getParameters().getFlashMode();
        List<String> flashModes = camera.getParameters().getSupportedFlashModes();
        if ("off".equals(flashMode) && (flashModes.contains("on"))) {
            params.setFlashMode("on");
            camera.setParameters(params);
            this.setFlash(1);
        } else {
            if ("on".equals(flashMode)) {
                if (flashModes.contains("auto")) {
                    params.setFlashMode("auto");
                    this.setFlash(0);
                    camera.setParameters(params);
                } else if (flashModes.contains("off")) {
                    params.setFlashMode("off");
                    this.setFlash(-1);
                    camera.setParameters(params);
                }
            } else if ("auto".equals(flashMode) && flashModes.contains("off")) {
                params.setFlashMode("off");
                camera.setParameters(params);
                this.setFlash(-1);
            }

        }
    }

    /**
     * Writes the parameters while catching RuntimeException, so a value the camera rejects only
     * prints a stack trace and the caller carries on.
     */
    private void setCameraParameters(Camera.Parameters params){
        try {
            this.camera.setParameters(params);
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads zoom, face detection, size lists, flash and focus modes, focus-area count, exposure
     * range and shutter-sound support into a new CameraFeatures.
     */
    @TargetApi(
            value = Build.VERSION_CODES.JELLY_BEAN_MR1
    )
    public CameraFeatures readCameraFeatures(){
        Camera.Parameters params = this.camera.getParameters();
        CameraFeatures result = new CameraFeatures();
        result.zoomSupported = params.isZoomSupported();
        if(result.zoomSupported) {
            result.maxZoom = params.getMaxZoom();

            // If the zoom ratio list cannot be parsed, zoom is reported as unsupported rather than
            // failing the whole read.
            try {
                result.zoomRatios = params.getZoomRatios();
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                result.zoomSupported = false;
                result.maxZoom = 0;
                result.zoomRatios = null;
            }
        }
        result.faceDetectionSupported = params.getMaxNumDetectedFaces() > 0;
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
        result.pictureSizes = new ArrayList<>();
        for (Camera.Size size : pictureSizes) {
            result.pictureSizes.add(new PreviewSize(size.width, size.height));
        }

        result.flashModes = this.toFlashModeNames(params.getSupportedFlashModes());
        result.focusModes = this.toFocusModeNames(params.getSupportedFocusModes());
        result.maxFocusAreas = params.getMaxNumFocusAreas();
        result.autoExposureLockSupported = params.isAutoExposureLockSupported();
        result.videoStabilizationSupported = params.isVideoStabilizationSupported();
        result.minExposureCompensation = params.getMinExposureCompensation();
        result.maxExposureCompensation = params.getMaxExposureCompensation();

        try {
            result.exposureCompensationStep = params.getExposureCompensationStep();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Falls back to a one-third exposure step when the camera cannot report it.
            result.exposureCompensationStep = 0.33333334F;
        }
        //读取当前手机支持的尺寸数据
        List<Camera.Size> videoSizes = params.getSupportedVideoSizes();
        // Cameras without separate video sizes return null, so the preview sizes are used instead.
        if(videoSizes == null) {
            videoSizes = params.getSupportedPreviewSizes();
        }

        result.videoSizes = new ArrayList<>();
        for (Camera.Size size : videoSizes) {
            result.videoSizes.add(new PreviewSize(size.width, size.height));
        }
        //读取预览尺寸
        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
        result.previewSizes = new ArrayList<>();
        for (Camera.Size size : previewSizes) {
            result.previewSizes.add(new PreviewSize(size.width, size.height));
        }

        // Before API 17 the shutter-sound flag cannot be read, so it is reported as false; the
        // TargetApi annotation relies on this runtime check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Camera 0 is the one CameraHolder.open opens.
            Camera.getCameraInfo(0, info);
            result.canDisableShutterSound = info.canDisableShutterSound;
        }else {
            result.canDisableShutterSound = false;
        }
        return result;
    }

    //拍照，照片数据通过回调返回
    public void takePicture(JpegListener listener) {
        if (preview == null) return; // the preview never started, so there is nothing to shoot with
        // Set before the request so onDraw blacks out the view until CaptureFinishListener clears
        // the flag on the shutter.
        this.capturing = true;
        this.invalidate();
        // Restarting the preview keeps it live after the shot; the JPEG goes to the given
        // listener.
        PictureRequest request = PictureRequest.create().setRestartPreview(true).setJpegCallback(listener).setShutterCallback(new CaptureFinishListener(this));
        preview.capture(request);
    }

    /**
     * In auto, macro or continuous focus modes, with focus areas allowed, sets the areas for focus
     * and also for metering when supported, and returns true. Otherwise it sets metering areas
     * alone when allowed and returns false, so handleTouchFocus skips auto focus. Needs an open
     * camera.
     */
    public boolean applyFocusAreas(List<Camera.Area> areas) {
        Camera.Parameters params = camera.getParameters();
        String focusMode = params.getFocusMode();
        // A missing focus mode is only logged; the mode check below then treats it as not
        // supporting focus areas.
        if (focusMode == null) {
            Log.e("AAA", "模式为null!");
        }

        boolean result = false;
        if (params.getMaxNumFocusAreas() != 0 && focusMode != null && (focusMode.equals("auto") || focusMode.equals("macro") || focusMode.equals("continuous-picture") || focusMode.equals("continuous-video"))) {
            params.setFocusAreas(areas);
            if (params.getMaxNumMeteringAreas() != 0) {
                params.setMeteringAreas(areas);
            }

            setCameraParameters(params);
            result = true;
        } else if (params.getMaxNumMeteringAreas() != 0) {
            params.setMeteringAreas(areas);
            setCameraParameters(params);
        }
        return result;
    }

    //拍摄图片，外部会监听当前View的图片拍摄
    public Observable<Pair<byte[], Long>> capturePicture() {
        //订阅时才执行拍照
        return Observable.create(new CaptureOnSubscribe(this));
    }

    //获得当前相机的各种情况
    public CameraFeatures getCameraFeatures() {
        return this.cameraFeatures;
    }

    public CameraDevice getEasyCamera() {
        return this.easyCamera;
    }

    public Camera getRawCamera() {
        return this.camera;
    }

    @Override
    public void onDraw(Canvas canvas){
        // The square shows while focusing and, through the result flags, until FocusResetTask
        // clears them.
        if(focusing || focusSucceeded || focusFailed){
            Paint paint = new Paint();
            // Half-width of the square: 30 dp in pixels, rounded; at density 3 it is 90 px, so the
            // square is 180 px across.
            int size = (int) (30.0F * density + 0.5F);  //对焦框的大小
            if(focusSucceeded){
                paint.setColor(Color.rgb(20, 231, 21));
            }else if(focusFailed){
                paint.setColor(Color.rgb(244,67,54));
            }else {
                paint.setColor(Color.WHITE);
            }
            paint.setStyle(Paint.Style.STROKE);
            int x;
            int y;
            // Centred until the first accepted tap.
            if(touchActive){
                x = touchX;
                y = touchY;
            }else {
                x = canvas.getWidth() / 2;
                y = canvas.getHeight() / 2;
            }
            canvas.drawRect(x - size, y - size, x + size, y + size, paint);   //绘制矩形
            paint.setStyle(Paint.Style.FILL);
        }
        // Drawn after the focus square, so the black frame covers it during a capture.
        if (capturing) {
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawRect(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), paint);
        }
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int width = MeasureSpec.getSize(widthSpec);
        // Height is four thirds of the width: 1080 wide gives 1440 tall.
        int height = (int)(width / 3.0F * 4.0F);
        setMeasuredDimension(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches go through the detector created in surfaceCreated; only its confirmed single
        // taps trigger focus.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Keeps the device wrapper and its raw camera in step.
     */
    public void setEasyCamera(CameraDevice device) {
        this.easyCamera = device;
        this.camera = device.getCamera();
    }

    /**
     * -1 shows the off icon and label, 0 auto, and any other value on. Needs setFlashBtn and
     * setTvFlash to have been called first.
     */
    public void setFlash(int index) {
        int resourceId;
        String text;
        if (index == -1) {
            resourceId = CameraDrawableIds.camera_flash_off;
            text = "关";
        } else if (index == 0) {
            resourceId = CameraDrawableIds.camera_flash_auto;
            text = "自动";
        } else {
            text = "开";
            resourceId = CameraDrawableIds.camera_flash_on;
        }

        flashButton.setImageResource(resourceId);
        flashLabel.setText(text);
    }

    public void setFlashBtn(ImageView flashBtn) {
        this.flashButton = flashBtn;
        flashBtn.setOnClickListener(FlashButtonClickListener.create(this));
    }

    /**
     * The size is stored in preferences before it is applied; since setCameraParameters swallows a
     * rejected value, the stored size is kept either way.
     */
    public void setPictureSize(int width, int height) {
        PrefsManager manager = PrefsManager.getInstance(this.getContext());
        manager.putInt("sPicHeight", height);
        manager.putInt("sPicWidth", width);
        Camera.Parameters params = camera.getParameters();
        params.setPictureSize(width, height);  //设置拍摄照片图照片大小。
        setCameraParameters(params);
    }

    public void setTvFlash(TextView tvFlash) {
        this.flashLabel = tvFlash;
        tvFlash.setOnClickListener(TvFlashClickListener.create(this));
    }

    public void setWindowManager(WindowManager manager) {
        windowManager = manager;
    }


    //相机预览时的一些方法
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            // Runs on every surface change, so the preview is started again each time; a failure
            // is only logged and preview keeps its previous value.
            preview = easyCamera.startPreview(holder);
        }catch (Exception e){
            Log.e("AAA", "打开预览失败:" + e.toString());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder){
        // A camera may already have come through setEasyCamera; otherwise the current activity's
        // device is used.
        if(camera == null) {
            setEasyCamera(CameraActivity.getInstance().device);
        }
        // A SurfaceView skips onDraw by default; this enables the overlays.
        setWillNotDraw(false);
        density = this.getContext().getResources().getDisplayMetrics().density;
        //手势监听
        gestureDetector = new GestureDetector(getContext(), new TapGestureListener(this));

        Camera.Parameters param = camera.getParameters();
        param.setFocusMode("auto");
        // A fixed-focus camera rejects auto focus; that is swallowed like any rejected parameter.
        setCameraParameters(param);
        // Must run before touches arrive, since updateTransform rotates by this orientation;
        // windowManager has to be set before the surface is created.
        easyCamera.updateDisplayOrientation(windowManager);
        cameraFeatures = readCameraFeatures();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview before releasing; nulling both fields makes the next surfaceCreated
        // fetch the device again.
        easyCamera.stopPreview();
        easyCamera.release();
        easyCamera = null;
        camera = null;
    }
}
