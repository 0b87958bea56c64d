package picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/**
 * The number input popup of the device parameter screens: it opens on the current value without
 * its unit and returns what was typed, formatted for the unit, with and without the unit; a value
 * past the unit's range comes back as the range's end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputPopupTest {

    @Test
    public void returnsTheTypedValueForItsUnitHeldToTheUnitsRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View parent = activity.findViewById(android.R.id.content);
        String[] confirmed = new String[2];
        InputPopup popup = InputPopup.create(activity, "温度上限", "°C")
                .setConfirmListener((result, unitResult) -> {
                    confirmed[0] = result;
                    confirmed[1] = unitResult;
                });

        popup.show(parent, "25.0°C");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.popup.isShowing());
        assertEquals("25.0", popup.inputField.getText().toString());
        popup.inputField.setText("36.5");
        popup.confirmButton.performClick();
        assertEquals("36.5", confirmed[0]);
        assertEquals("36.5°C", confirmed[1]);
        assertFalse(popup.popup.isShowing());

        // °C runs from -100 to 100.
        popup.show(parent, "36.5°C");
        shadowOf(Looper.getMainLooper()).idle();
        popup.inputField.setText("150");
        popup.confirmButton.performClick();
        assertEquals("100.0", confirmed[0]);
        assertEquals("100.0°C", confirmed[1]);
    }
}
