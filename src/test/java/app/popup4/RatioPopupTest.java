/*
 * Checks how RatioPopup validates its input inside a Robolectric activity. A ratio above 100, or
 * an empty one, is refused with a toast: the listener is not called and the popup stays open. A
 * value within range is passed to the listener and the popup closes.
 */
package app.popup4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The mixing-ratio popup of the fertiliser screen: a ratio over 100 is refused with its message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatioPopupTest {

    @Test
    public void refusesARatioOver100AndReturnsOneInRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View parent = activity.findViewById(android.R.id.content);
        // Stays null unless the listener runs; once it runs it holds the mode, the ratio and the
        // EC value as floats.
        float[][] confirmed = {null};
        RatioPopup popup = new RatioPopup(activity);
        popup.setListener((mode, bl, ec) -> confirmed[0] = new float[]{mode, bl, ec});
        popup.show(parent, 0, 20, 1.5f);
        shadowOf(Looper.getMainLooper()).idle();
        // With mode 0, only the ratio field is shown and the EC field is hidden.
        assertEquals(View.VISIBLE, popup.blLayout.getVisibility());
        assertEquals(View.GONE, popup.ecLayout.getVisibility());

        popup.blInput.setText("150");
        // 150 is over the limit, so confirm only shows the toast saying the ratio's maximum is
        // 100.
        popup.sureButton.performClick();
        assertEquals("比例最大值为100", ShadowToast.getTextOfLatestToast());
        assertNull(confirmed[0]);
        assertTrue(popup.popup.isShowing());

        popup.blInput.setText("80");
        popup.sureButton.performClick();
        // The listener receives mode 0, the typed 80 and the 1.5 passed to show, which stays
        // unchanged because its field was hidden.
        assertEquals(0f, confirmed[0][0], 0f);
        assertEquals(80f, confirmed[0][1], 0f);
        assertEquals(1.5f, confirmed[0][2], 0f);
        assertFalse(popup.popup.isShowing());
    }

    @Test
    public void anEmptyRatioIsRefusedWithAMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        float[][] confirmed = {null};
        RatioPopup popup = new RatioPopup(activity);
        popup.setListener((mode, bl, ec) -> confirmed[0] = new float[]{mode, bl, ec});
        popup.show(activity.findViewById(android.R.id.content), 0, 20, 1.5f);
        shadowOf(Looper.getMainLooper()).idle();

        // Blank input is refused with the toast asking for a valid ratio, rather than being read
        // as a number.
        popup.blInput.setText("");
        popup.sureButton.performClick();
        assertEquals("请输入有效的比例", ShadowToast.getTextOfLatestToast());
        assertNull(confirmed[0]);
        assertTrue(popup.popup.isShowing());
    }
}
