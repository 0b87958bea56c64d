/*
 * Base SpringView drag handler that implements every method as a no-op or a zero result. getType
 * returns null and getMovePara returns 0. Subclasses such as SpringConfigAlt override both to
 * return real values.
 */
package app.refresh;

import android.view.View;

import com.lib.fastkit.ui.view.springview.widget.SpringView;

public abstract class EmptySpringHandlerBase implements SpringView.DragHander {

    public String simpleTag;

    public EmptySpringHandlerBase() {
        // The tag is taken from the runtime class, so each subclass gets its own name.
        simpleTag = getClass().getSimpleName();
    }

    @Override
    public void onResetAnim() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void onFinishDrag(View moveView) {
    }

    @Override
    public void onRefreshReady() {
    }

    @Override
    public void onPreDrag(View moveView) {
    }

    @Override
    public int getDragLimitHeight(View moveView) {
        // A 0 height here, and for the max, spring and start heights below, leaves these values at
        // zero unless a subclass overrides them.
        return 0;
    }

    @Override
    public int getDragSpringHeight(View moveView) {
        return 0;
    }

    @Override
    public int getDragMaxHeight(View moveView) {
        return 0;
    }

    @Override
    public int getFinishDelay() {
        return 0;
    }

    @Override
    public int getDragStartHeight(View moveView) {
        return 0;
    }

    @Override
    public SpringView.Type getType() {
        // null means no mode is chosen; the config subclasses return their stored mode instead.
        return null;
    }

    @Override
    public float getMovePara() {
        return 0;
    }
}
