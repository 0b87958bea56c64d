/*
 * A RelativeLayout that lets its first child be dragged with one finger and, if autoAlign is true,
 * animates it to the nearer side edge after release. It intercepts every touch so its own
 * onTouchEvent runs. DOWN records the start point, MOVE shifts the child by the finger's change
 * kept inside the parent, and UP turns the final position into margins so it lasts through the
 * next layout. A gesture counts as a drag once the finger has moved more than 5 pixels.
 */
package com.dorbevia.device.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import debug.DebugLog;

/**
 * Description 拖拽View并且可以吸附(只能是正方形)
 */

public class SonnyJackDragViews extends RelativeLayout {
    //---------------Config start-------------------
    public boolean isDragged = false;//区分拖拽事件和点击事件(当拖拽后就不会响应onClick事件)
    public int childSize = LayoutParams.WRAP_CONTENT;//设置Child大小，只能是正方形
    public int offsetX = 0, offsetY = 0;//吸附向内偏移的量(当前未使用)
    public boolean autoAlign = false; //控制是否需要自动吸附
    //---------------Config end-------------------

    public int lastRawX, lastRawY;//上一次触摸事件的坐标
    public int downRawX, downRawY;//ACTION_DOWN时的坐标
    public int parentHeight, parentWidth;//父View的高宽
    public View dragView;//待拖拽的View
    public int minTop;//过滤 View 可拖动的区域

    public SonnyJackDragViews(Context context) {
        this(context, null);
    }

    public SonnyJackDragViews(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SonnyJackDragViews(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The constructor runs before XML children are added, so dragView stays null here until
        // onFinishInflate looks again.
        findDragView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findDragView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stored size bounds dragging in onTouchEvent and picks the edge in animateToEdge;
        // both read 0 until the first size change.
        parentWidth = w;
        parentHeight = h;
    }

    /**
     * Returning true sends every gesture here, so children never receive touches directly.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //拦截所有Touch事件，使onTouchEvent()能够得到执行
        return true;
    }

    public final void findDragView() {
        dragView = this.getChildAt(0);
    }

    public static View getDragView(SonnyJackDragViews views) {
        return views.dragView;
    }

    /**
     * The child is sized childSize by childSize and placed by its left and top margins; the last
     * two arguments become the right and bottom margins, and callers pass 0.
     */
    public final LayoutParams createParams(int left, int top, int width, int height) {
        LayoutParams params = new LayoutParams(childSize, childSize);
        params.setMargins(left, top, width, height);
        return params;
    }

    public static LayoutParams layoutDragView(SonnyJackDragViews views, int left, int top, int right, int bottom) {
        return views.createParams(left, top, right, bottom);
    }

    public final void animateToEdge() {
        int startX = dragView.getLeft();
        // Compares the child's centre with the parent's; e.g. a 1080px parent and a 200px child at
        // left 500 give 600 > 540, so it goes to 880, while at left 400 it gives 500 <= 540 and
        // goes to 0.
        int endX = startX + dragView.getWidth() / 2 <= parentWidth / 2 ? 0 : parentWidth - dragView.getWidth();
        ValueAnimator animator = ValueAnimator.ofInt(startX, endX);
        animator.setDuration(1000);
        animator.setRepeatCount(0);
        animator.setInterpolator(new BounceInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int left = (int) animation.getAnimatedValue();
                // Each frame rewrites the margins instead of calling layout, so the position also
                // holds through later layout passes.
                dragView.setLayoutParams(layoutDragView(SonnyJackDragViews.this, left, dragView.getTop(), 0, 0));
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                DebugLog.log("ACTION_DOWN");

                // Cleared on each press so a new tap is not taken as a drag left from the last
                // gesture.
                isDragged = false;//按下事件註銷isDragged的狀態
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                downRawX = lastRawX;
                downRawY = lastRawY;

                // Returning true keeps the MOVE and UP events of this gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                DebugLog.log("ACTION_MOVE");

                // Raw screen coordinates are used, so the change does not depend on the child
                // moving under the finger.
                int offsetX = (int) event.getRawX() - lastRawX;
                int offsetY = (int) event.getRawY() - lastRawY;
                int left = dragView.getLeft() + offsetX;
                int right;
                int top = dragView.getTop() + offsetY;
                int bottom;
                if (left < 0) {//过滤左侧不能拖动超出屏幕
                    left = 0;
                }
                right = left + dragView.getWidth();
                // E.g. a 1080px parent, a 200px child and left 950 give right 1150, which becomes
                // 1080, and left becomes 880.
                if (right > parentWidth) {//过滤右侧不能拖动超出屏幕
                    right = parentWidth;
                    left = parentWidth - dragView.getWidth();
                }
                // The top edge is kept at least two pixels below minTop.
                if (top < minTop + 2) {
                    top = minTop + 2;
                }
                if (top + dragView.getHeight() > parentHeight) {//过滤底部越界
                    top = parentHeight - dragView.getHeight();
                    bottom = parentHeight;
                } else {
                    bottom = top + dragView.getHeight();
                }

                // layout moves the child only until the next layout pass; UP stores the position
                // in the layout params.
                dragView.layout(left, top, right, bottom);
                // The reference point moves on each event, so the next change is measured from
                // here.
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();

                break;
            case MotionEvent.ACTION_UP:
                DebugLog.log("ACTION_UP");

                dragView.setLayoutParams(createParams(dragView.getLeft(), dragView.getTop(), 0, 0));
                float x = event.getRawX();
                float y = event.getRawY();
                //当按下与松开之间的坐标相差不大时，视为PerformClick，不做自动吸附
                if (Math.abs(x - downRawX) > 5 || Math.abs(y - downRawY) > 5) {
                    isDragged = true;
                }
                if (isDragged && autoAlign) {//只有发生了拖拽后才需要自动吸附
                    //贴边效果
                    animateToEdge();
                }
                break;
        }

        //屏蔽拖动事件(使之不响应Click事件，)
        return isDragged;
    }
}
