/*
 * Pull-up footer view for SpringView that swaps between an idle arrow and a loading progress bar.
 * getView inflates ali_footer and stores its child views. onLimitDes flips the "pull up to load" /
 * "release to load" text and rotates the arrow. onStartAnim and onFinishAnim switch between the
 * loading and idle states. The drag limit and spring heights both come from the frame view's
 * measured height.
 */
package app.refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lib.fastkit.R;
import com.lib.fastkit.ui.view.springview.widget.SpringView;

/**
 * Pull-up footer with an arrow, a tip text, an optional logo and a progress bar. The view fields
 * stay null until getView() inflates the layout, so every other override needs getView() to have run.
 */
public class AliFooter extends SpringConfigBase {

    /**
     * When false, the tip text is hidden in getView, but its text is still updated.
     */
    public boolean showText;
    public ImageView arrowImage;
    public int logoRes;
    public ImageView logoImage;
    public Context context;
    public int progressDrawableRes;
    public TextView tipText;
    public ProgressBar progressBar;
    public int arrowRes;
    public View frameView;
    /**
     * Stored but not read anywhere else in this class.
     */
    public final int rotateAngle = 180;
    public RotateAnimation rotateUp;
    public RotateAnimation rotateDown;

    public AliFooter(Context context) {
        // Every short constructor passes R.drawable.arrow as the arrow and 0 for the progress
        // drawable, which keeps the layout's own progress drawable.
        this(context, 0, R.drawable.arrow, 0, false);
    }

    public AliFooter(Context context, boolean showText) {
        this(context, 0, R.drawable.arrow, 0, showText);
    }

    public AliFooter(Context context, int logoRes) {
        this(context, 0, R.drawable.arrow, logoRes, false);
    }

    public AliFooter(Context context, int logoRes, boolean showText) {
        this(context, 0, R.drawable.arrow, logoRes, showText);
    }

    public AliFooter(Context context, int progressDrawableRes, int arrowRes, int logoRes, boolean showText) {
        // FOLLOW mode with a ratio of 2.0 is set through the chainable SpringConfigBase setters.
        setMode(SpringView.Type.FOLLOW);
        setRatio(2.0f);
        this.context = context;
        this.progressDrawableRes = progressDrawableRes;
        this.arrowRes = arrowRes;
        this.logoRes = logoRes;
        this.showText = showText;
        // rotateUp turns the arrow from 0 to -180 degrees about its centre in 180 ms. fillAfter
        // keeps it flipped, so rotateDown can start from -180 and bring it back to 0.
        rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(180);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(180);
        rotateDown.setFillAfter(true);
    }

    @Override
    public void onFinishAnim() {
        // Back to idle: the arrow is shown and the progress bar is hidden, but INVISIBLE keeps its
        // space in the layout.
        tipText.setText("上拉加载");
        arrowImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStartAnim() {
        tipText.setText("正在加载");
        arrowImage.setVisibility(View.INVISIBLE);
        // Clearing the animation drops the kept flip, so the arrow is upright when onFinishAnim
        // shows it again.
        arrowImage.clearAnimation();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public int getDragLimitHeight(View moveView) {
        // Both the limit and the spring height equal the frame's measured height. That height is 0
        // until the frame has been measured.
        return frameView.getMeasuredHeight();
    }

    @Override
    public int getDragSpringHeight(View moveView) {
        return frameView.getMeasuredHeight();
    }

    @Override
    public void onDropAnim(View moveView, int move) {
    }

    @Override
    public void onPreDrag(View moveView) {
    }

    @Override
    public void onLimitDes(View v, boolean enable) {
        // true means the drag is past the limit: the "release to load" text is shown and the arrow
        // turns up. false restores "pull up to load" and turns it back.
        if (enable)
            tipText.setText("松开加载");
        else
            tipText.setText("上拉加载");
        // During loading onStartAnim() hides the arrow, so no rotation is started then.
        if (arrowImage.getVisibility() != View.VISIBLE)
            return;
        if (enable)
            arrowImage.startAnimation(rotateUp);
        else
            arrowImage.startAnimation(rotateDown);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params, and SpringView adds
        // the returned view itself.
        View view = inflater.inflate(R.layout.ali_footer, parent, false);
        tipText = (TextView) view.findViewById(R.id.ali_footer_text);
        arrowImage = (ImageView) view.findViewById(R.id.ali_footer_arrow);
        logoImage = (ImageView) view.findViewById(R.id.ali_footer_logo);
        progressBar = (ProgressBar) view.findViewById(R.id.ali_footer_progressbar);
        frameView = view.findViewById(R.id.ali_frame);

        // A logoRes of 0 keeps the logo image defined in the layout.
        if (logoRes != 0)
            logoImage.setImageResource(logoRes);
        if (!showText)
            tipText.setVisibility(View.GONE);
        // A progressDrawableRes of 0 keeps the layout's default indeterminate drawable.
        if (progressDrawableRes != 0)
            progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, progressDrawableRes));
        // The arrow image is always set, so arrowRes must be a valid drawable.
        arrowImage.setImageResource(arrowRes);
        return view;
    }

}
