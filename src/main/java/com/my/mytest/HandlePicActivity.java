/*
 * Full-screen portrait screen for cropping, rotating and optionally enhancing one image. onCreate
 * decodes the file named by the "origin" extra into a Pix and registers a layout listener, and
 * once layout is done the scaled image and a crop overlay appear. rotate changes the quarter-turn
 * count. startProcessing runs cropping and enhancement on a background thread, and the resulting
 * bitmap comes back through resultHandler to a preview dialog. Saving writes the JPEG to the
 * "temp" path and finishes with RESULT_OK, while cancelling finishes with RESULT_CANCELED.
 */
package com.my.mytest;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ViewSwitcher;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.common.base.Optional;
import com.googlecode.leptonica.android.Pix;
import com.my.frag.MyFragmentActivity;
import com.my.widget.titlebar.TitleBar;
import com.ixnetia.ocr.R;
import com.ixnetia.ocr.cropimage.CropImageView;
import com.ixnetia.ocr.cropimage.CropOverlay;
import com.ixnetia.ocr.cropimage.CropResult;

public class HandlePicActivity extends MyFragmentActivity {
    TitleBar titleBar;
    CropImageView cropView;
    ViewSwitcher viewSwitcher;
    MyCheckBox3 enhanceCheckBox;
    /**
     * Full-resolution source image; every crop is cut from it, while the crop view only shows the
     * scaled copy.
     */
    Pix originalPix;
    /**
     * Number of clockwise quarter turns applied to the displayed image, kept between 0 and 3 by
     * rotateBy.
     */
    int rotation = 0;
    //裁剪结果
    private Optional<CropResult> cropResult = Optional.absent();
    //裁剪框
    private CropOverlay cropOverlay;
    String tempPath;
    /**
     * Set while a background run is in progress so that repeated taps start only one run;
     * EnhanceHandler clears it.
     */
    boolean processing = false;
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there.
     */
    Handler resultHandler = new EnhanceHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.my_pic_enhance);
        titleBar = new TitleBar(this, "取消", "编辑图片", null, false);
        titleBar.setLeftClickListener(new CancelClickListener(this));
        cropView = (CropImageView) findViewById(R.id.image);
        viewSwitcher = (ViewSwitcher) findViewById(R.id.crop_layout);
        enhanceCheckBox = (MyCheckBox3) findViewById(R.id.pic_enhance_cb1);
        Intent intent = getIntent();
        if (intent != null) {
            // Enhancement defaults to on when the caller does not pass the extra.
            boolean enhance = intent.getBooleanExtra("enhance", true);
            enhanceCheckBox.setChecked(enhance);
            String origin = intent.getStringExtra("origin");
            // SaveClickListener later writes the result JPEG to this path.
            tempPath = intent.getStringExtra("temp");
            Bitmap bitmap = BitmapFactory.decodeFile(origin);
            // toPix converts only ARGB_8888 bitmaps.
            originalPix = ImageProcessor.toPix(bitmap);
//布局完成后显示裁剪框
            cropView.getViewTreeObserver().addOnGlobalLayoutListener(new CropLayoutListener(this));
            findViewById(R.id.pic_enhance_iv2).setOnClickListener(new RotateClickListener(this));
            findViewById(R.id.pic_enhance_tv1).setOnClickListener(new StartEnhanceClickListener(this));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        originalPix.e();
    }
    /**
     * Does nothing until a crop result exists. Example: rotation 3 plus one clockwise step gives
     * 4, which % 4 wraps to 0; one counter-clockwise step is turned into 3 clockwise steps, so
     * from 0 it gives 3.
     */
    private void rotateBy(int rotation) {
        if (cropResult.isPresent()) {
//逆时针步数换算为等效的顺时针步数
            if (rotation < 0) rotation = 3 * (-rotation);
            this.rotation += rotation;
            this.rotation %= 4;
            // Redisplays the scaled bitmap at the new angle and rebuilds the overlay, so any crop
            // the user has drawn is replaced by the default square.
            cropView.setImageBitmapResetBase(cropResult.get().getBitmap(), false, this.rotation * 90);
            setupCropOverlay(cropResult.get().getBitmap());
        }
    }
    void rotate(boolean clockwise) {
        if (clockwise) rotateBy(1);
        else rotateBy(-1);
    }
    /**
     * Runs on the worker thread and reads the crop result, overlay and rotation that the UI thread
     * set up. The time each stage takes is written to the log.
     */
    Bitmap cropAndEnhance(boolean enhance) {
        long time = System.currentTimeMillis();
        Pix pix = ImageProcessor.transformCrop(cropResult, cropOverlay, originalPix, rotation);
        long subTime = System.currentTimeMillis();
        Logger.log("剪裁耗时:" + (subTime - time));
        if (enhance) {
            pix = ImageProcessor.enhance(pix);
            Logger.log("增强耗时:" + (System.currentTimeMillis() - subTime));
        }
        Bitmap bitmap = ImageProcessor.toBitmap(pix);
        pix.e();
        return bitmap;
    }
    /**
     * Places a default square crop centred on the bitmap, with a side of four fifths of the
     * shorter edge. Example: for a 1000 by 600 bitmap, the side is 480 and the offsets are 260 and
     * 60, giving a square from 260,60 to 740,540.
     */
    void setupCropOverlay(Bitmap bitmap) {
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        Rect imageRect = new Rect(0, 0, w, h);
// Make initial crop rectangle a fixed proportion to the bitmap
// with a fixed aspect ratio
        final double factor = 4d / 5d;
        int smallDimension = (int) (Math.min(w, h) * factor);
        final int offsetX = (w - smallDimension) / 2;
        final int offsetY = (h - smallDimension) / 2;
        RectF initialRect = new RectF(offsetX, offsetY, offsetX
                + smallDimension, offsetY + smallDimension);
        CropOverlay overlay = new CropOverlay(cropView, imageRect, initialRect);
        // Old overlays are cleared so only one crop frame exists, and cropOverlay points at the
        // frame that transformCrop will read.
        cropView.clearOverlays();
        cropView.addOverlay(overlay);
        cropOverlay = overlay;
        cropOverlay.setFocused(true);
        cropView.invalidate();
    }
    /**
     * Shows the scaled bitmap at angle 0 with a fresh default overlay. It needs a crop result,
     * because get on an absent Optional throws.
     */
    public void resetCropView() {
        cropView.setImageBitmapResetBase(cropResult.get().getBitmap(), false, 0);
        setupCropOverlay(cropResult.get().getBitmap());
    }
    /**
     * ResultDialogCallback fills the dialog with the bitmap and wires its dismiss and save
     * buttons.
     */
    public void showEnhanceResult(Bitmap bitmap) {
        MyDialogFrag.newInstance(
                R.layout.enhance_result_frag,
                new ResultDialogCallback(this, bitmap))
                .show(getSupportFragmentManager(), "");
    }
    /**
     * Stores the result, switches to the switcher's second child and waits until the crop view has
     * been laid out before showing the bitmap.
     */
    public void showCropResult(CropResult result) {
        cropResult = Optional.of(result);
        supportInvalidateOptionsMenu();
        viewSwitcher.setDisplayedChild(1);
        cropView.getViewTreeObserver().addOnGlobalLayoutListener(new CropResultLayoutListener(this, result));
    }
    /**
     * Reads the checkbox here on the UI thread and passes its value to the worker, so the thread
     * never touches the view.
     */
    public void startProcessing() {
        if (!processing) {
            processing = true;
            SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
            boolean enhance = enhanceCheckBox.isChecked();
            new Thread(new EnhanceTask(this, enhance)).start();
        }
    }
}
