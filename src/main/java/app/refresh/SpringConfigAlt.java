package app.refresh;

import com.lib.fastkit.ui.view.springview.widget.SpringView;

/**
 * Same mode and ratio holder as SpringConfigBase, used as the base of AliHeader.
 */
public abstract class SpringConfigAlt extends EmptySpringHandlerBase {

    public float ratio = 2.0f;
    public SpringView.k_2 mode = SpringView.k_2.FOLLOW;

    public SpringConfigAlt setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public SpringConfigAlt setMode(SpringView.k_2 mode) {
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
