/*
 * Tests HandlePicActivity opened through IntentNavigator.openHandlePic, the way a fragment starts
 * it. open writes a two-colour JPEG at the photo path for createTime 1000 and builds the activity
 * from the intent the host started. done taps the finish control, polls until the background work
 * clears processing, and returns the result dialog; shown reads the bitmap that dialog displays.
 * Saving writes the temp photo path, while discarding or cancelling must leave that path absent.
 */
package com.my.mytest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.ixnetia.ocr.R;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.mutil.IntentNavigator;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Crop, rotate and enhance, opened as the picture browser opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HandlePicActivityTest {
    File temp;

    @Before
    public void setUp() {
        TestSupport.reset();
        // The file that saving writes to; each test checks whether it exists.
        temp = new File(MyApp.getTempPhotoPath());
    }

    /** An 800x600 photo, dull red on the left half, dull blue on the right. */
    static HandlePicActivity open() throws Exception {
        Bitmap b = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(60, 60, 150));
        // The clip limits the second fill to x 0 to 399, so the left half is red and the right
        // half stays blue.
        c.clipRect(0, 0, 400, 600);
        c.drawColor(Color.rgb(150, 60, 60));
        try (FileOutputStream o = new FileOutputStream(MyApp.getPhotoPath(1000, true))) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, o);
        }
        Picture pic = new Picture();
        pic.setCreateTime(1000);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment f = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(f, "f").commitNow();
        IntentNavigator.openHandlePic(f, pic);
        // The started intent is read back from the host activity's shadow, not from the fragment.
        Intent i = shadowOf(host).getNextStartedActivityForResult().intent;
        HandlePicActivity a = Robolectric.buildActivity(HandlePicActivity.class, i).setup().get();
        TestSupport.idle();
        return a;
    }

    /** Taps done, waits for the worker and returns the result dialog. */
    static MyDialogFrag done(HandlePicActivity a) throws Exception {
        a.findViewById(R.id.pic_enhance_tv1).performClick();
        // Waits at most 500 rounds of 20 ms, about 10 s, idling each round so the worker's posted
        // result is handled; the dialog is then found by the empty tag.
        for (int k = 0; k < 500 && a.processing; k++) {
            Thread.sleep(20);
            TestSupport.idle();
        }
        return (MyDialogFrag) a.getSupportFragmentManager().findFragmentByTag("");
    }

    static Bitmap shown(MyDialogFrag d) {
        return ((BitmapDrawable) ((ImageView) d.getView().findViewById(R.id.iv1)).getDrawable()).getBitmap();
    }

    @Test
    public void cropRotateEnhanceAndSave() throws Exception {
        HandlePicActivity a = open();
        assertEquals(1, a.viewSwitcher.getDisplayedChild());
        // 1080 is the 360dp screen width at xxhdpi's factor of 3.
        assertEquals(1080, ((BitmapDrawable) a.cropView.getDrawable()).getBitmap().getWidth());
        a.findViewById(R.id.pic_enhance_iv2).performClick();
        float[] m = new float[9];
        a.cropView.getImageMatrix().getValues(m);
        // After one rotate click the x scale is 0, as in a 90-degree rotation matrix.
        assertEquals(0, m[Matrix.MSCALE_X], 1e-6);

        MyDialogFrag d = done(a);
        Bitmap plain = shown(d);
        // the centred square crop quad, 4/5 of the short side, turned: red on top
        assertEquals(480, plain.getWidth());
        assertEquals(480, plain.getHeight());
        // The 480 square spans x 160 to 639 and y 60 to 539 of the photo, so its left 240 columns
        // are red; (240, 100) must be red and (240, 380) blue, within 8 for JPEG loss.
        assertEquals(150, Color.red(plain.getPixel(240, 100)), 8);
        assertEquals(150, Color.blue(plain.getPixel(240, 380)), 8);
        // The first button closes the dialog without writing the file.
        d.getView().findViewById(R.id.res_frag_btn1).performClick();
        TestSupport.idle();
        assertFalse(temp.exists());

        a.enhanceCheckBox.performClick();
        d = done(a);
        Bitmap enhanced = shown(d);
        // With enhance checked, the same points have their main channel above 240.
        assertTrue(Color.red(enhanced.getPixel(240, 100)) > 240);
        assertTrue(Color.blue(enhanced.getPixel(240, 380)) > 240);
        // The second button saves the shown result to the temp path and finishes with RESULT_OK.
        d.getView().findViewById(R.id.res_frag_btn2).performClick();
        Bitmap saved = BitmapFactory.decodeFile(temp.getPath());
        assertEquals(480, saved.getHeight());
        assertTrue(Color.red(saved.getPixel(240, 100)) > 240);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelWritesNothing() throws Exception {
        HandlePicActivity a = open();
        // The title bar's back finishes with RESULT_CANCELED and writes no file.
        a.findViewById(R.id.title_bar_left_tv).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertFalse(temp.exists());
    }
}
