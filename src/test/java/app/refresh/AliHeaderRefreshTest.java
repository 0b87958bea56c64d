/*
 * Pulls down a SpringView fitted with AliHeader and AliFooter using synthetic touches, and checks
 * the header text at each stage. Past the threshold it reads release to refresh; after letting go
 * it reads refreshing; once finishRefreshAndLoad runs it is back to pull to refresh with the
 * content at rest. The refresh listener must fire exactly once.
 */
package app.refresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.fastkit.R;
import com.lib.fastkit.ui.view.springview.widget.SpringView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pull to refresh with the app's AliHeader: past the header's height letting go refreshes; finishing closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliHeaderRefreshTest {

    @Test
    public void pullPastTheHeaderRefreshesAndFinishCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpringView springView = new SpringView(activity);
        View list = new View(activity);
        // A full-size plain View is the content being pulled; its translationY is checked at the
        // end.
        springView.addView(list, new ViewGroup.LayoutParams(-1, -1));
        activity.setContentView(springView);
        springView.setHeader(new AliHeader(activity, true));
        springView.setFooter(new AliFooter(activity, true));
        final int[] refreshes = {0};
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshes[0]++;
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Runs posted layout work before the header's text view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView tip = springView.findViewById(R.id.ali_header_text);

        long t = SystemClock.uptimeMillis();
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Thirty moves of 10 pixels carry the finger 300 pixels below the press, which the next
        // assertion requires to be enough to reach the release state.
        for (int y = 110; y <= 400; y += 10) {
            springView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        assertEquals("松开刷新", tip.getText().toString());
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        assertEquals("正在刷新", tip.getText().toString());
        // One second of looper time lets the release settle and the refresh callback run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, refreshes[0]);

        // Ending the refresh must reset the header text and bring the content back to translation
        // 0 within another second.
        springView.finishRefreshAndLoad();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("下拉刷新", tip.getText().toString());
        assertEquals(0f, list.getTranslationY(), 0f);
    }
}
