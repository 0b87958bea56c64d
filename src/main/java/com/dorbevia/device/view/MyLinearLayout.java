/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime through
 * setScrollEnabled; horizontal scrolling and layout stay as in the superclass.
 */
package com.dorbevia.device.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLinearLayout extends LinearLayoutManager {
    public boolean scrollEnabled = true;
    public MyLinearLayout(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    /**
     * Vertical scrolling needs both the flag and a vertical orientation, since the superclass
     * returns false for horizontal layouts.
     */
    @Override
    public boolean canScrollVertically() {
        //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
        return scrollEnabled && super.canScrollVertically();
    }

    public MyLinearLayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
