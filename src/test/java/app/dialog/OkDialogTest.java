/*
 * Builds a started activity with Robolectric and shows an OkDialog over its content view. It
 * checks that the dialog displays the given title and text, then clicks the confirm button and
 * checks that the listener ran exactly once and that the dialog closed.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** OkDialog on the popup builder: it shows its title and text, and its confirm button reports and closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkDialogTest {

    @Test
    public void confirmReportsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View parent = activity.findViewById(android.R.id.content);
        // A one-element array lets the lambda count calls, because a lambda cannot assign to a
        // local int.
        final int[] confirmed = {0};

        OkDialog dialog = OkDialog.create(activity, "提示", "确定删除吗？").setListener(() -> confirmed[0]++);
        dialog.show(parent);

        assertTrue(dialog.dialog.isShowing());
        assertEquals("提示", dialog.tvTitle.getText().toString());
        assertEquals("确定删除吗？", dialog.tvContent.getText().toString());
        dialog.btnSure.performClick();
        assertEquals(1, confirmed[0]);
        assertFalse(dialog.dialog.isShowing());
    }
}
