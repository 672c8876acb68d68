/*
 * Tests UserChooseActivity_, the screen that decides where the app goes at launch. launch builds
 * the activity and fully sets it up, and next takes the next intent the activity started, so null
 * means it started nothing. The tests cover a first run that goes through FollowActivity_'s guide,
 * and the log-in and register buttons with results fed back by receiveResult. They also cover a
 * relaunch once a user is logged in and a screen size the app refuses.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.ui.threshold.MainActivity_;
import com.lannono.kiyimemo.ui.threshold.other.FollowActivity_;
import com.lannono.kiyimemo.ui.threshold.register.RegisterActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The launcher, and the first-run guide (a clean install leads to the guide). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class UserChooseActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    static UserChooseActivity_ launch() {
        return Robolectric.buildActivity(UserChooseActivity_.class).setup().get();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call sees only
     * what was started since the previous call.
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void cleanInstallLeadsThroughTheGuideBackToTheChooser() {
        Intent guide = shadowOf(launch()).getNextStartedActivity();
        assertEquals(FollowActivity_.class.getName(), guide.getComponent().getClassName());
        FollowActivity_ f = Robolectric.buildActivity(FollowActivity_.class, guide).setup().get();
        // The banner's first child is taken as its ViewPager, which holds the guide's four pages.
        ViewPager pager = (ViewPager) ((ViewGroup) f.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        // Moving to the last page and idling lets the pager lay that page out before its button is
        // searched for.
        TestSupport.idle();
        Button start = null; // only the last page shows its button
        // Keeps the visible btn1 among the pages the pager holds; if none is visible, start stays
        // null and the next assertion fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.btn1);
            if (b.getVisibility() == View.VISIBLE) start = (Button) b;
        }
        assertEquals("开启拾忆之旅", start.getText().toString());
        start.performClick();
        assertFalse(MyApp.isFirstOpen());
        assertEquals(UserChooseActivity_.class.getName(), next(f));
        assertNull(next(launch())); // the chooser now stays for log-in or registration
    }

    @Test
    public void registerOrLogInThenTheUsersDatabaseAndMain() {
        MyApp.setFirstOpen(false);
        UserChooseActivity_ a = launch();
        assertNull(next(a));
        a.findViewById(R.id.user_choose_btnLogin).performClick();
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity_.class.getName(), login.intent.getComponent().getClassName());
        // The log-in request is started with request code 19, and results are matched back by the
        // intent passed to receiveResult.
        assertEquals(19, login.requestCode);
        a.findViewById(R.id.user_choose_btnReg).performClick();
        ShadowActivity.IntentForResult reg = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RegisterActivity_.class.getName(), reg.intent.getComponent().getClassName());

        // A cancelled registration leaves the chooser open.
        shadowOf(a).receiveResult(reg.intent, Activity.RESULT_CANCELED, null);
        assertFalse(a.isFinishing());
        TestSupport.login("bob"); // the register screen signs the user up
        TestSupport.reset();      // ... but opens no database
        // With a user logged in but the database closed by reset, RESULT_OK makes the chooser
        // initialise the app itself before it starts MainActivity_.
        shadowOf(a).receiveResult(reg.intent, Activity.RESULT_OK, null);
        assertTrue(MyApp.isInitialized());
        assertEquals(MainActivity_.class.getName(), next(a));
        assertTrue(a.isFinishing());
        UserChooseActivity_ again = launch(); // the user is logged in now
        assertEquals(MainActivity_.class.getName(), next(again));
        assertTrue(again.isFinishing());
    }

    @Test
    @Config(qualifiers = "w300dp-h480dp-mdpi")
    public void rejectedScreenStopsThere() {
        // On a 300dp by 480dp mdpi screen the activity finishes at launch with a toast and starts
        // nothing.
        UserChooseActivity_ a = launch();
        assertTrue(a.isFinishing());
        assertEquals("尚不支持的分辨率-_-#", ShadowToast.getTextOfLatestToast());
        assertNull(next(a));
    }
}
