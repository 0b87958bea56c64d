/*
 * Drives the app's OptionsPickerBuilder and TimePickerBuilder inside a Robolectric activity. Each
 * test builds a picker, shows it and finds its WheelView children under the content view. It then
 * drags one wheel by a whole number of items with synthetic touches, taps the submit button and
 * checks the value passed to the selection callback. The options picker must return the index its
 * wheel stopped on. The time picker must return the time it was set to, with only the dragged
 * field changed.
 */
package app.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.view.TimePickerView;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.bigkoo.pickerview.view.OptionsPickerView;

/** The app's picker builders: a picker popup shows its items and returns what was turned to. */
@RunWith(RobolectricTestRunner.class)
// MyApplication does not compile yet; a plain Application hosts the activity.
@Config(application = Application.class)
public class PickerBuildersTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own started
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * A depth-first walk that collects WheelViews in child order. The time test relies on this
     * order when it takes index 1 as the minute wheel.
     */
    private static void wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Drags the wheel by whole items: positive moves it down (to earlier items). */
    private static void drag(WheelView wheel, int items, int visibleItems) {
        // Item height is the wheel height divided by its visible rows. Both tests pass 7; a count
        // that differs from the wheel's own would drag by the wrong number of items.
        float itemHeight = wheel.getHeight() / (float) visibleItems;
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The finger starts at the wheel's vertical centre, moves half the distance on MOVE and
        // the full items * itemHeight by UP. For items = -2 on a 70 pixel wheel that is 20 pixels
        // up.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y + items * itemHeight / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y + items * itemHeight, 0));
    }

    @Test
    public void optionsPickerReturnsTheIndexTheWheelStopsOn() {
        int[] picked = {-1};
        // The lambda keeps only the first option index. setSelectOption(0) makes the wheel start
        // on the first item.
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> picked[0] = o1)
                .setSelectOption(0)
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleText("动作")
                .setOutSideCancelable(true)
                .build();
        picker.setPicker(Arrays.asList("关闭", "打开", "自动"));
        picker.show();
        // Runs posted tasks so that the popup's views are attached and sized before they are
        // searched and measured.
        shadowOf(Looper.getMainLooper()).idle();

        List<WheelView> wheels = new ArrayList<>();
        wheels(content(), wheels);
        assertEquals(1, wheels.size());
        assertEquals("关闭", wheels.get(0).getItemText(wheels.get(0).getCurrentItem()));
        // Dragging up by two items moves the wheel from index 0 to index 2, the third entry.
        drag(wheels.get(0), -2, 7);
        // The submit button is found by its "submit" tag.
        content().findViewWithTag("submit").performClick();

        // Index 2 arrives as o1, and submitting also closes the popup.
        assertEquals(2, picked[0]);
        assertFalse(picker.isShowing());
    }

    @Test
    public void timePickerReturnsTheTimeTurnedTo() {
        Date[] picked = {null};
        Calendar date = Calendar.getInstance();
        // Calendar counts months from 0, so 4 is the fifth month; the minute is set to 30.
        date.set(2024, 4, 10, 8, 30, 0);
        Calendar start = Calendar.getInstance();
        start.set(2013, 0, 1);
        Calendar end = Calendar.getInstance();
        end.set(2040, 11, 31);
        // Only the hour and minute flags are true, so only two wheels are built, even though
        // labels are given for all six fields.
        TimePickerView picker = new TimePickerBuilder(activity, (d, v) -> picked[0] = d)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDate(date)
                .setDateRange(start, end)
                .setLabels("年", "月", "日", "时", "分", "秒")
                .build();
        picker.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isShowing());

        List<WheelView> wheels = new ArrayList<>();
        wheels(content(), wheels);
        assertEquals(2, wheels.size());
        // Dragging the minute wheel down by five items moves it from 30 to 25 minutes.
        drag(wheels.get(1), 5, 7);
        content().findViewWithTag("submit").performClick();

        Calendar result = Calendar.getInstance();
        result.setTime(picked[0]);
        // Year, day and hour come back as they were set, which shows that only the minute wheel
        // changed the result.
        assertEquals(2024, result.get(Calendar.YEAR));
        assertEquals(10, result.get(Calendar.DAY_OF_MONTH));
        assertEquals(8, result.get(Calendar.HOUR_OF_DAY));
        assertEquals(25, result.get(Calendar.MINUTE));
    }
}
