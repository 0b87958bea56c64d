/*
 * Wraps Paho's MqttAsyncClient, with in-memory persistence, so that its results reach the caller
 * on the Android main thread. Each action (connect, subscribe, unsubscribe, publish, disconnect)
 * is forwarded to the inner client with its listener wrapped by onMain, which reposts onSuccess
 * and onFailure to the main looper. The callback installed in the constructor reposts connection
 * loss, message arrival and delivery completion to the MqttCallback set at the time each event
 * runs. Tokens come straight back from Paho.
 */
package com.lib.fastkit.mqtt.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * An MQTT client for the app's service over Paho's asynchronous client: action results and
 * incoming messages are handed to the caller's listeners and callback on the main thread.
 */
public class MqttAndroidClient {

    private final MqttAsyncClient client;
    /**
     * Handler bound to the main looper; every listener and callback call made by this class is
     * posted through it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read when a posted event runs on the main thread, so events are dropped while it is null and
     * go to whichever callback is set at that moment.
     */
    private MqttCallback callback;

    public MqttAndroidClient(Context context, String serverUri, String clientId) {
        try {
            // MemoryPersistence keeps in-flight messages only in memory. A checked MqttException
            // from Paho, such as for a bad server URI or client id, becomes an unchecked
            // IllegalArgumentException.
            client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
        // Installed once here; setCallback only swaps the caller's callback behind this relay.
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.connectionLost(cause);
                    }
                });
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        // messageArrived may throw checked exceptions, which a Runnable cannot, so
                        // they are rethrown unchecked on the main thread, where this class does
                        // not catch them.
                        try {
                            callback.messageArrived(topic, message);
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.deliveryComplete(token);
                    }
                });
            }
        });
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener)
            throws MqttException {
        return client.connect(options, userContext, onMain(listener));
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener listener)
            throws MqttException {
        return client.subscribe(topic, qos, userContext, onMain(listener));
    }

    public IMqttToken unsubscribe(String topic, Object userContext, IMqttActionListener listener)
            throws MqttException {
        return client.unsubscribe(topic, userContext, onMain(listener));
    }

    public IMqttToken unsubscribe(String[] topics, Object userContext, IMqttActionListener listener)
            throws MqttException {
        return client.unsubscribe(topics, userContext, onMain(listener));
    }

    public IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained,
                                      Object userContext, IMqttActionListener listener) throws MqttException {
        return client.publish(topic, payload, qos, retained, userContext, onMain(listener));
    }

    public IMqttToken disconnect(Object userContext, IMqttActionListener listener) throws MqttException {
        return client.disconnect(userContext, onMain(listener));
    }

    public void close() throws MqttException {
        client.close();
    }

    /**
     * A null listener stays null so Paho gets none; otherwise both outcomes are posted to the main
     * thread with the same token and exception.
     */
    private IMqttActionListener onMain(IMqttActionListener listener) {
        if (listener == null) {
            return null;
        }
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                mainHandler.post(() -> listener.onSuccess(token));
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                mainHandler.post(() -> listener.onFailure(token, exception));
            }
        };
    }
}
