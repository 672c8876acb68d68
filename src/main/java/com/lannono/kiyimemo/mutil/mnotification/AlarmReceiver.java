/*
 * Broadcast receiver that posts a review reminder. When a broadcast arrives, it checks that the
 * app is initialized, that reminders are on and that today's unit query returns any units, and
 * only then posts a notification that opens the user-choice screen.
 */
package com.lannono.kiyimemo.mutil.mnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.ui.threshold.userinfo.UserChooseActivity_;

public  class AlarmReceiver extends BroadcastReceiver {
    /**
     * Set on each onReceive call; showNotification reads it, so it must only be called after
     * onReceive has assigned it.
     */
    Context context;

    public void showNotification(int iconId, String ticker,
            String contentTitle, String contentText, Class targetActivity) {

        NotificationManager nm = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(context, targetActivity);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The same request code and FLAG_UPDATE_CURRENT mean later reminders reuse one
        // PendingIntent and update its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                R.string.app_name, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new Notification.Builder(context).setSmallIcon(iconId)
                .setTicker(ticker).setWhen(System.currentTimeMillis()).setContentTitle(contentTitle)
                .setContentText(contentText).setContentIntent(contentIntent).setAutoCancel(true).build();
        // Uses a fixed notification id, so a new reminder replaces any earlier one still showing
        // instead of adding another.
        nm.notify(R.string.app_name, notification);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        // Checks initialization before reading the reminder setting or querying units.
        if(MyApp.isInitialized()){
        if (MyApp.isReminderEnabled()) {
           
            if(ReviewDbHelper.queryTodayUnits(true).size() != 0){
                showNotification(R.drawable.ic_kiyi, "开始复习啦!", "拾忆笔记","今日复习",UserChooseActivity_.class);
            }
        }}
    }

}
