/*
 * Time curves for ChartAnimator; each maps 0 to 0 and 1 to 1.
 */
package com.base.ui.view.charting.animation;

/**
 * The built-in quadratic time curves.
 */
public enum EaseType implements Easing {
    LINEAR {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    },
    EASE_IN {
        @Override
        public float getInterpolation(float input) {
            return input * input;
        }
    },
    EASE_OUT {
        @Override
        public float getInterpolation(float input) {
            return -input * (input - 2f);
        }
    },
    EASE_IN_OUT {
        @Override
        public float getInterpolation(float input) {
            // The first half is EASE_IN at double speed, scaled by half; the second half mirrors
            // it. Input 0.5 gives t = 0 in the second branch and returns 0.5, so the halves meet.
            float t = input * 2f;
            if (t < 1f) {
                return 0.5f * t * t;
            }
            t -= 1f;
            return -0.5f * (t * (t - 2f) - 1f);
        }
    }
}
