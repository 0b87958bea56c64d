package app.refresh;

import com.lib.fastkit.ui.view.springview.widget.SpringView;

/**
 * Holds the mode and ratio returned by getType() and getMovePara(). The setters return this, so calls can be
 * chained.
 */
public abstract class SpringConfigBase extends EmptySpringHandlerBase {

    public float ratio = 2.0f;
    public SpringView.Type mode = SpringView.Type.FOLLOW;

    public SpringConfigBase setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public SpringConfigBase setMode(SpringView.Type mode) {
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
