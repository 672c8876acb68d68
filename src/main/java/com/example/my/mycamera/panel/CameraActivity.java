/*
 * Opens the camera, picks a preview size, a picture size and a layout that fit the screen, then
 * runs a capture screen where each shutter press both updates a thumbnail and writes a rotated
 * JPEG in the background. Shots are tracked in the static photoFiles list, which CameraFrag and
 * SelectPicActivity also edit. Each pending write stays in saves until awaitSaves waits on it.
 * onCreate must create photoFiles before initViews reads it. The next and cancel buttons wait for
 * every write, then either return the paths or delete the files before finishing.
 */
package com.example.my.mycamera.panel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.App;
import com.example.my.mycamera.R;
import com.example.my.mycamera.camerapart.PhotoPaths;
import com.example.my.mycamera.camerapart.camera.CameraDevice;
import com.example.my.mycamera.camerapart.camera.CameraHolder;
import com.example.my.mycamera.camerapart.imaging.ImageUtils;
import com.example.my.mycamera.camerapart.imaging.OrientationSensor;
import com.example.my.mycamera.camerapart.mwidget.MySurfaceView;
import com.example.my.mycamera.camerapart.mwidget.OnDownListener;
import com.example.my.mycamera.camerapart.mwidget.ShootButton;
import com.my.frag.MyFragmentActivity;
import com.my.mutil.LogUtil;
import com.my.widget.mybadge.BadgeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Actions;
import rx.subjects.PublishSubject;

public class CameraActivity extends MyFragmentActivity implements OnDownListener {

    public static int requestCode = 917;
    /**
     * Static, so CameraFrag and SelectPicActivity work on this same list. onCreate replaces it
     * with an empty one and onDestroy sets it to null. Entries are in capture order, and the last
     * one feeds the thumbnail.
     */
    public static List<File> photoFiles;//拍摄的图片的集合
    public static String url;
    public static String suffix;

    MySurfaceView previewView;
    ShootButton shootButton;
    ImageView miniPreview;
    BadgeView badge;
    OrientationSensor orientationSensor;
    FrameLayout bottomBar;
    /** The open camera; MySurfaceView takes it when its surface is created again. */
    public CameraDevice device;
    /**
     * Set in onCreate and handed out by getInstance.
     */
    static CameraActivity instance;
    /** Each shot's file write, from this screen or CameraFrag, until next or cancel waits for it. */
    final Map<File, Observable<String>> saves = new LinkedHashMap<>();



