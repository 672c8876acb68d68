/*
 * Checks MainActivity_ after a fresh login: four icon tabs with the pager starting on the home
 * page, sample-data generation from the search tab, and what a restart does. A restart posts one
 * ViewState with its all flag set to every RxBus listener. Once the user is logged out, a restart
 * instead starts UserChooseActivity_ and finishes the main screen.
 */
package com.lannono.kiyimemo.ui.threshold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.mutil.RxBus;
import com.lannono.kiyimemo.ui.Ui;
import com.lannono.kiyimemo.ui.threshold.userinfo.UserChooseActivity_;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import rx.Observable;

/** The tab shell, and sample data through the layout's fun1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {

    ActivityController<MainActivity_> c;
    MainActivity_ a;

    @Before
    public void setUp() {
        TestSupport.login("amy");
        c = Robolectric.buildActivity(MainActivity_.class).setup();
        a = c.get();
        // Runs posted work so the pager's fragments exist before any test reads them.
        TestSupport.idle();
    }

    @Test
    public void opensOnHomeWithFourIconTabs() {
        // The tab views are taken as the children of the tab layout's first child.
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.a2_stl)).getChildAt(0);
        ViewPager pager = (ViewPager) a.findViewById(R.id.a2_vp1);
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) pager.getAdapter();
        assertEquals(4, strip.getChildCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pages.getPage(1) instanceof HomeFrag_);
        strip.getChildAt(3).performClick();
        TestSupport.idle();
        assertEquals(3, pager.getCurrentItem());
        // The label on page 3 must show the logged-in user's name.
        assertEquals("amy", ((TextView) pages.getPage(3).getView().findViewById(R.id.avatar_tv)).getText().toString());
    }

    @Test
    public void sampleDataAppearsOnHome() throws Exception {
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvEmpty).getVisibility());
        List<Throwable> crashes = new ArrayList<>(); // a subscriber's throw on the main thread lands here
        // Collects any throwable on this thread so the sample-data run fails with the exception
        // listed; the handler is cleared again right after the check.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.a2_stl)).getChildAt(0)).getChildAt(0).performClick();
        TestSupport.idle(); // on the search tab, the today page is two pages away
        // The sample-data button is looked up by its text anywhere in the window.
        Ui.find(a.getWindow().getDecorView(), "生成示例数据").performClick();
        TestSupport.idle();
        assertEquals(new ArrayList<>(), crashes);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // The generated data must include a notebook named note0, and home must show one grid cell
        // and hide its empty text.
        assertEquals("note0", ReviewDbHelper.notebookDao().queryForAll().get(0).getName());
        ViewGroup grid = (ViewGroup) a.findViewById(R.id.thresh_rag1_dgv1);
        assertEquals(1, grid.getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void restartRefreshesThenRechecksTheLogin() {
        // A listener that stops on its first event costs the next one nothing.
        final Observable<ViewState> once = RxBus.getInstance().observe(ViewState.class);
        // This listener unregisters the stream from inside its own callback on the first event.
        once.subscribe(state -> RxBus.getInstance().unregister(ViewState.class, once));
        List<ViewState> events = new ArrayList<>();
        RxBus.getInstance().observe(ViewState.class).subscribe(events::add);
        c.pause().stop().restart();
        // The second listener must still hear exactly one event, so unregistering mid-dispatch
        // neither drops nor repeats it.
        assertEquals(1, events.size());
        assertTrue(events.get(0).all);
        assertFalse(a.isFinishing());

        // With no user logged in, the next restart must open the user chooser and finish this
        // activity.
        AVUser.logOut();
        c.stop().restart();
        assertEquals(UserChooseActivity_.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
