/*
 * Lets the user drag a child of this RelativeLayout within its bounds. onInterceptTouchEvent
 * watches a press, notes the topmost child under it and takes over the gesture once the finger
 * moves past the touch slop, so taps still reach the children. onTouchEvent then moves that child
 * by each move's delta, clamped to this view. On release it records the child's position and
 * writes it into the child's RelativeLayout margins. A press on empty space drags nothing.
 */
package com.lib.fastkit.ui.view.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose children the user can drag about inside it. The last place a child was
 * dropped is kept as getViewLeft / getViewTop (and, less this view's padding, set as that child's
 * left and top margins).
 */
public class MyDragView extends RelativeLayout {

    /**
     * Distance in pixels a finger may move before a press counts as a drag.
     */
    private final int touchSlop;
    /**
     * Child under the current press; when the press hit no child it is null and moves do nothing.
     */
    private View dragged;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private float viewLeft;
    private float viewTop;

    public MyDragView(Context context) {
        this(context, null);
    }

    public MyDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public float getViewLeft() {
        return viewLeft;
    }

    public float getViewTop() {
        return viewTop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false lets the child under the finger still get the press; only the
                // start point and the target are noted here.
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                dragged = childAt(ev.getX(), ev.getY());
                return false;
            case MotionEvent.ACTION_MOVE:
                // Straight-line distance from the press; for example, 6 px right and 8 px down is
                // 10 px, which starts a drag when the slop is 8.
                if (dragged != null && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    // The reference point moves to where the gesture is taken, so the first move
                    // in onTouchEvent measures from here and the child does not jump by the slop.
                    lastY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragged = childAt(ev.getX(), ev.getY());
                // Reached when no child consumed the press; returning true only over a child keeps
                // the rest of the gesture coming here.
                return dragged != null;
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) {
                    return false;
                }
                dragging = true;
                // Deltas are cut to whole pixels while lastX and lastY take the exact point, so
                // fractions are lost on each move.
                moveBy((int) (ev.getX() - lastX), (int) (ev.getY() - lastY));
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release with no movement, or over no child, leaves the stored position
                // unchanged.
                if (dragged != null && dragging) {
                    drop();
                }
                dragged = null;
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Clamps the offset so the child's edges stay between 0 and this view's size; for example, a
     * child at left 10 asked to move -25 moves only -10.
     */
    private void moveBy(int dx, int dy) {
        // Kept inside this view.
        dx = Math.max(-dragged.getLeft(), Math.min(getWidth() - dragged.getRight(), dx));
        dy = Math.max(-dragged.getTop(), Math.min(getHeight() - dragged.getBottom(), dy));
        dragged.offsetLeftAndRight(dx);
        dragged.offsetTopAndBottom(dy);
    }

    private void drop() {
        // Stored in this view's coordinates, padding included.
        viewLeft = dragged.getLeft();
        viewTop = dragged.getTop();
        // Margins keep the place through the next layout pass.
        if (dragged.getLayoutParams() instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) dragged.getLayoutParams();
            // Margins count from inside the padding, hence the subtraction; a child dropped at
            // left 50 in a view with 16 px left padding gets a 34 px margin.
            params.leftMargin = (int) viewLeft - getPaddingLeft();
            params.topMargin = (int) viewTop - getPaddingTop();
            dragged.setLayoutParams(params);
        }
    }

    /**
     * The topmost visible child under the point.
     */
    private View childAt(float x, float y) {
        // Searching from the last child means the child drawn on top wins where children overlap;
        // the right and bottom edges are excluded.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
