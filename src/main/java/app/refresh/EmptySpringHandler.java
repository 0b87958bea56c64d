package app.refresh;

import android.view.View;

import com.lib.fastkit.ui.view.springview.widget.SpringView;

/**
 * Base with no-op or zero results for every SpringView.DragHander method. getType() returns null and getMovePara()
 * returns 0, so subclasses must override these where a value is needed.
 */
public abstract class EmptySpringHandler implements SpringView.DragHander {

    public String simpleTag;

    public EmptySpringHandler() {
        // Simple name of the runtime subclass, not of this class.
        simpleTag = getClass().getSimpleName();
    }

    @Override
    public void onFinishDrag(View moveView) {
    }

    @Override
    public void onResetAnim() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void onRefreshReady() {
    }

    @Override
    public int getDragLimitHeight(View moveView) {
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
    public void onPreDrag(View moveView) {
    }

    @Override
    public SpringView.Type getType() {
        return null;
    }

    @Override
    public float getMovePara() {
        return 0;
    }
}
