/*
 * Boots the app the way a device launcher would and records what the user first sees. start()
 * resolves the launcher activity from the manifest and runs it to resumed. If that activity at
 * once starts another, start() builds and shows that one instead. It then draws the window's decor
 * view into a bitmap, writes it as a PNG, and prints every visible non-empty text through
 * printTexts, which walks the view tree depth first.
 */
package com.lannono.kiyimemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: launches the manifest's launcher at a phone-sized screen, saves target/start-screen.png, prints its texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match, so this throws if the manifest declares no launcher activity for
        // this package.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // Runs the work posted to the main thread, so anything the activity queues on startup,
        // such as handing on to another screen, has happened before the next started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity shown = activity;
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) { // the launcher handed on to another screen
            // The next activity is built from the class name in the captured intent and given that
            // same intent, so it receives the same extras.
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = shown.getWindow().getDecorView();
        // The decor view's size comes from the screen qualifiers in @Config; a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + shown.getClass().getName() + " -> " + png.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree of a hidden group, so nothing inside it is
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
