/*
 * Checks that ClockView2's animation, given a time and a target time, ends with the given time as
 * its text. It also checks that the percentage ends as that time's share of the target, counted in
 * seconds.
 */
package com.lib.fastkit.ui.view.speedclock;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The vehicle clock's time text, parsed and formatted through app.util2.DateUtils. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClockView2Test {

    @Test
    public void animationEndsOnTheGivenTimeAndItsShareOfTheTarget() {
        ClockView2 clock = new ClockView2(RuntimeEnvironment.getApplication());

        clock.animateValues("06:30:15", "12:00:00", "", "", 0f, 0f, 1000);
        // Idles 1500 ms, longer than the 1000 passed to animateValues, so the animation has
        // reached its end.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        // 23415 / 43200 is about 0.542, so the expected percent is 54.
        assertEquals("06:30:15", clock.timeText);
        // 23415 s of 43200 s
        assertEquals(54, clock.percent);
    }
}
