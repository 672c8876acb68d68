/*
 * Tests UserInfoActivity_ for the user "amy", logged in by setUp. The avatar test clicks the
 * avatar and answers the gallery pick with a row built by galleryRow. It then checks both the
 * drawable shown and the file written under external storage. The other test opens data migration
 * from the settings list, logs out, and reads ReviewDbHelper's private static instance to check
 * that the database is closed.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.lannono.kiyimemo.ui.Ui.galleryRow;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** User info: avatar from the gallery, data migration, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class UserInfoActivityTest {

    UserInfoActivity_ a;

    @Before
    public void setUp() {
        TestSupport.login("amy");
        a = Robolectric.buildActivity(UserInfoActivity_.class).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files as a device does: a missing one gives null
    public void avatarPickedFromGalleryIsSavedAndShown() throws Exception {
        // The label beside the avatar shows the username.
        assertEquals("amy", ((TextView) a.findViewById(R.id.avatar_tv)).getText().toString());
        a.findViewById(R.id.avatar_iv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick is started for a result with request code 6181, and the same intent is fed back
        // with the result below.
        assertEquals(6181, pick.requestCode);

        File png = new File(a.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 300x200 PNG is written to the cache, so a shown width of 300 proves that the
            // picked image reached the view.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, galleryRow(a, png.getPath()));
        assertEquals(300, ((ImageView) a.findViewById(R.id.avatar_iv)).getDrawable().getIntrinsicWidth());
        // The picked image is saved as avatar/amy.jpg under the app directory; its length is kept
        // to show that a failed pick does not rewrite it.
        File avatar = new File(android.os.Environment.getExternalStorageDirectory(), MyApp.DIR_NAME + "/avatar/amy.jpg");
        long saved = avatar.length();
        assertTrue(saved > 0);

        // A gallery row whose file is gone leaves the avatar as it was.
        a.findViewById(R.id.avatar_iv).performClick();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, galleryRow(a, new File(a.getCacheDir(), "gone.png").getPath()));
        assertEquals(300, ((ImageView) a.findViewById(R.id.avatar_iv)).getDrawable().getIntrinsicWidth());
        assertEquals(saved, avatar.length());

        // Back from the gallery into a screen made anew, whose views are not laid out yet.
        UserInfoActivity_ b = Robolectric.buildActivity(UserInfoActivity_.class).create().start().get();
        b.findViewById(R.id.avatar_iv).performClick();
        shadowOf(b).receiveResult(pick.intent, Activity.RESULT_OK, galleryRow(b, png.getPath()));
        assertEquals(300, ((ImageView) b.findViewById(R.id.avatar_iv)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void migrationCellOpensDataMigrationAndLogOutReturns() throws Exception {
        ((android.view.ViewGroup) a.findViewById(R.id.uitContainer1)).getChildAt(1).performClick();
        assertEquals(ExchangeDataActivity_.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.btnLogOut).performClick();
        assertNull(AVUser.getCurrentUser());
        assertTrue(a.isFinishing());
        // Logging out finishes the screen without starting another.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Read by reflection; once the user has logged out, the helper's database must no longer
        // be open.
        Field db = ReviewDbHelper.class.getDeclaredField("instance");
        db.setAccessible(true);
        assertFalse(((ReviewDbHelper) db.get(null)).isOpen());
    }
}
