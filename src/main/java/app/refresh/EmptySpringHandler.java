package app.refresh;

import android.view.View;

import com.lib.fastkit.ui.view.springview.widget.SpringView;

/**
 * Base with no-op or zero results for every SpringView.h_2 method. c() returns null and j()
 * returns 0, so subclasses must override these where a value is needed.
 */
public abstract class EmptySpringHandler implements SpringView.h_2 {

    public String simpleTag;

    public EmptySpringHandler() {
        // Simple name of the runtime subclass, not of this class.
        simpleTag = getClass().getSimpleName();
    }

    @Override
    public void d(View moveView) {
    }

    @Override
    public void k() {
    }

    @Override
    public void r() {
    }

    @Override
    public void l() {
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
    public void m(View moveView) {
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
