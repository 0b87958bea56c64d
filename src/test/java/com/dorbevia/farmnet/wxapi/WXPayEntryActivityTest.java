/*
 * Checks that a successful WeChat pay response handed to WXPayEntryActivity reaches subscribers
 * tagged "PayActivity" on the default EventBus. It arrives as an ApiResult with code 109 and data
 * TRUE, only once the main looper runs, and the activity then finishes. The nested subscriber
 * records each result it receives. It is registered before the response is given and unregistered
 * in a finally block, because the default bus is shared by every test in the process.
 */
package com.dorbevia.farmnet.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.mm.opensdk.modelpay.PayResp;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** The pay result page reports WeChat's answer to the screens listening on "PayActivity". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXPayEntryActivityTest {

    /** Listens as the web screens do (code 109 carries whether the payment went through). */
    public static class PayScreen {
        /**
         * Filled only by the subscriber method, so its size counts deliveries.
         */
        final List<ApiResult> received = new ArrayList<>();

        @Subscriber(tag = "PayActivity")
        public void onEventBusMessage(ApiResult result) {
            received.add(result);
        }
    }

    @Test
    public void aSuccessfulPaymentReachesThePayScreenOnTheMainThreadAndClosesThePage() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayScreen screen = new PayScreen();
        // Registered before onResp, so the post made while handling the response has a listener.
        EventBus.getDefault().register(screen);
        try {
            PayResp resp = new PayResp();
            // An errCode of 0 is the success case, which the data check below expects as TRUE.
            resp.errCode = 0;
            activity.onResp(resp);
            // Still empty right after onResp, so delivery is queued on the main thread rather than
            // made inside the call.
            assertEquals(0, screen.received.size());
            // Runs the queued main-thread work, which performs the delivery.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, screen.received.size());
            assertEquals(109, screen.received.get(0).getCode());
            assertEquals(Boolean.TRUE, screen.received.get(0).getData());
            assertTrue(activity.isFinishing());
        } finally {
            // Leaving the subscriber registered would let later posts on the shared default bus
            // reach it.
            EventBus.getDefault().unregister(screen);
        }
    }
}
