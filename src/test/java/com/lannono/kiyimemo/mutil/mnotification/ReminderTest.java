/*
 * Drives the review reminder end to end. NotificationHelper.enable schedules a repeating daily
 * alarm, and firing its PendingIntent runs the receiver. The receiver posts a notification only
 * when a unit is due and the reminder setting is on. disable cancels the alarm. setUp logs a user
 * in and keeps the shadow alarm manager and the notification manager for inspection.
 */
package com.lannono.kiyimemo.mutil.mnotification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.ui.threshold.userinfo.UserChooseActivity_;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The daily alarm and the notification its receiver posts. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    Application app;
    ShadowAlarmManager alarms;
    NotificationManager nm;

    @Before
    public void setUp() {
        TestSupport.login("ann");
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static void dueUnit() {
        Unit u = ReviewDbHelper.createUnit(ReviewDbHelper.createNotebook(), 2L);
        // Due one second ago, so it counts as due whenever the receiver checks.
        u.setNextRecTime(System.currentTimeMillis() - 1000);
        ReviewDbHelper.updateUnit(u);
    }

    @Test
    public void dailyAlarmAtEightPostsNotificationWhenUnitsAreDue() throws Exception {
        MyApp.setReviewNotification(true);
        ReviewDbHelper.createUnit(ReviewDbHelper.createNotebook(), 1L); // in review, due tomorrow
        new NotificationHelper(app).enable();
        ShadowAlarmManager.ScheduledAlarm a = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, a.interval);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(a.triggerAtTime);
        assertEquals(8, c.get(Calendar.HOUR_OF_DAY));
        // The alarm fires at local 8 o'clock and never more than a day ahead, so the first
        // reminder comes at the next 8 o'clock.
        assertTrue(a.triggerAtTime - System.currentTimeMillis() <= AlarmManager.INTERVAL_DAY);

        // Sending the PendingIntent delivers the broadcast, and idle runs the receiver before the
        // notification count is checked.
        a.operation.send();
        TestSupport.idle();
        assertEquals(0, shadowOf(nm).size()); // nothing due yet
        dueUnit();
        a.operation.send();
        TestSupport.idle();
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("拾忆笔记", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("今日复习", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(UserChooseActivity_.class.getName(), open.getComponent().getClassName());

        new NotificationHelper(app).disable();
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void reminderSwitchedOffPostsNothing() {
        dueUnit();
        MyApp.setReviewNotification(false);
        // Calls the receiver directly, without the alarm, so that only the setting check is
        // tested.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        assertEquals(0, shadowOf(nm).size());
    }
}
