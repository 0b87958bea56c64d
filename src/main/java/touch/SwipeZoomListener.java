/*
 * Turns raw touch events into integer gesture codes sent to a GestureListener: 1 to 4 for
 * one-finger swipes up, down, left and right, 5 and 6 for pinching out and in, and 7 when the last
 * finger lifts. At most one swipe or pinch code is sent per touch, because callbackArmed is
 * cleared by the first one and restored only by ACTION_DOWN or ACTION_UP. onTouch returns the
 * consumed flag, which is set from outside.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

public class SwipeZoomListener implements View.OnTouchListener {
    public int pointerCount = 0;
    public float startX;      // 初始X坐标
    public float startY;
    public float pinchDistance = 0f;
    public GestureListener listener;
    public boolean swipeEnabled = true;
    public boolean callbackArmed = true;
    public boolean consumed = false;

    public boolean horizontalArmed=true;
    public boolean verticalArmed=true;

    public boolean isConsumed() {
        return consumed;
    }

    public void setListener(GestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The listener is called without a null check here and in the detectors, so setListener
        // must come before touches reach this view; only dispatchCallback skips a null listener.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();  // 记录初始X坐标
                startY = event.getY();
                pointerCount = 1;
                swipeEnabled = true;
                horizontalArmed = true;
                verticalArmed = true;
                callbackArmed = true;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // 记录双指初始距离
                float dx = event.getX(0) - event.getX(1);
                float dy = event.getY(0) - event.getY(1);
                // The distance between the first two pointers becomes the pinch baseline.
                pinchDistance = (float) Math.sqrt(dx * dx + dy * dy);
                pointerCount++;
                break;

            case MotionEvent.ACTION_MOVE:
                if (pointerCount == 1 && swipeEnabled) detectSwipe(event);
                if (pointerCount >= 2) {
                    // Once two fingers are down, swiping stays off for the rest of the touch, even
                    // after one finger lifts.
                    swipeEnabled = false;
                    detectPinch(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 所有手指抬起，触发回调
                swipeEnabled = true; // 重置滑动标志
                horizontalArmed = true;
                verticalArmed = true;
                pointerCount = 0;
                listener.callback(7);
                callbackArmed = true;
                break;

            case (MotionEvent.ACTION_POINTER_UP):
                pointerCount--;
                break;
        }

        return consumed;
    }

    public final void detectSwipe(MotionEvent event) {
        float currentX = event.getX();
        float currentY = event.getY();
        float diffX = currentX - startX;
        float diffY = currentY - startY;


        if (horizontalArmed) {
            // Example: down at x 200 and a move to x 305 give diffX 105, so code 4 is sent and the
            // base moves to 305; later moves measure from there but send nothing until re-armed.
            if (diffX > 100) { // 右滑阈值
                if (callbackArmed) {
                    listener.callback(4);
                    callbackArmed = false;
                }
                startX = currentX; // 更新基准点
                // A horizontal swipe locks out the vertical axis for this touch, and the
                // horizontal test runs first, so a diagonal move past both thresholds counts as
                // horizontal.
                verticalArmed=false;
            } else if (diffX < -100) { // 左滑阈值
                if (callbackArmed) {
                    listener.callback(3);
                    callbackArmed = false;
                }
                startX = currentX; // 更新基准点
                verticalArmed=false;
            }
        }

        if (verticalArmed) {
            if (diffY > 100) { // 下滑阈值
                if (callbackArmed) {
                    listener.callback(2);
                    callbackArmed = false;
                }
                startY = currentY; // 更新基准点
                horizontalArmed=false;
            } else if (diffY < -100) { // 上滑阈值
                if (callbackArmed) {
                    listener.callback(1);
                    callbackArmed = false;
                }
                startY = currentY; // 更新基准点
                horizontalArmed=false;
            }
        }
    }

    public final void detectPinch(MotionEvent event) {
        // 计算当前双指距离
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        float currentDistance = (float) Math.sqrt(dx * dx + dy * dy);
        float delta = currentDistance - pinchDistance;

        if (delta > 100) { // 放大阈值
            if (callbackArmed) {
                listener.callback(5);
                callbackArmed = false;
            }
            // The baseline follows each 100-pixel change even when no callback is sent.
            pinchDistance = currentDistance;
        } else if (delta < -100) { // 缩小阈值
            if (callbackArmed) {
                listener.callback(6);
                callbackArmed = false;
            }
            pinchDistance = currentDistance;
        }
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }


    public void dispatchCallback(int actionType) {
        if (listener != null) listener.callback(actionType);
    }

    public interface GestureListener {
        void callback(int actionType);
    }
}
