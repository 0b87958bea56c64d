/*
 * Keeps one MQTT connection alive inside a foreground service and bridges it to the rest of the
 * app through EventBus and MqttEventDispatcher. Requests arrive on the "ActivityToService" tag and
 * become subscribe, publish, unsubscribe or timed batch-subscribe calls on the static mqttClient;
 * incoming messages pass a topic and echo filter in mqttCallback before being posted onward.
 * Connection state is reported as 0 (failed or offline), 1 (reconnecting) and 2 (connected). A
 * lost or failed connection goes through scheduleReconnect, which posts reconnectRunnable after
 * reconnectDelay; the next successful connect replays subscribedTopics because every session is
 * clean.
 */
package com.base.mqtt.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.base.MyApplication;
import com.base.R;
import com.base.mqtt.bean.base.QmttBean;
import com.lib.fastkit.mqtt.custom.MqttAndroidClient;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import event2.ApiConfig;
import event2.ApiResult;

import mqtt2.MqttEventDispatcher;

import debug.DebugLog;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * MQTT事件后台服务
 */
public class MyQmttEventService extends Service {

    public String serverUri = "";
    /**
     * Both credentials are read once when the service object is constructed, so
     * MyApplication.appContext must already be set by then; later changes in ApiConfig are not
     * picked up by this instance.
     */
    public String username = ApiConfig.createInstance(MyApplication.appContext).phoneUser;
    public String password = ApiConfig.createInstance(MyApplication.appContext).appId;
    public String clientId = "";
    public int reconnectDelay = 3000; // 重连延迟3秒
    /**
     * Static and shared by every subscribe and publish call; QoS 2 asks the broker for
     * exactly-once delivery.
     */
    public static int qos = 2;
    public String connectFailMsg = "连接MQTT服务器失败!";
    public String reconnectingMsg = "正在重新连接MQTT服务器,请稍后!";
    public String connectedMsg = "连接MQTT服务器,成功!";
    /**
     * Static, so the client outlives a single service object; connectMqtt builds it only while
     * this is null, and onDestroy sets it back to null, which also makes reconnectRunnable stop.
     */
    public static MqttAndroidClient mqttClient;
    public MqttConnectOptions connectOptions;
    /**
     * Created on the thread that constructs the service, normally the main thread, so
     * reconnectRunnable runs there.
     */
    public Handler handler = new Handler();
    /**
     * Holds every topic passed to subscribeTopic or subscribeList, in call order and possibly with
     * repeats; it is both the whitelist for incoming messages and the source for resubscribeAll.
     */
    public List<String> subscribedTopics = new ArrayList<>();
    public NotificationManager notificationManager;

