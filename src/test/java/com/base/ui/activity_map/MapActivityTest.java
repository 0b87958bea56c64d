/*
 * Drives MapActivity under Robolectric with a stub place search that holds one place near the
 * default location and one about a degree away. A tap in the middle of the hand-laid-out map must
 * list exactly two rows: the tapped point and the near place. Choosing that place and pressing the
 * title's right-hand button must finish the screen and post one code-1 ApiResult under
 * "AddFarmActivity". That result carries the place's name, rounded location, district and street.
 * The default location and the bus registration are restored whatever the outcome.
 */
package com.base.ui.activity_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.base.MyApplication;
import com.base.R;
import com.base.ui.activity_map.bean.MyMapBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import event2.ApiResult;
import stub.server.MapSearchServer;

/**
 * The farm form's map picker: a tap on the map lists the point itself ("[位置]") and the places
 * near it (MapAdapter); the row chosen goes back to the farm form as a MyMapBean.
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    /** The farm form's end of the event bus (AddFarmActivity). */
    public static class FarmForm {
        /**
         * Each event posted under the form's tag, in arrival order.
         */
        final List<ApiResult> got = new ArrayList<>();

        @Subscriber(tag = "AddFarmActivity")
        public void onEventBusMessage(ApiResult event) {
            got.add(event);
        }
    }

    @After
    public void clear() {
        // Empties the stub's place list after each test so the next test starts with none.
        MapSearchServer.clear();
    }

    @Test
    public void tapOnTheMapListsThePlacesThereAndTheChosenOneGoesToTheForm() {
        MapSearchServer.addPlace("示范园区", 40.0060, 116.3480, "北京市", "北京市", "海淀区", "学院路");
        // Far from the default location, so the row count of two shows that this place is left out
        // of the list.
        MapSearchServer.addPlace("远处农场", 41.0000, 117.0000, "河北省", "承德市", "双桥区", "南营子大街");
        String location = MyApplication.defaultLocation;
        // Set before the activity is built, longitude first, the same order as the location string
        // the bean is expected to carry.
        MyApplication.defaultLocation = "116.347927,40.005633";
        FarmForm form = new FarmForm();
        EventBus.getDefault().register(form);
        try {
            ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class).setup();
            MapActivity activity = controller.get();
            // Robolectric gives views no size, so the map is measured and laid out by hand; the
            // tap at 400,300 is then the centre of the 800 by 600 view.
            activity.mapView.measure(800, 600);
            activity.mapView.layout(0, 0, 800, 600);
            long t = SystemClock.uptimeMillis();
            activity.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
            activity.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 400, 300, 0));
            // Runs the main-looper work the tap queued, and then the list is laid out so it has
            // child rows to inspect.
            shadowOf(Looper.getMainLooper()).idle();
            activity.rvPoi.measure(800, 1000);
            activity.rvPoi.layout(0, 0, 800, 1000);

            assertEquals(2, activity.rvPoi.getChildCount());
            assertEquals("[位置]", ((TextView) activity.rvPoi.getChildAt(0).findViewById(R.id.im_bigtv)).getText().toString());
            assertEquals("示范园区", ((TextView) activity.rvPoi.getChildAt(1).findViewById(R.id.im_bigtv)).getText().toString());
            // The address line joins province, city, district and street with no separator.
            assertEquals("北京市北京市海淀区学院路", ((TextView) activity.rvPoi.getChildAt(1).findViewById(R.id.im_migtv)).getText().toString());

            activity.rvPoi.getChildAt(1).performClick();
            activity.findViewById(R.id.right_text).performClick();
            // Runs the work queued by the row click and the confirm button before the form's
            // events are checked.
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(activity.isFinishing());
            assertEquals(1, form.got.size());
            assertEquals(1, form.got.get(0).getCode());
            MyMapBean bean = (MyMapBean) form.got.get(0).getData();
            assertEquals("示范园区", bean.getName());
            // The location is "longitude,latitude" rounded to three decimals: 116.3480 becomes
            // 116.348 and 40.0060 becomes 40.006.
            assertEquals("116.348,40.006", bean.getLocation());
            assertEquals("海淀区", bean.getArea());
            assertEquals("学院路", bean.getStreet_id());
        } finally {
            EventBus.getDefault().unregister(form);
            MyApplication.defaultLocation = location;
        }
    }
}
