package picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorbevia.device.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** StringListPopup's list (BaseAdapter rows in the popup builder): one row per string, a tap picks it and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringListPopupTest {

    @Test
    public void showsRowsAndReportsTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View parent = activity.findViewById(android.R.id.content);
        final int[] picked = {-1};

        StringListPopup popup = StringListPopup.create(activity, Arrays.asList("1号阀", "2号阀", "3号阀"))
                .setOnSelectListener(position -> picked[0] = position);
        popup.show(parent);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(popup.popup.isShowing());
        assertEquals(3, popup.recycler.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView name = popup.recycler.getChildAt(i).findViewById(R.id.tv1);
            assertEquals((i + 1) + "号阀", name.getText().toString());
        }
        popup.recycler.getChildAt(1).performClick();
        assertEquals(1, picked[0]);
        assertFalse(popup.popup.isShowing());
    }

    @Test
    public void showingAgainAtAnotherRowHighlightsThatRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View parent = activity.findViewById(android.R.id.content);
        int blue = activity.getResources().getColor(R.color.c_blue3);

        StringListPopup popup = StringListPopup.create(activity, Arrays.asList("1号阀", "2号阀", "3号阀"))
                .setOnSelectListener(position -> { });
        popup.showAt(parent, 0);
        shadowOf(Looper.getMainLooper()).idle();
        popup.dismiss();
        popup.showAt(parent, 2);
        shadowOf(Looper.getMainLooper()).idle();

        TextView first = popup.recycler.getChildAt(0).findViewById(R.id.tv1);
        TextView third = popup.recycler.getChildAt(2).findViewById(R.id.tv1);
        assertEquals(blue, third.getCurrentTextColor());
        assertTrue(first.getCurrentTextColor() != blue);
    }
}
