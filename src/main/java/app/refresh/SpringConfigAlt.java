/*
 * Adds a chainable mode and ratio to EmptySpringHandlerBase, returned by getType and getMovePara.
 * The defaults are FOLLOW and 2.0. The same fields exist in SpringConfigBase.
 */
package app.refresh;

import com.lib.fastkit.ui.view.springview.widget.SpringView;

public abstract class SpringConfigAlt extends EmptySpringHandlerBase {

    public float ratio = 2.0f;
    public SpringView.Type mode = SpringView.Type.FOLLOW;

    /**
     * The setter returns this as SpringConfigAlt, so calls such as setMode(...).setRatio(...)
     * chain.
     */
    public SpringConfigAlt setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public SpringConfigAlt setMode(SpringView.Type mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public SpringView.Type getType() {
        return mode;
    }

    @Override
    public float getMovePara() {
        return ratio;
    }
}