    // 重连任务
    public Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // A null client means onDestroy has run, so the retry loop ends here.
            if (getClient() == null) {
                return;
            }
            if (!getClient().isConnected()) {
                MqttEventDispatcher.postServiceState(1, getReconnectingMsg(MyQmttEventService.this));
                DebugLog.log("连接中...");
                Log.e("Mqtt", "Mqtt开始连接");
                connectMqtt();
                // The flag is cleared right after the attempt starts, so the onFailure or
                // connectionLost that follows can schedule the next try.
                setReconnecting(MyQmttEventService.this, false);
            }
        }
    };
    public Notification notification = null;
    /**
     * Fires onFinish about 100 ms after each start; onTick does nothing, so each run acts as a
     * one-shot delay that drives the batch set up in queueMessages.
     */
    public CountDownTimer sendTimer = new CountDownTimer(100, 50) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            try {
                // sendCount is the last index, not the size. For three items (sendCount 2), the
                // first two runs send items 0 and 1 and restart the timer; the third run cancels,
                // posts the all-done notice and then still sends item 2, so postAllNotification
                // fires just before the last subscribe. An empty list gives sendCount -1, so the
                // first run only posts the notice.
                if (sendIndex >= sendCount) {
                    sendTimer.cancel();
                    MqttEventDispatcher.postAllNotification();
                } else {
                    sendTimer.start();
                }
                if (pendingMessages.size() > 0) {
                    String json = pendingMessages.get(sendIndex);
                    subscribeList(json);
                    sendIndex++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    public int sendIndex = 0;
    public int sendCount = 0;

    /**
     * Topics waiting for subscribeList, consumed in order by sendTimer through sendIndex; each
     * queueMessages call replaces the whole list.
     */
    public List<String> pendingMessages = new ArrayList<>();

    /**
     * Payload of the most recent publish; messageArrived drops any incoming message with the same
     * text, on any topic, until a different payload is published.
     */
    public String lastMessage = "";
    public Integer sendResult = 0;
    /**
     * Guard for scheduleReconnect, so that several triggers post only one pending retry.
     */
    public boolean reconnecting = false;
    public MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void connectionLost(Throwable throwable) {
            Timber.e("断开连接MqttCallback");
            triggerReconnect(MyQmttEventService.this);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // If the app published "on" and the broker echoes "on" back on a subscribed topic, it
            // is dropped here; a genuine "on" from another sender is dropped as well.
            if (lastMessage.equals(message.toString())) {
                return;
            }
            boolean isSubscribed = false;
            for (String subscribedTopic : (List<String>) getSubscribedTopics(MyQmttEventService.this)) {
                // Exact string match only: a subscription such as "a/#" does not match a message
                // on "a/b", so wildcard deliveries are not forwarded.
                if (subscribedTopic.equals(topic)) {
                    isSubscribed = true;
                    break;
                }
            }
            if (isSubscribed) {
                MqttEventDispatcher.postIncomingMessage(topic, message);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
            Timber.e("deliveryComplete:");
        }
    };
    /**
     * Set by scheduleReconnect and consumed by the next successful connect, which then replays
     * subscribedTopics.
     */
    public boolean resubscribePending = false;
    public NotificationChannel notificationChannel = null;


    public static MqttAndroidClient getClient() {
        return mqttClient;
    }

    public static String getReconnectingMsg(MyQmttEventService myQmttEventService) {
        return myQmttEventService.reconnectingMsg;
    }

    public static boolean setReconnecting(MyQmttEventService myQmttEventService, boolean b) {
        myQmttEventService.reconnecting = b;
        return myQmttEventService.reconnecting;
    }

    public static String getConnectedMsg(MyQmttEventService myQmttEventService) {
        return myQmttEventService.connectedMsg;
    }

    public static void resubscribe(MyQmttEventService myQmttEventService) {
        myQmttEventService.resubscribeAll();
    }

    public static String getConnectFailMsg(MyQmttEventService myQmttEventService) {
        return myQmttEventService.connectFailMsg;
    }

    public static void triggerReconnect(MyQmttEventService myQmttEventService) {
        myQmttEventService.scheduleReconnect();
    }

    /**
     * Returns the live list, not a copy, so clear() called through it empties the service's own
     * subscriptions.
     */
    public static List getSubscribedTopics(MyQmttEventService myQmttEventService) {
        return myQmttEventService.subscribedTopics;
    }

    public static String getLastMessage(MyQmttEventService myQmttEventService) {
        return myQmttEventService.lastMessage;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.e("Mqtt进入服务onCreate");
        try {
            if (notification == null) {
                notification = createForegroundNotification();
            }
            // The platform requires a service started in the foreground to call startForeground
            // promptly, so this runs before any connection attempt; 1205 is the notification id.
            startForeground(1205, notification);
            DebugLog.log("=============startForegrou");
            // Registering makes onEventBusMessage receive events posted with the
            // "ActivityToService" tag; onDestroy undoes it.
            EventBus.getDefault().register(this);
            try {
                // The client id is the user name with Chinese characters removed, followed by the
                // current millis, e.g. "张三ab" at 123456 gives "ab123456"; a null user name makes
                // matcher throw, and the fallback gives "123456error".
                clientId = stripChinese(MyApplication.userName) + currentTime();
            } catch (Exception e) {
                e.printStackTrace();
                clientId = currentTime() + "error";
                Timber.e("Mqtt报错Catch=" + e.getMessage());
            }
            DebugLog.log("clientId:" + clientId);
            connectMqtt();
        } catch (Exception e) {
            // Any failure during setup is only printed, so the service stays alive even without a
            // connection.
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set on every start request and cleared again in onDestroy.
        MyApplication.mqttServiceRunning = true;
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused by returning null; requests come in through EventBus instead.
        return null;
    }

    @Override
    public void onDestroy() {

        // Order matters: unregistering first stops new requests, removing reconnectRunnable
        // cancels a retry that has not run yet, and nulling mqttClient makes a retry already
        // running return early.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(reconnectRunnable);
        stopForeground(true);
        MyApplication.mqttServiceRunning = false;
        mqttClient = null;
        Timber.e("MyQmttEventService被销毁!");
        super.onDestroy();
    }

    @Subscriber(tag = "ActivityToService")
    public void onEventBusMessage(ApiResult event) {
        // 301 subscribes, 302 publishes, 303 unsubscribes one topic, 304 unsubscribes all and 306
        // batch-subscribes a list; any other code is ignored. The data must be a QmttBean for 301
        // to 303 and a List<String> for 306, otherwise the cast throws.
        int code = event.getCode();
        switch (code) {
            case 301: {
                subscribeTopic(((QmttBean) event.getData()).getTopic());
            }
            break;
            case 302: {
                QmttBean data = (QmttBean) event.getData();
                publish(data.getTopic(), data.getpMsg());
            }
            break;
            case 303: {
                unsubscribe(((QmttBean) event.getData()).getTopic());
            }
            break;
            case 304: {
                unsubscribeAll();
            }
            break;
            case 306: {
                queueMessages((List<String>) event.getData());
            }
            break;
        }
    }

    /**
     * Resets the batch and starts sendTimer. A null list throws inside the try after
     * pendingMessages has already been cleared, so nothing is sent.
     */
    public void queueMessages(List<String> message) {
        try {
            pendingMessages.clear();
            sendIndex = 0;
            sendCount = message.size() - 1;
            pendingMessages.addAll(message);
            sendTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The topic is recorded before the client is checked, so a request made while offline is still
     * replayed by resubscribeAll after the next successful reconnect. With no client it returns
     * silently; a disconnected client reports state 0.
     */
    public void subscribeTopic(final String topic) {
        subscribedTopics.add(topic);
        if (mqttClient == null) {
            return;
        }

        if (mqttClient.isConnected()) {
            try {
                mqttClient.subscribe(topic, qos, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Timber.e("订阅成功:" + topic);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Timber.e("订阅失败:" + topic);
                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            MqttEventDispatcher.postServiceState(0, connectFailMsg);
        }
    }

    /**
     * Same flow as subscribeTopic with different log text; sendTimer calls it once for each queued
     * entry.
     */
    public void subscribeList(final String topic) {
        subscribedTopics.add(topic);
        if (mqttClient == null) {
            return;
        }
        if (mqttClient.isConnected()) {
            try {
                mqttClient.subscribe(topic, qos, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Timber.e("列表订阅成功:" + topic);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Timber.e("列表订阅失败:" + topic);
                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            MqttEventDispatcher.postServiceState(0, connectFailMsg);
        }
    }

    /**
     * The topic is not removed from subscribedTopics, so resubscribeAll and the topic check in
     * messageArrived still include it.
     */
    public void unsubscribe(final String topic) {
        if (mqttClient == null) {
            return;
        }
        if (mqttClient.isConnected()) {
            try {
                mqttClient.unsubscribe(topic, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Timber.e("取消订阅成功:" + topic);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Timber.e("取消订阅失败:" + topic);
                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            MqttEventDispatcher.postServiceState(0, connectFailMsg);
        }
    }

    public void unsubscribeAll() {
        if (mqttClient == null) {
            return;
        }
        if (mqttClient.isConnected()) {
            try {
                // An empty list needs no request; otherwise all topics, repeats included, go out
                // in a single unsubscribe request.
                if (subscribedTopics.isEmpty()) {
                    return;
                }
                mqttClient.unsubscribe(subscribedTopics.toArray(new String[0]), null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Timber.e("取消所有订阅成功:");
                        // The list is cleared only once the broker confirms, so after a failure
                        // the topics remain for resubscribeAll.
                        getSubscribedTopics(MyQmttEventService.this).clear();
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Timber.e("取消所有订阅失败:");
                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            MqttEventDispatcher.postServiceState(0, connectFailMsg);
        }
    }

    public void publish(final String topic, final String message) {
        // Recorded before any check, so the echo filter in messageArrived uses this payload even
        // when nothing is actually sent.
        lastMessage = message;
        if (mqttClient == null) {
            return;
        }
        if (mqttClient.isConnected()) {
            try {
                // The payload is encoded with the platform default charset (UTF-8 on Android) and
                // sent at QoS 2 without the retained flag.
                mqttClient.publish(topic, message.getBytes(), qos, false, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        Timber.e("========");
                        Timber.e("========");
                        Timber.e("========");
                        Timber.e("========");
                        Timber.e("发布成功:" + topic + "&" + message);
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        Timber.e("发布失败:" + topic + "&" + message);
                        Timber.e("发布失败:" + throwable.getMessage());

                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            MqttEventDispatcher.postServiceState(0, connectFailMsg);
        }
    }

    public final void scheduleReconnect() {// 稍后再试
        // Only the first trigger posts a retry; connectionLost and connect failures both land
        // here, and the flag is cleared when the retry runs or a connect succeeds.
        if (!reconnecting) {
            handler.postDelayed(reconnectRunnable, reconnectDelay);
            resubscribePending = true;
            reconnecting = true;
        }
    }

    public final void resubscribeAll() {
        // For ["a","b","a"] this subscribes a, then b; subscribeTopic appends each topic to
        // subscribedTopics again.
        LinkedHashSet<String> uniqueTopics = new LinkedHashSet<>(subscribedTopics); // 保持顺序的同时去重
        for (String topic : new ArrayList<>(uniqueTopics)) {
            subscribeTopic(topic);
        }
    }

    public String stripChinese(String input) {
        // Removes characters in U+4E00 to U+9FA5, the basic CJK ideograph block; everything else,
        // including digits and Latin letters, is kept.
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(input);
        return matcher.replaceAll("");
    }

    public void connectMqtt() {
        Timber.e("Mqtt连接Mqtt");
        // The URL is read on every call but is used only when a new client is built; an existing
        // client keeps its original server and clientId.
        serverUri = MyApplication.appHelper.mqttUrl;
        if (mqttClient == null) {
            mqttClient = new MqttAndroidClient(MyQmttEventService.this, serverUri, clientId);
        }
        connectOptions = new MqttConnectOptions();
        // Clean sessions make the broker forget subscriptions after a disconnect, which is why
        // connect replays subscribedTopics after a reconnect.
        connectOptions.setCleanSession(true);
        // Sets a 15 s connect timeout and a 15 s keep-alive, and allows up to 1000 unacknowledged
        // messages in flight.
        connectOptions.setConnectionTimeout(15);
        connectOptions.setKeepAliveInterval(15);
        connectOptions.setMaxInflight(1000);
        connectOptions.setUserName(username);
        connectOptions.setPassword(password.toCharArray());
        // Set before connecting, so connection loss and incoming messages in the first session
        // already reach mqttCallback.
        mqttClient.setCallback(mqttCallback);
        connect(connectOptions);
    }

    /**
     * 连接MQTT
     */
    public final void connect(MqttConnectOptions options) {
        if (mqttClient == null) {
            Timber.e("Mqtt连接mMqttClient为空");
            return;
        }
        try {
            Timber.e("Mqtt连接TryCatch");
            // Asynchronous: the result arrives in the listener, and each failure schedules another
            // attempt after reconnectDelay, so attempts repeat every 3 s until one succeeds.
            mqttClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Timber.e("Mqtt连接成功");
                    MqttEventDispatcher.postServiceState(2, getConnectedMsg(MyQmttEventService.this));
                    if (resubscribePending) {
                        resubscribe(MyQmttEventService.this);
                        resubscribePending = false;
                    }
                    setReconnecting(MyQmttEventService.this, false);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Timber.e("Mqtt连接失败" + exception.getMessage());
                    MqttEventDispatcher.postServiceState(0, getConnectFailMsg(MyQmttEventService.this));
                    triggerReconnect(MyQmttEventService.this);
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
            Timber.e("Mqtt连接报错Catch=" + e.getMessage());
        }
    }

    public final Notification createForegroundNotification() {
        // The channel and the builder share this id; on API 26 and later the notification uses
        // this channel only if the two match.
        String NOTIFICATION_CHANNEL_ID = "1205";
        try {
            notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "FarmNetChannel";
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName,
                        NotificationManager.IMPORTANCE_HIGH);
            }

            notificationChannel.setDescription(getString(R.string.qwgbgtzfzyyjwfzcsy));
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            // Vibration is turned off after the pattern is set, and lights are off too, so the
            // pattern and the light color have no effect while both stay disabled.
            notificationChannel.enableVibration(false);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        builder.setContentTitle(getString(R.string.zytz));
        builder.setContentText(getString(R.string.qwgbgtzfzyyjwfzcsy));
        builder.setWhen(System.currentTimeMillis());

        // From API 31 on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there.
        int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
        Intent stopForeground = new Intent(this, MyQmttEventService.class);
        PendingIntent endForeground = PendingIntent.getBroadcast(
                this,
                1,
                stopForeground,
                pendingFlags);
        builder.setContentIntent(endForeground);
        return builder.build();
    }
}
