/*
 * Schedules and cancels a daily wake-up broadcast to AlarmReceiver through AlarmManager. enable
 * and disable use the one PendingIntent built in the constructor, so cancel matches the alarm that
 * enable set.
 */
package com.lannono.kiyimemo.mutil.mnotification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * 复习提醒: 每天早上 8 点触发 AlarmReceiver
 */
public class NotificationHelper {
    final AlarmManager am;
    final PendingIntent pi;

    public NotificationHelper(Context context) {
        am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        pi = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0);
    }

    public void enable() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 8);
        c.set(Calendar.MINUTE, 0);
        // At 9:30 today's 8:00 has already passed, so the first trigger moves to 8:00 tomorrow.
        if (c.getTimeInMillis() < System.currentTimeMillis()) c.add(Calendar.DAY_OF_MONTH, 1);
        am.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
    }

    public void disable() {
        am.cancel(pi);
    }
}
