package blink;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

/**
 * Makes a view blink (fade out and back in, over and over) until stopBlink.
 */
public class ViewBlinker {

    public static ViewBlinker instance;

    /**
     * Half a blink: the time to fade from opaque to faint.
     */
    public static final int HALF_PERIOD_MS = 500;

    public static ViewBlinker getInstance() {
        if (instance == null) {
            instance = new ViewBlinker();
        }
        return instance;
    }

    /**
     * Starts blinking; a view that already blinks starts over.
     */
    public void blink(View view) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.1f);
        animation.setDuration(HALF_PERIOD_MS);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    /**
     * Stops blinking and leaves the view fully shown.
     */
    public void stopBlink(View view) {
        view.clearAnimation();
    }
}
