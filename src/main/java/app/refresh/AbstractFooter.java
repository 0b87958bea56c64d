/*
 * Adapter that narrows the SpringView drag-handler callbacks to four abstract hooks for footers.
 * Every sizing method is final and returns 0, and the reset, hide and pre-drag callbacks are final
 * no-ops. The start, drop, finish and limit callbacks are forwarded to the hooks.
 */
package app.refresh;

import android.view.View;

public abstract class AbstractFooter extends SpringConfigBase {

    @Override
    public final void onStartAnim() {
        // onStartAnim() maps to onLoadingStart. onFinishAnim() maps to onLoadingEnd.
        onLoadingStart();
    }

    @Override
    public final void onDropAnim(View moveView, int move) {
        // The raw move distance is passed on unchanged as progress.
        onDragProgress(moveView, move);
    }

    @Override
    public final void onFinishAnim() {
        onLoadingEnd();
    }

    /**
     * Marked final so subclasses cannot add pre-drag work; they only get the four hooks below.
     */
    @Override
    public final void onPreDrag(View moveView) {
    }

    /**
     * The limit, max, spring and start heights are all fixed at 0 and cannot be overridden.
     */
    @Override
    public final int getDragLimitHeight(View moveView) {
        return 0;
    }

    @Override
    public final int getDragMaxHeight(View moveView) {
        return 0;
    }

    @Override
    public final int getDragSpringHeight(View moveView) {
        return 0;
    }

    @Override
    public final int getDragStartHeight(View moveView) {
        return 0;
    }

    @Override
    public final void onResetAnim() {
    }

    @Override
    public final void onFinishDrag(View moveView) {
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void onLimitDes(View v, boolean enable) {
        // onLimitDes() maps to onDragStateChanged with the same flag.
        onDragStateChanged(v, enable);
    }

    /**
     * A finish delay of 0 means onLoadingEnd gets no extra delay from this class.
     */
    @Override
    public final int getFinishDelay() {
        return 0;
    }

    /**
     * 正在加载
     */
    public abstract void onLoadingStart();

    /**
     * 拖动的进度改变
     */
    public abstract void onDragProgress(View moveView, int progress);

    /**
     * 加载结束
     */
    public abstract void onLoadingEnd();

    /**
     * 加载状态改变
     */
    public abstract void onDragStateChanged(View moveView, boolean enable);

}
