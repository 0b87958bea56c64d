/*
 * Extends ScrollView to call a listener's onScrollToTop or onScrollToBottom whenever a vertical
 * scroll lands at either end.
 */
package com.lib.fastkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that says when a scroll reaches its top or its bottom.
 */
public class CustomScroll extends ScrollView {

    public interface OnScanScrollChangedListener {
        void onScrollToBottom();

        void onScrollToTop();
    }

    private OnScanScrollChangedListener listener;

    public CustomScroll(Context context) {
        super(context);
    }

    public CustomScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanScrollChangedListener(OnScanScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Moves that leave the vertical offset unchanged are ignored; at an edge, the listener is
        // called again on each further vertical change.
        if (listener == null || t == oldt) {
            return;
        }
        if (t <= 0) {
            listener.onScrollToTop();
        } else if (getChildCount() > 0) {
            View child = getChildAt(0);
            // The bottom is reached when the visible bottom meets the child's height plus vertical
            // padding; for example, a 500 px view with a 1200 px child and no padding reaches it
            // at t = 700.
            if (t + getHeight() >= child.getHeight() + getPaddingTop() + getPaddingBottom()) {
                listener.onScrollToBottom();
            }
        }
    }
}
