package com.lib.fastkit.ui.view.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A horizontal LinearLayout holding a left and a right child view that scrolls horizontally using
 * a {@link Scroller}. The class tells horizontal from vertical swipes after a small movement
 * threshold and lets parents intercept vertical swipes. It exposes an {@link OnSwipeListener} so
 * callers are informed when a swipe is recognized.
 * <p>
 * - Consumes horizontal swipes to scroll its content.
 * - Allows parents to handle vertical swipes (and adjusts the parents' intercept flags).
 * - Uses {@link Scroller} to animate snapping to one of the two positions (0 or 1).
 */
public class SwipeLinearLayout extends LinearLayout {

    // arguments for snapToPage: 0 reveals the right child, 1 scrolls back to the start
    public static final int SCROLL_OPEN = 0;
    /**
     * snapToPage treats every value other than 0 as closing, not just this constant.
     */
    public static final int SCROLL_CLOSE = 1;

    // last known coordinates for primary touch (x,y)
    public float lastX;
    public float lastY;

    // snapshot of scroll X at 'down' or pointer-down time
    public int downScrollX;
    // coordinates recorded at ACTION_DOWN (used to compute deltas and movement directions)
    public float downX;
    public float downY;

    // minimum movement (in pixels) before the gesture is considered a swipe
    public static float touchSlop = 5f;

    // gesture state flags
    public boolean swiping = false; // true after a swipe has been recognized
    /**
     * Only one MOVE is dropped per gesture; it is reset when onTouchEvent consumes it.
     */
    public boolean ignoreNextMove = false; // skip first move event after a swipe becomes active
    // true when the recognized swipe of the current gesture is horizontal
    private boolean horizontalSwipe = false;

    // user-provided swipe listener
    public OnSwipeListener swipeListener = null;

    // scroller used for snap animations
    public Scroller scroller;

    // dimensions of the left/right child views (measured at layout time)
    public int leftWidth = 0;
    public int rightWidth = 0;

    public SwipeLinearLayout(Context context) {
        this(context, null);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        // ensure horizontal orientation
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Interface allowing external code to receive callbacks when a swipe is recognized.
     * <p>
     * {@code onSwipe} receives the view and a boolean indicating whether the swipe is horizontal.
     */
    public interface OnSwipeListener {
        void onSwipe(SwipeLinearLayout view, boolean isHorizontal);
    }

    /**
     * Recursively walk up the parent chain and allow them to intercept touch events again.
     */
    public final void allowParentsIntercept(ViewParent parent) {
        // The recursion ends when the parent chain runs out and getParent returns null.
        if (parent == null) return;
        parent.requestDisallowInterceptTouchEvent(false);
        allowParentsIntercept(parent.getParent());
    }

    /**
     * Recursively walk up the parent chain and forbid them to intercept touch events, so that this
     * view keeps handling the gesture.
     */
    public final void blockParentsIntercept(ViewParent parent) {
        if (parent == null) return;
        parent.requestDisallowInterceptTouchEvent(true);
        blockParentsIntercept(parent.getParent());
    }

    /**
     * Snap the current scroll position. Page 0 scrolls to the width of the right child (revealing it);
     * any other value scrolls back to 0. This uses {@link Scroller} to animate over 300ms and calls
     * {@link #invalidate()} so the view gets drawn.
     */
    public void snapToPage(int page) {
        int currentScrollX = getScrollX();

        if (0 == page) {
            // scroll so that the right child is fully shown
            scroller.startScroll(currentScrollX, 0, rightWidth - currentScrollX, 0, 300);
        } else {
            // scroll back to the start
            scroller.startScroll(currentScrollX, 0, -currentScrollX, 0, 300);
        }

        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScroll runs during drawing; invalidating again keeps frames coming until the
        // Scroller reports it has finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                float currX = event.getX();
                float currY = event.getY();

                if (!swiping) {
                    float deltaX = currX - downX;
                    float deltaY = currY - downY;
                    float distanceSq = deltaX * deltaX + deltaY * deltaY;
                    // Squared lengths avoid a square root; with touchSlop 5, a move of dx 3, dy 4
                    // is exactly 5 and is not yet a swipe.
                    if (distanceSq > touchSlop * touchSlop) {
                        // Equal horizontal and vertical movement counts as horizontal.
                        if (Math.abs(deltaY) > Math.abs(deltaX)) {
                            // vertical movement: free parent views to handle it
                            allowParentsIntercept(getParent());
                            if (null != swipeListener) {
                                swipeListener.onSwipe(this, false);
                            }
                        } else {
                            // horizontal swipe: notify listener & initialize tracking fields
                            if (null != swipeListener) {
                                swipeListener.onSwipe(this, true);
                            }
                            horizontalSwipe = true;
                            // Tracking restarts at the point of recognition, so the slop distance
                            // already moved is not turned into scroll.
                            lastX = currX;
                            lastY = currY;
                        }
                        // This is set for vertical moves as well, so the direction is decided only
                        // once; onInterceptTouchEvent takes the gesture only when it is horizontal.
                        swiping = true;
                        ignoreNextMove = true; // skip the very first movement after a swipe is detected
                    }
                }
            }
            break;
            case MotionEvent.ACTION_DOWN: {
                // block parents so this view can continue to receive events while user presses down
                blockParentsIntercept(getParent());
                swiping = false;
                horizontalSwipe = false;
                downX = event.getX();
                downY = event.getY();
            }
            break;
            default:
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swiping && horizontalSwipe) {
            // Once intercepting, the framework sends ACTION_CANCEL to the child that held the
            // gesture and routes later events to onTouchEvent.
            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Requires at least two children; with fewer, getChildAt returns null and the width reads
        // throw.
        super.onLayout(changed, l, t, r, b);
        View viewLeft = getChildAt(0);
        View viewRight = getChildAt(1);
        leftWidth = viewLeft.getMeasuredWidth();
        rightWidth = viewRight.getMeasuredWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN: {
                lastX = event.getX();
                lastY = event.getY();
                downScrollX = getScrollX();
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if (ignoreNextMove) {
                    // skip first move event after swipe was detected in dispatchTouchEvent
                    ignoreNextMove = false;
                    break;
                }

                float currX = event.getX();
                float deltaX = currX - lastX;
                lastX = currX;

                if (swiping && horizontalSwipe) {
                    // moving the finger left scrolls the content right, hence -deltaX
                    int newScrollX = getScrollX() + (int) -deltaX;
                    // Clamps scrollX to 0..rightWidth; e.g. scrollX 50 with the finger moving 20px
                    // left gives 70, which becomes 60 if rightWidth is 60.
                    if (newScrollX > rightWidth) {
                        scrollTo(rightWidth, 0);
                    } else if (newScrollX < 0) {
                        scrollTo(0, 0);
                    } else {
                        scrollTo(newScrollX, 0);
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                // After a horizontal swipe, the snap direction depends on where the finger lifted
                // relative to the DOWN point: net leftward movement opens; anything else closes.
                if (horizontalSwipe && event.getX() < downX) {
                    snapToPage(0);
                } else {
                    snapToPage(1);
                }
            }
            break;
            default:
                break;
        }

        // Every event is consumed, so this view keeps receiving MOVE and UP even when no child
        // handled the DOWN.
        return true;
    }

    /**
     * Set the external swipe listener.
     */
    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }
}
