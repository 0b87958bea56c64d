package app.refresh;

import android.view.View;

/**
 * Turns the short-named callbacks into named hooks. Everything else is final and returns 0 or does
 * nothing, so subclasses cannot change it.
 */
public abstract class AbstractFooter extends SpringConfigBase {

    @Override
    public final void e() {
        // e() maps to onLoadingStart. i() maps to onLoadingEnd.
        onLoadingStart();
    }

    @Override
    public final void h(View moveView, int move) {
        onDragProgress(moveView, move);
    }

    @Override
    public final void i() {
        onLoadingEnd();
    }

    @Override
    public final void m(View moveView) {
    }

    @Override
    public final int n(View moveView) {
        return 0;
    }

    @Override
    public final int o(View moveView) {
        return 0;
    }

    @Override
    public final int p(View moveView) {
        return 0;
    }

    @Override
    public final int f(View moveView) {
        return 0;
    }

    @Override
    public final void k() {
    }

    @Override
    public final void d(View moveView) {
    }

    @Override
    public final void r() {
    }

    @Override
    public final void q(View v, boolean enable) {
        // q() maps to onDragStateChanged with the same flag.
        onDragStateChanged(v, enable);
    }

    @Override
    public final int g() {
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
