/*
 * Receives JPush broadcasts and branches on the intent action. Custom messages are only logged, a
 * received notification makes sure an Android notification channel exists, and an opened
 * notification brings the app to the front through TgSystem.setTopApp. Registration broadcasts
 * read the registration id but store nothing.
 */
package com.quaralix.jiajiadriver.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.quaralix.jiajiadriver.util.TgSystem;

public class LocalJPushReceiver extends BroadcastReceiver {
    /**
     * Class.toString gives "class " followed by the fully qualified class name, so that is the
     * value this constant holds.
     */
    public static final String action = LocalJPushReceiver.class.toString();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.e("++", "onReceive - " + intent.getAction());
        // The logging is wrapped so that a null bundle or a missing extra cannot stop the action
        // dispatch below.
        try{
            Log.e("++", "收到了自定义消息。消息内容是：" +
                    bundle.getString("cn.jpush.android.MESSAGE"));
            Log.e("++", "收到了自定义消息。消息内容是：" +
                    bundle.getString("cn.jpush.android.ALERT"));
        }catch (Exception e){
            e.printStackTrace();
        }

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            bundle.getString("cn.jpush.android.REGISTRATION_ID");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e("onReceive: ","======== 1 ========");
            processCustomMessage(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e("++", "收到了通知");
            // Runs on every received notification; on Android 8.0 and above, creating a channel
            // with the existing id "1" updates that channel instead of adding a second one.
            initChannel(context);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e("++", "用户点击打开了通知");
            TgSystem.setTopApp(context.getApplicationContext());
        }
    }

    /**
     * Reads the message and extra fields only to log them; nothing is parsed or passed on.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        Log.e("onReceive: ", "======== 2 ========"+bundle.getString("cn.jpush.android.EXTRA"));
        Log.e("onReceive: ", "======== 3 ========"+message);
    }
    private void initChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("1","畅行车主", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("消息通知");
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}
