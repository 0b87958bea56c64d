package app.refresh;

import com.lib.fastkit.ui.view.springview.widget.SpringView;

/**
 * Holds the mode and ratio returned by c() and j(). The setters return this, so calls can be
 * chained.
 */
public abstract class SpringConfigBase extends EmptySpringHandlerBase {

    public float ratio = 2.0f;
    public SpringView.k_2 mode = SpringView.k_2.FOLLOW;

    public SpringConfigBase setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public SpringConfigBase setMode(SpringView.k_2 mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public SpringView.k_2 c() {
        return mode;
    }

    @Override
    public float j() {
        return ratio;
    }

}
