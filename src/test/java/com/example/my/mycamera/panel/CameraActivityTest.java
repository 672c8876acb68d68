/*
 * Drives CameraActivity and SelectPicActivity, and the CameraFrag and SelectPicFrag fragments, on
 * a 360x640 dp xxhdpi screen with JpegCamera as the device. setUp resets shared state and gives
 * the camera a 160x120 red JPEG. open starts the screen through IntentNavigator, as the note list
 * would. surface must be called before any shot, because the test runner never creates the preview
 * surface itself. Shots are checked through the static CameraActivity.photoFiles list, the badge
 * count, and the decoded widths of the files, which show whether a shot was turned upright.
 */
package com.example.my.mycamera.panel;

import static com.lannono.kiyimemo.ui.Ui.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.my.mycamera.JpegCamera;
import com.example.my.mycamera.R;
import com.example.my.mycamera.camerapart.mwidget.MySurfaceView;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.mutil.IntentNavigator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;

/** The camera screen opened as the note list opens it, with the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = JpegCamera.class)
public class CameraActivityTest {

    @Before
    public void setUp() {
        // Resets shared test state before the camera is given this test's JPEG.
        TestSupport.reset();
        // 160x120 landscape, so a saved width of 120 shows the shot was turned a quarter, and 160
        // shows it was not.
        Bitmap b = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(Color.RED);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        JpegCamera.use(o.toByteArray());
    }

    static ActivityController<CameraActivity> open() {
        // IntentNavigator needs an activity to start from; the intent it sends is captured and
        // used to start CameraActivity for real.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.openCameraFromActivity(host);
        Intent i = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CameraActivity.class, i).setup();
    }

    /** What the system does once the view is on screen: it creates and sizes the surface. */
    static void surface(MySurfaceView v) {
        v.surfaceCreated(v.getHolder());
        // The surface is sized to the view's own laid-out width and height.
        v.surfaceChanged(v.getHolder(), 0, v.getWidth(), v.getHeight());
    }

    static JpegCamera camera(MySurfaceView v) {
        // The shadow of the Camera the view opened, used for the preview and auto-focus checks.
        return Shadow.extract(v.getRawCamera());
    }

    /** Shoots with the shutter button; checks the new shot's file, thumbnail and count. */
    static File shoot(View button, TextView badge, int count) {
        // The shot must be listed synchronously, since the count is checked straight after the
        // tap; the file itself may be written later, which is why other tests wait with
        // awaitSaves.
        tap(button, 0, 0);
        assertEquals(count, CameraActivity.photoFiles.size());
        File f = CameraActivity.photoFiles.get(count - 1);
        assertTrue(f.getName().matches("\\d+\\.jpg"));
        assertEquals(MyApp.getOriginDir(), f.getParent());
        assertEquals("" + count, badge.getText());
        assertEquals(View.VISIBLE, badge.getVisibility());
        return f;
    }

    /** Width of the JPEG saved at f (the shot is 160x120). */
    static int width(File f) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Reads only the header, so the size comes back without decoding pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        return o.outWidth;
    }

    @Test
    public void focusFlashShootAndNext() {
        CameraActivity a = open().get();
        // 640x480 preview is 4:3: the 4:3 layout, though the screen is 16:9
        assertTrue(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0) instanceof LinearLayout);
        MySurfaceView sv = (MySurfaceView) a.findViewById(R.id.mysfv);
        // No thumbnail until the first shot.
        assertEquals(View.GONE, a.miniPreview.getVisibility());
        surface(sv);
        Camera cam = sv.getRawCamera();
        // Creating and sizing the surface alone must start the preview.
        assertTrue(camera(sv).isPreviewing());

        tap(sv, sv.getWidth() / 2f, sv.getHeight() / 2f);
        assertTrue(camera(sv).hasRequestedAutoFocus());
        // A tap at the centre focuses there: the area is the centre rectangle (-50, -50, 50, 50)
        // in the camera's -1000..1000 focus coordinates.
        assertEquals(new Rect(-50, -50, 50, 50), cam.getParameters().getFocusAreas().get(0).rect);

        TextView label = (TextView) a.findViewById(R.id.tvflash);
        ImageView icon = (ImageView) a.findViewById(R.id.iv_flash);
        String[] modes = {"off", "on", "auto"}, labels = {"关", "开", "自动"};
        int[] icons = {R.drawable.camera_flash_off, R.drawable.camera_flash_on, R.drawable.camera_flash_auto};
        for (int k = 0; k < 3; k++) {
            (k == 1 ? icon : label).performClick();
            assertEquals(modes[k], cam.getParameters().getFlashMode());
            assertEquals(labels[k], label.getText());
            // Constant states are compared because each getDrawable call returns a new drawable
            // object.
            assertSame(a.getResources().getDrawable(icons[k]).getConstantState(), icon.getDrawable().getConstantState());
        }

        File f1 = shoot(a.shootButton, a.badge, 1);
        // After a shot the thumbnail shows, and the preview runs again even though JpegCamera
        // stopped it.
        assertEquals(View.VISIBLE, a.miniPreview.getVisibility());
        assertNotNull(a.miniPreview.getDrawable());
        assertTrue(camera(sv).isPreviewing());
        File f2 = shoot(a.shootButton, a.badge, 2);
        // Lets posted layout run so the thumbnail's bounds can be compared with its frame's.
        TestSupport.idle();
        View frame = (View) a.miniPreview.getParent(); // the badge's wrapper: the thumbnail fills it
        assertEquals(new Rect(0, 0, frame.getWidth(), frame.getHeight()),
                new Rect(a.miniPreview.getLeft(), a.miniPreview.getTop(), a.miniPreview.getRight(), a.miniPreview.getBottom()));

        // ivTvBtn2 finishes with RESULT_OK and the shots' paths, in shooting order, under result.
        a.findViewById(R.id.ivTvBtn2).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(Arrays.asList(f1.getPath(), f2.getPath()),
                Arrays.asList(shadowOf(a).getResultIntent().getStringArrayExtra("result")));
        // the files are written by the time next returns them
        assertEquals(120, width(f1)); // turned upright for the phone held upright
        assertEquals(120, width(f2));
    }

    static void tilt(CameraActivity a, float x, float y) {
        // Feeds one accelerometer reading: with the phone upright, gravity lies along y; on its
        // side, along x.
        shadowOf((SensorManager) a.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER),
                        new float[]{x, y, 0}).build());
    }

    @Test
    public void aShotHeldSidewaysIsNotTurned() {
        CameraActivity a = open().get();
        surface((MySurfaceView) a.findViewById(R.id.mysfv));
        tilt(a, 9.8f, 0);
        // Gravity along x means the phone is on its side: the bottom bar turns a quarter, and the
        // shot keeps its 160 width.
        assertEquals(90, a.bottomBar.getRotation(), 0);
        File f = shoot(a.shootButton, a.badge, 1);
        a.findViewById(R.id.ivTvBtn2).performClick();
        assertEquals(160, width(f));
        // upright on a screen turned a quarter: the angle is -90, a quarter turn the other way
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        tilt(a, 0, 9.8f);
        // The bar reports 270, the -90 turn expressed as a positive angle.
        assertEquals(270, a.bottomBar.getRotation(), 0);
    }

    @Test
    public void aFixedFocusCameraStillPreviewsAndShoots() {
        // Set after setUp's use call, which clears it, so that setting the auto focus mode throws.
        JpegCamera.fixedFocus = true;
        CameraActivity a = open().get();
        MySurfaceView sv = (MySurfaceView) a.findViewById(R.id.mysfv);
        surface(sv);
        // The preview must still start even though setting auto focus fails.
        assertTrue(camera(sv).isPreviewing());
        shoot(a.shootButton, a.badge, 1);
    }

    @Test
    public void aShotThatCannotBeWrittenIsNotReturned() throws Exception {
        CameraActivity a = open().get();
        surface((MySurfaceView) a.findViewById(R.id.mysfv));
        File dir = new File(CameraActivity.url);
        assertTrue(dir.delete() && dir.createNewFile()); // a plain file where the shots' folder was
        shoot(a.shootButton, a.badge, 1);
        a.findViewById(R.id.ivTvBtn2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The shot was still counted, but because its file could not be written, the result lists
        // nothing, while still with RESULT_OK.
        assertEquals(0, shadowOf(a).getResultIntent().getStringArrayExtra("result").length);
    }

    @Test
    public void cancelDeletesTheShots() {
        CameraActivity a = open().get();
        surface((MySurfaceView) a.findViewById(R.id.mysfv));
        File f = shoot(a.shootButton, a.badge, 1);
        // ivTvBtn1 deletes the shots' files and finishes with RESULT_CANCELED.
        a.findViewById(R.id.ivTvBtn1).performClick();
        assertFalse(f.exists());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void reviewShotsDeleteOneAndComeBack() {
        ActivityController<CameraActivity> c = open();
        CameraActivity a = c.get();
        MySurfaceView sv = (MySurfaceView) a.findViewById(R.id.mysfv);
        surface(sv);
        File f1 = shoot(a.shootButton, a.badge, 1);
        File f2 = shoot(a.shootButton, a.badge, 2);
        a.awaitSaves(); // the shots are written before they are reviewed

        a.miniPreview.performClick();
        // The camera screen is stopped and its surface destroyed, as the system does when the
        // review opens on top.
        c.pause().stop();
        sv.surfaceDestroyed(sv.getHolder());
        ActivityController<SelectPicActivity> sc = Robolectric.buildActivity(SelectPicActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        SelectPicActivity s = sc.get();
        // The title shows the current page over the number of shots.
        assertEquals("1/2", s.titleText.getText());
        s.pager.setCurrentItem(1);
        assertEquals("2/2", s.titleText.getText());
        // The right title button deletes the shot on screen, both its file and its photoFiles
        // entry, and the pager drops to one page.
        s.findViewById(R.id.title_bar_right_tv).performClick();
        assertFalse(f2.exists());
        assertEquals(Arrays.asList(f1), CameraActivity.photoFiles);
        assertEquals("1/1", s.titleText.getText());
        s.findViewById(R.id.title_bar_left_tv).performClick();
        assertTrue(s.isFinishing());
        sc.pause().stop().destroy();

        // Coming back creates the surface again: the view must reuse the activity's device and
        // preview again. The badge shows the one shot left, so the next shot is number 2.
        c.restart().start().resume();
        surface(sv);
        assertSame(CameraActivity.getInstance().device, sv.getEasyCamera());
        assertTrue(camera(sv).isPreviewing());
        assertEquals("1", a.badge.getText());
        shoot(a.shootButton, a.badge, 2);
    }

    @Test
    public void fragmentsShootReviewAndReturn() {
        CameraActivity a = open().get();
        CameraFrag cf = new CameraFrag();
        // commitNow attaches the fragment at once, so its view and fields can be read straight
        // away.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cf).commitNow();
        // the fragment picks its layout from the 16:9 screen: the full-screen one
        assertTrue(cf.getView() instanceof FrameLayout);
        surface(cf.previewView);
        File f1 = shoot(cf.shootButton, cf.badge, 1);
        File f2 = shoot(cf.shootButton, cf.badge, 2);
        a.awaitSaves(); // the shots are written before they are reviewed

        SelectPicFrag sf = new SelectPicFrag();
        // commit runs later, hence the idle below before the pager is used.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sf).addToBackStack(null).commit();
        TestSupport.idle();
        sf.pager.setCurrentItem(1);
        assertEquals("2/2", sf.titleText.getText());
        sf.findViewById(R.id.title_bar_right_tv).performClick();
        assertFalse(f2.exists());
        assertEquals(Arrays.asList(f1), CameraActivity.photoFiles);
        assertEquals("1/1", sf.titleText.getText());
        sf.findViewById(R.id.title_bar_left_tv).performClick();
        TestSupport.idle();
        // The left button pops the review off the back stack.
        assertFalse(sf.isAdded());

        // The fragment's buttons set the activity's result just as the activity's own buttons do;
        // cancelling after returning still deletes f1 and replaces the result with
        // RESULT_CANCELED.
        cf.findViewById(R.id.ivTvBtn2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(Arrays.asList(f1.getPath()), Arrays.asList(shadowOf(a).getResultIntent().getStringArrayExtra("result")));
        cf.findViewById(R.id.ivTvBtn1).performClick();
        assertFalse(f1.exists());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }
}
