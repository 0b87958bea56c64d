/*
 * Footer with a "查看更多" (see more) title and a progress bar. getView inflates default_footer and
 * applies the progress drawable. onLimitDes switches the title between "see more" and "release to
 * load more". onStartAnim hides the title while loading, and onFinishAnim brings it back.
 */
package app.refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lib.fastkit.R;
import com.lib.fastkit.ui.view.springview.widget.SpringView;

/**
 * Footer with a title text and a progress bar. The views stay null until getView() inflates
 * default_footer.
 */
public class DefaultFooter extends SpringConfigBase {

    public Context context;
    public int progressDrawableRes;
    public TextView titleText;
    public ProgressBar progressBar;

    public DefaultFooter(Context context) {
        // The default spinner drawable is progress_small.
        this(context, R.drawable.progress_small);
    }

    public DefaultFooter(Context context, int progressDrawableRes) {
        // FOLLOW mode with a ratio of 2.0. The drag heights stay at the inherited 0.
        setMode(SpringView.Type.FOLLOW);
        setRatio(2.0f);
        this.context = context;
        this.progressDrawableRes = progressDrawableRes;
    }


    @Override
    public void onStartAnim() {
        // INVISIBLE keeps the title's space, so the footer height does not change while loading.
        titleText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        // The text is reset here too, in case loading started while the "release to load more"
        // text was shown.
        titleText.setText("查看更多");
        titleText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLimitDes(View v, boolean enable) {
        if (enable) {
            titleText.setText("松开载入更多");
        } else {
            titleText.setText("查看更多");
        }

    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.default_footer, parent, false);

        titleText = (TextView) view.findViewById(R.id.default_footer_title);
        progressBar = (ProgressBar) view.findViewById(R.id.default_footer_progressbar);
        // There is no zero check here, unlike AliFooter, so progressDrawableRes must be a valid
        // drawable id.
        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, progressDrawableRes));
        return view;
    }

    @Override
    public void onDropAnim(View moveView, int move) {
    }

    @Override
    public void onPreDrag(View moveView) {
    }

}
