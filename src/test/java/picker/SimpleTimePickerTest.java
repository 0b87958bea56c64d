package picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The date picker of the power-chart screens: its title is the pattern (app.util2.DateUtils) the
 * picked date comes back in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleTimePickerTest {

    @Test
    public void returnsThePickedDateInItsPattern() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] picked = {null};
        SimpleTimePicker picker = new SimpleTimePicker(activity, "yyyy.MM.dd", true, true, true, false, false, false);
        picker.setListener(time -> picked[0] = time);
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 5, 14, 20, 0);

        picker.showWithDate(day.getTime());
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.findViewWithTag("submit").performClick();

        assertEquals("2024.03.05", picked[0]);
    }
}
