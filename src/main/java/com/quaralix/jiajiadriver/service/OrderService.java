/*
 * Runs a foreground service that holds a WebSocket to the server for the logged-in driver and
 * relays messages of newsType 3 to the rest of the app through EventBus. onCreate posts the
 * foreground notification and starts an InitSocketThread, which opens the socket and schedules
 * heartBeatRunnable on the main-thread Handler. The heartbeat resends the same WebSocketBean every
 * HEART_BEAT_RATE. A failed send cancels the socket and starts a new InitSocketThread, so every
 * reconnection goes through initSocket. Bound clients get the service instance through
 * JWebSocketClientBinder and send their own text with sendMsg.
 */
package com.quaralix.jiajiadriver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.model.EventMessage;
import com.quaralix.jiajiadriver.model.WebSocketBean;
import com.quaralix.jiajiadriver.ui.activity.MainActivity;
import com.quaralix.jiajiadriver.util.AppUtils;
import com.quaralix.jiajiadriver.util.MyCode;
import com.quaralix.jiajiadriver.util.SpHelper;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OrderService extends Service {

    /**
     * The heartbeat payload is built once in onCreate and serialised again on every beat.
     */
    private WebSocketBean webSocketBean;


    /**
     * 5,000 ms: both the minimum gap between heartbeats and the delay between runs of
     * heartBeatRunnable.
     */
    private static final long HEART_BEAT_RATE = 5 * 1000;
    /**
     * Assigned only in onOpen, so it stays null until the first connection opens; OkHttp's
     * callback thread writes it and the main thread reads it.
     */
    public WebSocket mWebSocket;
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();

    /**
     * Time of the last queued heartbeat; starting at 0 means the first run always sends.
     */
    private long sendTime = 0L;


    /**
     * Created while the service is constructed on the main thread, so the heartbeat runs on the
     * main looper even though initSocket posts it from a worker thread.
     */
    private Handler mHandler = new Handler();

    //        开启心跳检测
    private Runnable heartBeatRunnable = new Runnable() {

        @Override
        public void run() {
            // Worked case: a last send at 10,000 ms and a current time of 14,000 give 4,000 <
            // 5,000, so this run sends nothing and only reschedules; at 15,000 it sends.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {

                try {
                    int appState = AppUtils.isAppAlive(getApplicationContext(), getApplicationContext().getPackageName());
                    // When isAppAlive returns 0, the heartbeat ends and the socket is cancelled
                    // with no reconnect; returning here skips the reschedule at the end.
                    if (appState == 0) {
                        removeCallback();
                        return;
                    }
                    // OkHttp's send only queues the text and returns false when it cannot queue
                    // it, for example after the socket has closed; while mWebSocket is still null
                    // this line throws, and the catch block reconnects.
                    boolean isSuccess = mWebSocket.send(new Gson().toJson(webSocketBean));       //发送心跳包
                    Log.e("run: ",new Gson().toJson(webSocketBean));
                    if (!isSuccess) {
                        // removeCallback runs before the new thread starts, so the old runnable
                        // and socket are gone before initSocket posts a fresh heartbeat, leaving a
                        // single heartbeat loop.
                        removeCallback();
                        new InitSocketThread().start();
                        return;
                    }
                } catch (Exception e) {
                    removeCallback();
                    new InitSocketThread().start();
                    return;
                }
                // Updated only after a queued send, so a skipped beat does not push the next one
                // back.
                sendTime = System.currentTimeMillis();
            }
            // 每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        webSocketBean = new WebSocketBean(WebSocketBean.WebSocket_Heartbeat);
        new InitSocketThread().start();
        sendNotification();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    public class JWebSocketClientBinder extends Binder {
        /**
         * Gives bound clients this very instance, with direct access to sendMsg and mWebSocket.
         */
        public OrderService getService() {
            return OrderService.this;
        }
    }

    /**
     * Drops msg without notice while no socket has opened, and the boolean result of send is not
     * checked.
     */
    public void sendMsg(String msg) {
        LogUtils.e("sendMsg: 发送的消息:" + msg);
        if (null != mWebSocket) {
            mWebSocket.send(msg);
        }
    }



    /**
     * InitSocketThread is its only caller, so it runs off the main thread. The socket URL ends
     * with the stored user's id. Each call builds a new OkHttpClient and schedules one more
     * heartbeat, which is why the reconnect paths remove the previous heartbeat first.
     */
    private void initSocket() throws UnknownHostException, IOException {
        String id = SpHelper.getUserInfo().getId();
        LogUtils.e("======="+id+"=====");
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(3000, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder()
                .url("wss://api.example/socket/driver/"+id)
                .build();
        // onOpen is the only callback that changes service state; the closing, closed and failure
        // callbacks do nothing, so a dropped connection is noticed only when a heartbeat send
        // fails.
        client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                Log.e(MainActivity.class.getSimpleName(), "==========开启长链接成功=============");
                mWebSocket = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                Log.e("服务器消息", "onMessage: " + text);
                Log.e("服务器消息", "onMessage===" + !StringUtil.getString(text).isEmpty());
                //有时候会返回null
                if (!StringUtil.getString(text).isEmpty()) {
                    JSONObject obj;
                    try {
                        obj = new JSONObject(text);
                        // Only the data object is decoded; a message without it is ignored.
                        if (obj.has("data")) {
                            WebSocketBean webSocketBean = JSON.parseObject(obj.getString("data"), WebSocketBean.class);
                            // newsType 3 is posted as an EventMessage with code CODE_1150 that
                            // carries the whole raw text, not just data; 0 is only logged, and any
                            // other type is ignored.
                            switch (webSocketBean.getNewsType()) {
                                case 3:
                                    EventBus.getDefault().post(new EventMessage(MyCode.CODE_1150,text));
                                    break;
                                case 0:
                                    Log.e("服务器消息: ", "心跳检测");
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        // Any parse failure, including a malformed data field, is printed and the
                        // message is dropped.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);

            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
            }
        });
        client.dispatcher().executorService().shutdown();
        // The first beat is due HEART_BEAT_RATE after the connection starts, not after onOpen, so
        // it can find mWebSocket still null.
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
    }

    private class InitSocketThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                initSocket();
            } catch (IOException e) {
                // A failed setup is only printed, and nothing here schedules a retry.
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops further heartbeats and cancels the socket at once, discarding queued messages;
     * mWebSocket keeps pointing at the cancelled socket until onOpen replaces it.
     */
    public void removeCallback() {
        mHandler.removeCallbacks(heartBeatRunnable);
        if (null != mWebSocket) {
            mWebSocket.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(heartBeatRunnable);
        if (mWebSocket != null) {
            // Close code 1000 is the WebSocket normal-closure code, unlike the abrupt cancel used
            // for reconnects.
            mWebSocket.close(1000, null);
        }
    }

    /**
     * Builds the ongoing notification that startForeground needs; on Android 8.0 and above it
     * first registers the channel whose id the builder then uses.
     */
    private void sendNotification() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("畅行司机_ID", "畅行司机", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
        }
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setChannelId("畅行司机_ID");
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setSmallIcon(R.drawable.liu_shi_icon);
        builder.setContentTitle("畅行司机正在运行中");
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setWhen(System.currentTimeMillis());
        builder.setDefaults(Notification.DEFAULT_ALL);

        // This check runs once, when the service is created: the tap action is attached only if
        // the app process is not running or MainActivity is not open, and otherwise tapping opens
        // nothing.
        if (!AppUtils.isProcessRunning(getApplicationContext(), getApplicationContext().getPackageName())
                || !AppUtils.isActivityOpen(getApplicationContext(), MainActivity.class)) {
            builder.setContentIntent(contentIntent);
        }
        Notification notification = builder.build();
        // FLAG_ONGOING_EVENT marks the notification as ongoing, so the user cannot swipe it away.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        // 1999 is the notification id; posting another notification with this id would replace
        // this one.
        startForeground(1999, notification);
    }

}
