/*
 * A FrameLayout that never intercepts touches, so each event goes on to its children; dispatch and
 * its own touch handling keep FrameLayout's default behaviour.
 */
package com.dorbevia.device.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;

public class TouchLayout extends FrameLayout {
    public TouchLayout(Context context) {
        super(context);
    }

    public TouchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Dispatch and onTouchEvent only call the superclass, so interception is the one behaviour
     * that differs from a plain FrameLayout.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MotionEventCompat.getActionMasked(ev);
        // 不拦截任何事件
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
