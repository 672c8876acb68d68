/*
 * Fragment form of the camera screen. The constructor picks a 4:3 or full-screen layout from the
 * screen's height-to-width ratio, and onViewInflated binds the views and starts the orientation
 * sensor. Each shutter press fans one capture out to a thumbnail update and a background JPEG
 * write. It keeps no shot state of its own: the file list and pending writes live in the host
 * CameraActivity, whose awaitSaves and finishWithResult its cancel and next handlers call.
 */
package com.example.my.mycamera.panel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.App;
import com.example.my.mycamera.R;
import com.example.my.mycamera.camerapart.PhotoPaths;
import com.example.my.mycamera.camerapart.imaging.ImageUtils;
import com.example.my.mycamera.camerapart.imaging.OrientationSensor;
import com.example.my.mycamera.camerapart.mwidget.MySurfaceView;
import com.example.my.mycamera.camerapart.mwidget.OnDownListener;
import com.example.my.mycamera.camerapart.mwidget.ShootButton;
import com.my.frag.MyFrag;
import com.my.widget.mybadge.BadgeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.functions.Actions;
import rx.subjects.PublishSubject;

public class CameraFrag extends MyFrag implements OnDownListener {

    MySurfaceView previewView;
    ShootButton shootButton;
    ImageView miniPreview;
    BadgeView badge;
    OrientationSensor orientationSensor;
    /**
     * The same list object as CameraActivity.photoFiles, taken in onViewInflated, so adds and
     * deletes made here or in the activity are seen by both.
     */
    List<File> photoFiles;
    FrameLayout bottomBar;

    /**
     * Ratios within 0.1 of 1.33 (about 1.23 to 1.43) use the 4:3 layout; e.g. 1440/1080 = 1.333
     * does, while 1920/1080 = 1.778 does not. Unlike buildPanelState, this looks only at the
     * screen and opens no camera.
     */
    public CameraFrag() {
        //得到屏幕的宽高比
        float screenRatio = App.getInstance().getScreenHeight() * 1.0F / App.getInstance().getScreenWidth();
        //选择相应的xml布局
        if (Math.abs(screenRatio - 1.33F) < 0.1F) {
            //使用4:3xml
            setLayoutId(R.layout.camera_frag43);
        } else {
            //使用全屏xml
            setLayoutId(R.layout.camera_frag);
        }
    }

    void showPreview(final int orientation, final Pair<byte[], Long> bytesAndTimestamp) {
        // The Long timestamp is unboxed, so the pair's second value must not be null.
        showPreviewBitmap(bytesAndTimestamp.first, bytesAndTimestamp.second, orientation);
    }

    /**
     * 更新预览小图
     */
    private void updatePreviewThumb() {
        // The badge holds a plain number even when it is 0, since showPreviewBitmap parses it.
        badge.setText(photoFiles.size() + "");
        if (photoFiles.size() == 0) {
            miniPreview.setVisibility(View.GONE);
            badge.hide();
        } else {
            miniPreview.setVisibility(View.VISIBLE);
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
            // The thumbnail is the newest file in the shared list.
            String mImageUri = Scheme.FILE.wrap(photoFiles.get(photoFiles.size() - 1).getAbsolutePath());
            ImageLoader.getInstance().displayImage(mImageUri, miniPreview, options);
            badge.show();
        }
    }


    final void saveCapture(final int orientation, final Pair<byte[], Long> bytesAndTimestamp) {
        saveBitmap(bytesAndTimestamp.first, bytesAndTimestamp.second, orientation);
    }

    public CameraActivity getCameraActivity() {
        // The cast holds only while the fragment is attached to a CameraActivity.
        return ((CameraActivity) getActivity());
    }


