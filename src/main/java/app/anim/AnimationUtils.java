/*
 * Builds Android view animations: opacity fades, slides measured in multiples of the view's own
 * size, and rotations about the view's center. Each fade and slide factory returns an animation
 * that has not been started and has only its duration set, so the caller attaches and starts it.
 * The two spin methods instead configure the rotation and start it on the given view at once.
 * clearAnimation stops whatever animation is running on a view, including an endless spin.
 */
package app.anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    public static final String TAG = "a";

    /**
     * Opacity goes from fully transparent to fully opaque over duration milliseconds, with the
     * default interpolator.
     */
    public static AlphaAnimation fadeIn(int duration) {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(duration);// 执行时间
        return animation;
    }

    /**
     * The reverse of fadeIn, from opaque to transparent.
     */
    public static AlphaAnimation fadeOut(int duration) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(duration);// 执行时间
        return animation;
    }

    /**
     * RELATIVE_TO_SELF values are fractions of the view's own size, so a Y end of 1.0 moves the
     * view down by exactly its own height, e.g. 120 px for a 120 px tall view, whatever the screen
     * size.
     */
    public static TranslateAnimation slideOutToBottom(int duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * A Y end of -1.0 moves the view up by its full height.
     */
    public static TranslateAnimation slideOutToTop(int duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * This starts one view height below the resting place and ends at offset 0.
     */
    public static TranslateAnimation slideInFromBottom(int duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * On the X axis the view moves from 0 to -1.0, that is one full width to the left.
     */
    public static TranslateAnimation slideOutToLeft(int duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * On the X axis the view starts one full width to the right and ends at offset 0.
     */
    public static TranslateAnimation slideInFromRight(int duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(duration);
        return animation;
    }

    public static TranslateAnimation slideOutToRight(int duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(duration);
        return animation;
    }

    public static TranslateAnimation slideInFromLeft(int duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * The 0.5 pivots put the rotation center at the middle of the view's own width and height. A
     * repeat count of -1 repeats with no end, so the view keeps turning until clearAnimation is
     * called on it. The linear interpolator keeps a constant speed, one turn per 4000 ms, so there
     * is no easing at the point where each cycle restarts.
     */
    public static void startSpin(View view) {
        Animation animation = new RotateAnimation(0.0f, 359.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true); // 设置保持动画最后的状态
        animation.setDuration(4000); // 设置动画时间
        animation.setRepeatCount(-1); // 设置重复次数
        animation.setStartOffset(0);// 执行前的等待时间
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    /**
     * Makes one turn about the view's center. The decelerate interpolator makes it slow down
     * toward the end.
     */
    public static void spinOnce(View view, int duration) {
        Animation animation = new RotateAnimation(0.0f, 359.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true); // 设置保持动画最后的状态
        animation.setDuration(duration); // 设置动画时间
        animation.setRepeatCount(0); //  设置重复次数
        animation.setStartOffset(0);// 执行前的等待时间
        animation.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(animation);
    }

    /**
     * Stops the current animation on the view, such as the endless rotation from startSpin.
     */
    public static void clearAnimation(View view) {
        view.clearAnimation();
    }
}
