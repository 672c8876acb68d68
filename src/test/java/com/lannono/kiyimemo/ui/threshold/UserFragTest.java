/*
 * Covers the user tab of MainActivity_, reached by paging to item 3 and reading its rows from
 * uitContainer1. Rows are found by the text they contain, then clicked, switched or answered
 * through a wheel picker. The tests check that each row starts the right screen, and that switches
 * and pickers persist across a settings reload. They also check that feedback lands as a Feedback
 * object in the cloud and that the about screen compares its version with the latest myversion
 * object. The reminder switch must schedule a daily 8 o'clock alarm whose receiver notifies only
 * when units are due, and only while the reminder is on.
 */
package com.lannono.kiyimemo.ui.threshold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.mnotification.AlarmReceiver;
import com.lannono.kiyimemo.ui.Ui;
import com.lannono.kiyimemo.ui.statistic.StatisticActivity_;
import com.lannono.kiyimemo.ui.threshold.register.RegisterTest;
import com.lannono.kiyimemo.ui.threshold.other.AboutActivity_;
import com.lannono.kiyimemo.ui.threshold.userinfo.UserInfoActivity_;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

/** The settings tab, the daily reminder, about, and feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class UserFragTest {

    MainActivity_ a;
    ViewGroup table;

    @Before
    public void setUp() {
        TestSupport.login("amy");
        a = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((ViewPager) a.findViewById(R.id.a2_vp1)).setCurrentItem(3);
        TestSupport.idle();
        table = (ViewGroup) a.findViewById(R.id.uitContainer1);
    }

    /**
     * Returns the first row whose views contain the title, and fails with the title as the message
     * when no row does.
     */
    View row(String title) {
        for (int i = 0; i < table.getChildCount(); i++)
            if (Ui.find(table.getChildAt(i), title) != null) return table.getChildAt(i);
        throw new AssertionError(title);
    }

    void flip(String title) {
        // Delivers a lone ACTION_UP to the row's switch; the tests rely on that single event
        // toggling the switch and its setting.
        row(title).findViewById(R.id.uit_switch).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Opens a picker row and confirms the wheel's option at index. */
    void pick(String title, int index) {
        // Clicks the row, then confirms the wheel option at that index.
        row(title).performClick();
        Ui.wheel(index);
    }

    @Test
    public void everyRowDoesItsActionAndPersists() {
        row("统计").performClick();
        // Statistics opens directly and help opens an http link with ACTION_VIEW. The avatar
        // starts UserInfoActivity_ for result 20, compared on its low 16 bits.
        assertEquals(StatisticActivity_.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        row("使用帮助").performClick();
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("http", help.getData().getScheme());
        a.findViewById(R.id.avatar_tv).performClick();
        ShadowActivity.IntentForResult info = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(UserInfoActivity_.class.getName(), info.intent.getComponent().getClassName());
        assertEquals(20, info.requestCode & 0xffff);

        assertTrue(MyApp.isAutoInReview());
        // Auto-adding starts on and is switched off. Option 0 of the strength picker shows its
        // label at once and stores 91, and option 2 of the memory picker stores level 1.
        flip("新条目自动纳入复习");
        pick("预期记忆强度", 0);
        assertEquals("不错", ((TextView) row("预期记忆强度").findViewById(R.id.uit_tv_right_text)).getText().toString());
        pick("自我记忆力评价", 2);
        TestSupport.reset(); // settings are read back from storage
        assertFalse(MyApp.isAutoInReview());
        assertEquals(91, MyApp.getExpectStrength());
        assertEquals(1, MyApp.getUserMemoryLevel());
    }

    @Test
    public void feedbackReachesTheCloud() {
        row("反馈").performClick();
        // idle() lets the feedback save finish before the query runs, and the second idle() lets
        // the query callback fill the list.
        TestSupport.idle();
        List<AVObject> found = new ArrayList<>();
        new AVQuery<>("Feedback").findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                found.addAll(list);
            }
        });
        TestSupport.idle();
        assertEquals(1, found.size());
        // Exactly one record must exist, tagged with the logged-in user's name.
        assertEquals("amy", found.get(0).get("user"));
    }

    @Test
    public void reminderSwitchSchedulesTheAlarmWhichNotifiesWhenUnitsAreDue() throws Exception {
        ShadowAlarmManager am = shadowOf(a.getSystemService(AlarmManager.class));
        NotificationManager nm = a.getSystemService(NotificationManager.class);
        flip("复习提醒");
        assertTrue(MyApp.isReviewNotification());
        ShadowAlarmManager.ScheduledAlarm alarm = am.peekNextScheduledAlarm();
        // Switching on must schedule a repeating alarm once a day at 8 o'clock local time.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));

        am.fireAlarm(alarm);
        TestSupport.idle();
        // With no unit due, firing the alarm posts nothing.
        assertEquals(0, shadowOf(nm).getAllNotifications().size()); // nothing due
        Unit due = ReviewDbHelper.createUnit(ReviewDbHelper.createNotebook(), 1000);
        // A unit due now makes the next firing post exactly one notification.
        due.setNextRecTime(System.currentTimeMillis());
        ReviewDbHelper.updateUnit(due);
        am.fireAlarm(am.peekNextScheduledAlarm()); // fires as the receiver of the repeating alarm
        TestSupport.idle();
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("今日复习", posted.get(0).extras.getString(Notification.EXTRA_TEXT));

        // Clears earlier notifications so the final count starts from zero.
        nm.cancelAll();
        // Switching off clears the setting and removes the alarm. A broadcast sent straight to
        // AlarmReceiver afterwards must still post nothing while the reminder is off.
        flip("复习提醒");
        assertFalse(MyApp.isReviewNotification());
        assertTrue(am.getScheduledAlarms().isEmpty());
        a.sendBroadcast(new Intent(a, AlarmReceiver.class)); // a stale alarm
        TestSupport.idle();
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void aboutShowsTheVersionAndANewerOneFromTheCloud() {
        row("关于").performClick();
        Intent about = shadowOf(a).getNextStartedActivity();
        // With no version object in the cloud, the screen reports 1.0 as the latest version and
        // hides the new-version info.
        AboutActivity_ v1 = Robolectric.buildActivity(AboutActivity_.class, about).setup().get();
        TestSupport.idle();
        assertEquals("当前版本:\t1.0(最新版)", RegisterTest.text(v1, R.id.tvVersionName));
        assertEquals(View.GONE, v1.findViewById(R.id.tvNewVersionInfo).getVisibility());

        // Saving a myversion with is_latest, code 2 and name 1.1 must make a second about screen,
        // built from the same intent, list both versions and show the new-version info.
        AVObject v = new AVObject("myversion");
        v.put("is_latest", true);
        v.put("version_code", 2);
        v.put("version_name", "1.1");
        v.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
            }
        });
        AboutActivity_ v2 = Robolectric.buildActivity(AboutActivity_.class, about).setup().get();
        TestSupport.idle();
        assertEquals("当前版本:\t1.0\n最新版本:\t1.1", RegisterTest.text(v2, R.id.tvVersionName));
        assertEquals(View.VISIBLE, v2.findViewById(R.id.tvNewVersionInfo).getVisibility());
    }
}