    @Override
    public void onViewInflated(View view) {
        previewView = (MySurfaceView) view.findViewById(R.id.mysfv);
        shootButton = (ShootButton) view.findViewById(R.id.shootBtn);
        miniPreview = (ImageView) view.findViewById(R.id.iv_mini_preview);
        badge = new BadgeView(getActivity(), miniPreview);
        badge.setBadgeBackgroundColor(Color.rgb(63, 188, 240));
        bottomBar = (FrameLayout) view.findViewById(R.id.camera_bottom_bar_fl_wrap);
        // Paired with the stop in onDestroyView.
        orientationSensor = new CameraFragRotationListener(this, getActivity());
        orientationSensor.start();

        miniPreview.setOnClickListener(CameraFragPreviewClickListener.create(this));
        view.findViewById(R.id.ivTvBtn1).setOnClickListener(CameraFragCancelClickListener.create(this));
        view.findViewById(R.id.ivTvBtn2).setOnClickListener(CameraFragNextClickListener.create(this));

        // Configured once per process; it must be ready before updatePreviewThumb displays through
        // it.
        if (!ImageLoader.getInstance().isInited()) {
            //加载器的配置
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity()
                    .getApplicationContext()).build();
            ImageLoader.getInstance().init(config);
        }
        previewView.setWindowManager(getActivity().getWindowManager());
        previewView.setFlashBtn((ImageView) view.findViewById(R.id.iv_flash));
        previewView.setTvFlash((TextView) view.findViewById(R.id.tvflash));
        //摁下按钮监听
        shootButton.setOnDownListener(this);
        // Must be assigned before updatePreviewThumb, which reads its size.
        photoFiles = ((CameraActivity) getActivity()).photoFiles;
        //更新预览小图
        updatePreviewThumb();
    }

    /**
     * Same fan-out as CameraActivity.onDown: both observers subscribe to the PublishSubject before
     * the capture is subscribed, since a PublishSubject does not replay earlier items.
     */
    @Override
    public void onDown(final ShootButton view) {
        ///////////////
        //捕获一张图片
        ////////////////
        final int orientation;
        // Same mapping as the activity: 0→90, 90→0, 180→270 and 270→180, with other values
        // unchanged.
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
                .subscribe(CameraFragShowPreviewAction.create(this, orientation), new CameraFragErrorAction(this));

        //注册第2个观察者
        subject.asObservable()
                .subscribe(CameraFragSaveCaptureAction.create(this, orientation), new CameraFragErrorLogger(this));
        //将bytesObservable的数据转发给subject
        bytesObservable.subscribe(subject);
    }


    public void showPreviewBitmap(byte[] bytes, long timestamp, int orientation) {
        final Bitmap toPreview = ImageUtils.rotate(ImageUtils.decodeBytes(bytes, 10), orientation);
        // Counts from the badge text, e.g. "0" becomes "1" on the first shot after an empty list.
        int numPhotos = Integer.valueOf(badge.getText().toString());
        numPhotos++;
        badge.setText(numPhotos + "");
        //由隐藏变成显示
        if (numPhotos >= 1 && miniPreview.getVisibility() == View.GONE) {
            miniPreview.setVisibility(View.VISIBLE);
            badge.show();
        }
        miniPreview.setImageBitmap(toPreview);
    }

    /**
     * 取消按钮的监听
     */
    public void onCancelClick(View v) {
        // Waits for the saves still running, deletes the files, then reports cancellation to the
        // activity.
        ((CameraActivity) getActivity()).awaitSaves();
        // Deleting only after awaitSaves means no write can still be running on a file as it is
        // removed, and shots that failed are already dropped.
        for (File f : photoFiles) {
            if (f.exists()) f.delete();
        }
        ((CameraActivity) getActivity()).finishWithResult(false);
    }

    /**
     * 预览小图片的监听
     */
    public void onPreviewClick(View v) {
    }

    /**
     * 确定按钮的监听
     */
    public void onNextClick(View v) {
        ((CameraActivity) getActivity()).finishWithResult(true);//关闭拍照Activity
    }

    public void saveBitmap(byte[] bytes, long timestamp, int orientation) {
        final String path = PhotoPaths.buildPath(timestamp);
        final File f = new File(path);
        ((CameraActivity) getActivity()).photoFiles.add(f);
        final Bitmap toSave = ImageUtils.rotate(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), orientation);
        // cache lets the subscription below start the write, and lets the activity's awaitSaves
        // read the same result.
        Observable<String> save = ImageUtils.saveAsync(f, ImageUtils.toJpegBytes(toSave)).cache();
        ((CameraActivity) getActivity()).saves.put(f, save);
        // A failure is logged here; awaitSaves also sees it and drops the shot.
        save.subscribe(Actions.empty(), new CameraFragErrorLogger(this));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the sensor started in onViewInflated.
        orientationSensor.stop();
    }
}