    /**
     * Opens the camera through CameraHolder, applies the chosen preview and picture sizes, and
     * returns the device with the layout that suits the preview shape. Each search takes the first
     * match in the order the camera lists its sizes, and otherwise falls back to the camera's
     * current size.
     */
    public static PanelState buildPanelState() {
        //////////////////
        /**打开相机*/
        //////////////////
        CameraDevice cameraDevice = CameraHolder.open(); //open camera
        Camera camera = cameraDevice.getCamera();                  //get the Camera instance
        Camera.Parameters parameters = camera.getParameters(); //get the parameters
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        int screenWidth = App.getInstance().getScreenWidth();
        // The height a 4:3 view of full screen width would need; e.g. width 1080 gives (int)(1080
        // / 3.0 * 4) = 1440.
        int screenHeight43 = (int) (screenWidth / 3.0 * 4);

        logDebug("screenW:" + screenWidth + "\t" + "screenH43:" + screenHeight43);
        logDebug("---------预览大小---------");
        for (Camera.Size size : sizes) logDebug("w:" + size.width + "\th:" + size.height);
        Camera.Size bestPreviewSize = null;
        //寻找系统支持的4:3的预览大小
        for (Camera.Size size : sizes) {
            // Sizes are compared crosswise with the screen: the size's height must equal the
            // screen width, and its width must be within 10 px of the 4:3 height, so on a
            // 1080-wide screen a 1440x1080 size matches.
            if (screenWidth == size.height
                    && Math.abs(screenHeight43 - size.width) < 10) {
                logDebug("寻找到了4:3的" + size.width + "\t" + size.height);
                bestPreviewSize = size;
                break;
            }
        }
        //没有找到，那么去单纯符合宽度的屏幕预览大小
        if (bestPreviewSize == null) {
            // This second pass accepts any aspect as long as the height equals the screen width,
            // e.g. 1920x1080 on a 1080-wide screen.
            for (Camera.Size size : sizes) {
                if (screenWidth == size.height) {
                    logDebug("寻找到了单纯符合屏幕宽度的" + size.width + "\t" + size.height);
                    bestPreviewSize = size;
                    break;
                }
            }
        }
        //是系统默认的大小
        if (bestPreviewSize == null) {
            bestPreviewSize = camera.getParameters().getPreviewSize();
            logDebug("使用默认的预览大小" + bestPreviewSize.width + "\t" + bestPreviewSize.height);
        }
        //////////////////////////////
        /**
         * 选择最符合屏幕大小的照片
         */
        ///////////////////////////////
        List<Camera.Size> pictureSizes = camera.getParameters().getSupportedPictureSizes();
        // Aspect of the chosen preview, e.g. 1440/1080 = 1.333; both the picture size and the
        // layout are matched against it.
        double ratio = (bestPreviewSize.width * 1.0) / (bestPreviewSize.height);
        logDebug("ratio:" + ratio);
        logDebug("---------预览大小---------");
        for (Camera.Size size : pictureSizes)
            logDebug("w:" + size.width + "\t" + "h:" + size.height);
        Camera.Size bestPictureSize = null;
        for (Camera.Size size : pictureSizes) {
            double tempRatio = (size.width * 1.0) / size.height;
            logDebug("tempRatio" + tempRatio);
            // A picture size is taken only if its aspect is within 0.05 of the preview's and it
            // has at least 1,920,000 pixels. For example, 1600x1200 has exactly 1,920,000 pixels
            // and a ratio of 1.333, so it passes against a 1440x1080 preview.
            if (Math.abs(tempRatio - ratio) < 0.05 && size.width * size.height >= 1920000) {
                logDebug("选中了,w:" + size.width + "\th:" + size.height);
                bestPictureSize = size;
                break;
            }
        }
        //没有筛选出来，那么使用系统默认的得了
        if (bestPictureSize == null) {
            bestPictureSize = camera.getParameters().getPictureSize();
            logDebug("使用默认的照片大小" + bestPictureSize.width + "\t" + bestPictureSize.height);
        }
        //拍出来的照片大小和屏幕预览显示的大小是不一样的，这个通过下面这个设置预览大小就不一样了
        try {
            Camera.Parameters deviceParameters = camera.getParameters();
            deviceParameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);//设置预览大小
            deviceParameters.setPictureSize(bestPictureSize.width, bestPictureSize.height);//设置照片大小
            camera.setParameters(deviceParameters);
        } catch (Exception ex) {
            Log.e("BBBB", "设置属性时出错e:" + ex);
        }
        //选择相应的xml布局
        int layoutId;
        // Aspects within 0.05 of 1.333 get the 4:3 layout; a 1920x1080 preview (1.778) gets the
        // full-screen one.
        if (Math.abs(ratio - 4 / 3.0) < 0.05) {
            logDebug("使用4:3xml");
            layoutId = R.layout.camera_frag43;
        } else {
            logDebug("使用全屏xml");
            layoutId = R.layout.camera_frag;
        }
        PanelState ps = new PanelState();
        ps.device = cameraDevice;
        ps.layoutId = layoutId;
        return ps;
    }

    /**
     * 将拍到的图片显示在预览小图上
     */
    final void showPreview(final int orientation, final Pair<byte[], Long> bytesAndTimestamp) {
        // The Long timestamp is unboxed here, so the pair's second value must not be null.
        showPreviewBitmap(bytesAndTimestamp.first, bytesAndTimestamp.second, orientation);
    }

    /**
     * 将拍到的图片保存到文件
     */
    final void saveCapture(final int orientation, final Pair<byte[], Long> bytesAndTimestamp) {
        // Same unpacking as showPreview; a null timestamp would fail on unboxing.
        saveBitmap(bytesAndTimestamp.first, bytesAndTimestamp.second, orientation);
    }


    /**
     * Logs at error level under the same tag as the parameter error in buildPanelState.
     */
    private static void logDebug(String str) {
        Log.e("BBBB", str);
    }

    /**
     * buildPanelState runs first because the layout to inflate depends on the preview size it
     * chose, and setContentView must precede every findViewById.
     */
    private void initViews() {
        //初始化
        final PanelState ps = buildPanelState();
        final CameraDevice cameraDevice = ps.device;
        final int layoutId = ps.layoutId;
        ////
        // 加载布局并查找控件
        //////
        setContentView(layoutId);     //load tha panel
        previewView = (MySurfaceView) findViewById(R.id.mysfv);
        previewView.setEasyCamera(cameraDevice);
        // The surface view and this field now refer to the one camera opened by buildPanelState.
        device = cameraDevice;
        shootButton = (ShootButton) findViewById(R.id.shootBtn);
        miniPreview = (ImageView) findViewById(R.id.iv_mini_preview);

        badge = new BadgeView(getSelf(), miniPreview);
        badge.setBadgeBackgroundColor(Color.rgb(63, 188, 240));
        bottomBar = (FrameLayout) findViewById(R.id.camera_bottom_bar_fl_wrap);
        // Started here and stopped in onDestroy; onDown reads its quantized orientation on each
        // shutter press.
        orientationSensor = new CameraActivityRotationListener(this, getSelf());
        orientationSensor.start();


        miniPreview.setOnClickListener(PreviewClickListener.create(this));
        findViewById(R.id.ivTvBtn1).setOnClickListener(CancelClickListener.create(this));
        findViewById(R.id.ivTvBtn2).setOnClickListener(NextClickListener.create(this));

        // The loader is a process-wide singleton, so it is configured only on first use. It has to
        // be ready before updatePreviewThumb displays through it at the end of this method.
        if (!ImageLoader.getInstance().isInited()) {
            //加载器的配置
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getSelf()
                    .getApplicationContext()).build();
            ImageLoader.getInstance().init(config);
        }
        previewView.setWindowManager(getSelf().getWindowManager());
        previewView.setFlashBtn((ImageView) findViewById(R.id.iv_flash));
        previewView.setTvFlash((TextView) findViewById(R.id.tvflash));
        //摁下按钮监听
        shootButton.setOnDownListener(this);

        //更新预览小图
        updatePreviewThumb();
    }

    /**
     * 更新预览小图
     */
    private void updatePreviewThumb() {
        // The badge text is set to a plain number even when it is 0, because showPreviewBitmap
        // parses it to count new shots.
        badge.setText("" + photoFiles.size());
        if (photoFiles.size() == 0) {
            miniPreview.setVisibility(View.GONE);
            badge.hide();
        } else {
            miniPreview.setVisibility(View.VISIBLE);
            // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving the
            // thumbnail's memory.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
            // Shows the newest shot read back from its file, so it reflects deletions made in
            // SelectPicActivity.
            String mImageUri = Scheme.FILE.wrap(photoFiles.get(photoFiles.size() - 1).getAbsolutePath());
            ImageLoader.getInstance().displayImage(mImageUri, miniPreview, options);
            badge.show();
        }
    }

    /**
     * Captures one picture and fans its (bytes, timestamp) pair out through a PublishSubject to
     * two observers: one updates the thumbnail and one saves the file. Both subscribe before
     * bytesObservable is subscribed, because a PublishSubject does not replay items emitted before
     * a subscriber joins. The capture therefore runs once and is shared.
     */
    @Override
    public void onDown(final ShootButton view) {
        ///////////////
        //捕获一张图片
        ////////////////
        final int orientation;
        // The sensor angle is mapped to the rotation applied to the image: 0→90, 90→0, 180→270 and
        // 270→180, while any other value passes through unchanged.
        int quantizedOrientation = orientationSensor.getQuantizedOrientation();
        switch (quantizedOrientation) {
            case 0:
                orientation = 90;
                break;
            case 90:
                orientation = 0;
                break;
            case 180:
                orientation = 270;
                break;
            case 270:
                orientation = 180;
                break;
            default:
                orientation = quantizedOrientation;
        }
        //捕获到图片后，同时注册两个下游观察者
        final rx.Observable bytesObservable = previewView.capturePicture();
        //PublishSubject,向下游发送收集到的事件
        final PublishSubject subject = PublishSubject.create();

        //注册第1个观察者
        subject.asObservable()
                .subscribe(CameraActivityShowPreviewAction.create(this, orientation), new CameraActivityErrorAction(this));

        //注册第2个观察者
        subject.asObservable()
                .subscribe(CameraActivitySaveCaptureAction.create(this, orientation), new CameraActivityErrorLogger(this));
        //将bytesObservable的数据转发给subject
        bytesObservable.subscribe(subject);
    }

    /**
     * Waits until every shot's file is written; a shot whose file could not be written is dropped
     * from photoFiles.
     */
    void awaitSaves() {
        // LinkedHashMap iterates in insertion order, so the writes are awaited in shot order.
        for (Map.Entry<File, Observable<String>> save : saves.entrySet()) {
            try {
                // toBlocking holds the calling thread until the cached write ends. Because of
                // cache, it reads the outcome of the write already started rather than starting
                // another.
                save.getValue().toBlocking().lastOrDefault(null);
            } catch (RuntimeException e) {
                // A failed write surfaces as a RuntimeException from the blocking call, and that
                // shot is then dropped so it is neither returned nor shown.
                photoFiles.remove(save.getKey());
            }
        }
        // Cleared so that a later call, such as the one finishWithResult makes after fun_onCancel,
        // has nothing left to wait for.
        saves.clear();
    }

    //关闭Activity
    public void finishWithResult(boolean success) {
        // Waiting first keeps shots whose write failed out of the returned paths.
        awaitSaves();
        if (success) {
            Intent i = new Intent();
            // Paths are returned as a String[] in capture order under the "result" extra.
            i.putExtra("result", getPhotoPaths());
            setResult(Activity.RESULT_OK, i);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    public void showPreviewBitmap(byte[] bytes, long timestamp, int orientation) {
        final Bitmap toPreview = ImageUtils.rotate(ImageUtils.decodeBytes(bytes, 10), orientation);
        // The count is parsed from the badge text that updatePreviewThumb set and then
        // incremented, e.g. "2" becomes "3". It is counted at capture time, before the file write
        // finishes.
        int numPhotos = Integer.valueOf(badge.getText().toString());
        numPhotos++;
        badge.setText("" + numPhotos);
        //由隐藏变成显示
        if (numPhotos >= 1 && miniPreview.getVisibility() == View.GONE) {
            miniPreview.setVisibility(View.VISIBLE);
            badge.show();
        }
        miniPreview.setImageBitmap(toPreview);
    }

    public void saveBitmap(byte[] bytes, long timestamp, int orientation) {
        // The file is added to photoFiles before its JPEG is written, so the list can briefly name
        // a file that does not exist yet; next and cancel wait for the write. The full-size image
        // is decoded and rotated here, unlike the preview.
        final String path = PhotoPaths.buildPath(timestamp);
        final File f = new File(path);
        photoFiles.add(f);
        final Bitmap toSave = ImageUtils.rotate(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), orientation);

        // cache() lets the subscription below start the write, and lets awaitSaves later read the
        // same outcome without writing twice.
        Observable<String> save = ImageUtils.saveAsync(f, ImageUtils.toJpegBytes(toSave)).cache();
        saves.put(f, save);
        // A failure is logged through this handler; awaitSaves still sees the error and drops the
        // shot.
        save.subscribe(Actions.empty(), new CameraActivityErrorLogger(this));
    }

    /**
     * 获取拍摄的照片的路径
     */
    public String[] getPhotoPaths() {
        // Array order follows photoFiles; an empty list yields an empty array.
        String[] paths = new String[photoFiles.size()];
        int i = 0;
        for (File f : photoFiles) {
            paths[i] = f.getAbsolutePath();
            i++;
        }
        return paths;
    }

    public Activity getSelf() {
        return this;
    }

    public static CameraActivity getInstance() {
        return instance;
    }

    /**
     * 取消按钮
     */
    public void fun_onCancel(View v) {
        // Waits for the saves still running, so that every written file is deleted. The result is
        // then cancelled.
        awaitSaves();
        // Only files that exist are deleted, since awaitSaves has already dropped shots whose
        // write failed.
        for (File f : photoFiles) {
            if (f.exists()) f.delete();
        }
        // finishWithResult calls awaitSaves again, but the map is already cleared.
        finishWithResult(false);
    }

    /**
     * 预览小图片
     */
    public void fun_onIvPreviewClick(View v) {
        // SelectPicActivity edits the shared list and deletes files; onRestart refreshes the
        // thumbnail when this screen comes back.
        startActivity(new Intent(CameraActivity.this, SelectPicActivity.class));
    }

    /**
     * 确定按钮
     */
    public void fun_onNext(View v) {
        finishWithResult(true);//关闭拍照Activity
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //针对控件的初始化
        photoFiles = new ArrayList<File>();
        // getStringExtra gives null when the extra is absent.
        url = getIntent().getStringExtra("url");
        suffix = getIntent().getStringExtra("suffix");
        // Set before the views are built.
        instance = this;
        initViews();

    }
    /**
     * 横竖屏切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the new orientation; nothing is rebuilt here.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            LogUtil.logDefault("por");
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            LogUtil.logDefault("land");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the sensor started in initViews.
        orientationSensor.stop();
        // The shared list exists only while this screen does.
        photoFiles = null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // surfaceDestroyed released the camera; the new surface takes a newly opened one.
        if (previewView.getEasyCamera() == null) device = buildPanelState().device;
        //删除图片后需要从新刷新预览的小图
        updatePreviewThumb();
    }

}
