package app.refresh;

import android.view.View;

import com.lib.fastkit.ui.view.springview.widget.SpringView;

/**
 * Same no-op and zero defaults as EmptySpringHandler. SpringConfigBase and SpringConfigAlt build
 * on this one.
 */
public abstract class EmptySpringHandlerBase implements SpringView.h_2 {

    public String simpleTag;

    public EmptySpringHandlerBase() {
        // Simple name of the runtime subclass, not of this class.
        simpleTag = getClass().getSimpleName();
    }

    @Override
    public void k() {
    }

    @Override
    public void r() {
    }

    @Override
    public void d(View moveView) {
    }

    @Override
    public void l() {
    }

    @Override
    public void m(View moveView) {
    }

    @Override
    public int n(View moveView) {
        return 0;
    }

    @Override
    public int p(View moveView) {
        return 0;
    }

    @Override
    public int o(View moveView) {
        return 0;
    }

    @Override
    public int g() {
        return 0;
    }

    @Override
    public int f(View moveView) {
        return 0;
    }

    @Override
    public SpringView.k_2 c() {
        return null;
    }

    @Override
    public float j() {
        return 0;
    }
}
