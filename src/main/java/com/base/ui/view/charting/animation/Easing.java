package com.base.ui.view.charting.animation;

/**
 * A time curve for chart animations: maps the elapsed fraction of an animation (0..1) to the
 * drawn phase (0..1).
 */
public interface Easing {

    float getInterpolation(float input);
}
