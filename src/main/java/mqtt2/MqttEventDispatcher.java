/*
 * Wraps MQTT requests, incoming messages and service state into ApiResult objects with fixed
 * numeric codes, and posts them on the default EventBus under one of the four tag constants.
 * Outgoing requests all use ACTIVITY_TO_SERVICE: 301 for unsubscribe, 302 for publish, 303 for a
 * topic request, 304 for an empty-topic request and 306 for a topic list. Incoming data goes to
 * SERVICE_TO_ACTIVITY or SERVICE_TO_ACTIVITY_ALL, and state goes to SERVICE_STATE. The class keeps
 * no state of its own and reads MyApplication's static fields each time it is called.
 */
package mqtt2;

import android.os.Handler;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;

import java.util.List;

import event2.ApiResult;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.simple.eventbus.EventBus;

public class MqttEventDispatcher {

    /**
     * Subscribers pick up these events by tag, so a subscriber must use exactly these strings.
     */
    public static final String SERVICE_TO_ACTIVITY = "ServiceToActivity";

    public static final String SERVICE_TO_ACTIVITY_ALL = "ServiceToActivityAll";

    public static final String ACTIVITY_TO_SERVICE = "ActivityToService";

    public static final String SERVICE_STATE = "ServiceState";

    public static void postEmptyTopicRequest() {
        QmttBean qmttBean = new QmttBean();

        // The topic is set explicitly instead of left at whatever QmttBean defaults to, so the
        // receiver sees an empty topic.
        qmttBean.setTopic("");

        ApiResult apiResult = new ApiResult(304,qmttBean);
        EventBus.getDefault().post(apiResult,ACTIVITY_TO_SERVICE);
    }

    public static void postTopicRequest(String topic) {
        QmttBean qmttBean = new QmttBean();

        qmttBean.setTopic(topic);

        ApiResult apiResult = new ApiResult(303,qmttBean);
        EventBus.getDefault().post(apiResult,ACTIVITY_TO_SERVICE);
    }

    public static void postIncomingMessage(String topic, MqttMessage message) {
        QmttBean qmttBean = new QmttBean();
        qmttBean.setTopic(topic);
        // Both copies posted below share this one bean.
        qmttBean.setJson(message.toString());
        // The all-devices copy is sent only while the map is visible or enabled is set. It is sent before the device
        // check, so it also carries other devices' topics.
        if(MyApplication.mapVisible || MyApplication.enabled) {
            ApiResult apiResult = new ApiResult(305,qmttBean);
            EventBus.getDefault().post(apiResult,SERVICE_TO_ACTIVITY_ALL);
        }

        // The topic must have at least three slash-separated segments, or this throws
        // ArrayIndexOutOfBoundsException. Index 2 is where the appPath methods in the TopicPaths
        // classes put the device number: "20/name_app/42" gives "42".
        String subNumber = topic.split("/")[2];

        if(subNumber.equals(MyApplication.deviceNum)) {
            ApiResult apiResult = new ApiResult(305,qmttBean);
            EventBus.getDefault().post(apiResult,SERVICE_TO_ACTIVITY);
        }
    }

    public static void postDelayedMessage(final String topic, final String message) {
        final QmttBean qmttBean = new QmttBean();
        qmttBean.setTopic(topic);
        qmttBean.setpMsg(message);

        // new Handler() binds to the calling thread's Looper, so the caller needs a Looper thread.
        // The bean is built now, and only the post is delayed by 200 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                ApiResult apiResult = new ApiResult(302,qmttBean);
                EventBus.getDefault().post(apiResult,ACTIVITY_TO_SERVICE);
            }
        }, 200);

    }

    /**
     * This works the same as postDelayedMessage, but the caller chooses the delay in milliseconds.
     */
    public static void postDelayedMessageAfter(final String topic, final String message, final int millis) {
        final QmttBean qmttBean = new QmttBean();
        qmttBean.setTopic(topic);
        qmttBean.setpMsg(message);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                ApiResult apiResult = new ApiResult(302,qmttBean);
                EventBus.getDefault().post(apiResult,ACTIVITY_TO_SERVICE);
            }
        }, millis);

    }

    public static void postMessage(String topic, String message) {
        QmttBean qmttBean = new QmttBean();
        qmttBean.setTopic(topic);
        qmttBean.setpMsg(message);

        ApiResult apiResult = new ApiResult(302,qmttBean);
        EventBus.getDefault().post(apiResult,ACTIVITY_TO_SERVICE);
    }

    public static void postServiceState(final int stateCode,final String message) {
         // The payload here is the plain message string, not a QmttBean.
         ApiResult apiResult = new ApiResult(stateCode,message);
          EventBus.getDefault().post(apiResult,SERVICE_STATE);
    }


    public static void postAllNotification() {
        // The bean is empty. Only code 307 and the ALL tag carry meaning.
        QmttBean qmttBean = new QmttBean();
        ApiResult apiResult = new ApiResult(307,qmttBean);
        EventBus.getDefault().post(apiResult,SERVICE_TO_ACTIVITY_ALL);
    }


    public static void postTopicUnsubscribe(String topic) {
        QmttBean qmttBean = new QmttBean();
        qmttBean.setTopic(topic);
        ApiResult apiResult = new ApiResult(301,qmttBean);
        EventBus.getDefault().post(apiResult, ACTIVITY_TO_SERVICE);
    }

    public static void postTopicList(List<String> topics) {
        // The list is passed by reference, so changes the caller makes later are visible to the
        // subscriber.
        ApiResult apiResult = new ApiResult(306,topics);
        EventBus.getDefault().post(apiResult, ACTIVITY_TO_SERVICE);
    }
}
