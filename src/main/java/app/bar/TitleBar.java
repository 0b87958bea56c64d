/*
 * Builds and drives a single-title bar on top of OverlayPresenter. TitleBarBuilder gathers options
 * into a TitleBarParams, createPresenter passes that object to a new TitleBar, and onViewAttached
 * reads each option back through getHost() to configure the base_title_bar layout. The getters
 * return the views that the setup methods stored, so they are null before onViewAttached runs, and
 * rightIcon and rlParent stay null when their options are unset.
 */
package app.bar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.OverlayPresenter;
import com.base.R;

public class TitleBar<D extends TitleBar.TitleBarBuilder.TitleBarParams> extends OverlayPresenter<TitleBar.TitleBarBuilder.TitleBarParams> {

    public RelativeLayout rlParent;
    public TextView leftText;
    public TextView rightText;
    public TextView titleText;

    public TitleBar(TitleBarBuilder.TitleBarParams params) {
        super(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_title_bar;
    }

    @Override
    public void onViewAttached() {
        // Colors are applied first here, because the title is a single view from the layout and
        // nothing created later needs recoloring. setLeftBackIcon then stores left_back in
        // leftText, and setLeftText swaps it back to left_text, which is what getLeftText returns.
        setTextColors(R.id.left_text, R.id.title, R.id.right_text, getHost().textColor);
        setRlParentColor(R.id.rl_parent, getHost().rlParentColor);
        hideLeftBack(R.id.left_back, getHost().hideLeftBack);
        setLeftBackIcon(R.id.left_back, getHost().showLeftBackIcon);
        setLeftText(R.id.left_text, getHost().leftText);
        setTitle(R.id.title, getHost().title);
        setClickListener(R.id.left_text, getHost().leftTextClickListener);
        setRightText(R.id.right_text, getHost().rightText);
        setRightIcon(R.id.right_icon, getHost().rightIcon);
        // The same listener serves the right text and the right icon.
        setClickListener(R.id.right_text, getHost().rightClickListener);
        setClickListener(R.id.right_icon, getHost().rightClickListener);
        setClickListener(R.id.left_back, getHost().leftBackClickListener);

    }

    public TextView getLeftText() {
        return leftText;
    }

    public TextView getRightText() {
        return rightText;
    }

    public TextView getTitleText() {
        return titleText;
    }

    /**
     * Passes the id to findView and returns its result, so callers can reach any view in the bar's
     * layout.
     */
    public View findView2(int viewId) {
        return findView(viewId);
    }

    /**
     * Each setter writes into the params object and returns the builder for chaining;
     * createPresenter hands that same params object to each new TitleBar.
     */
    public static class TitleBarBuilder extends OverlayPresenter.OverlayHost {
        public TitleBarParams params;

        public TitleBarBuilder(Context context) {
            super(context, null);
            params = new TitleBarParams(context, null);
        }

        public TitleBarBuilder(Context context, ViewGroup container) {
            super(context, container);
            params = new TitleBarParams(context, container);
        }

        /**
         * The Boolean is unboxed into a boolean field, so passing null throws
         * NullPointerException.
         */
        public TitleBarBuilder setHideLeftBack(Boolean hide) {
            params.hideLeftBack = hide;
            return this;
        }

        public TitleBarBuilder setRlParentColor(int rlParentColor) {
            params.rlParentColor = rlParentColor;
            return this;
        }

        public TitleBarBuilder setLeftBackClickListener(View.OnClickListener listener) {
            params.leftBackClickListener = listener;
            return this;
        }

        public TitleBarBuilder setShowLeftBackIcon(boolean showLeftBackIcon) {
            params.showLeftBackIcon = showLeftBackIcon;
            return this;
        }

        public TitleBarBuilder setLeftText(String leftText) {
            params.leftText = leftText;
            return this;
        }

        public TitleBarBuilder setLeftTextClickListener(View.OnClickListener listener) {
            params.leftTextClickListener = listener;
            return this;
        }

        public TitleBarBuilder setRightClickListener(View.OnClickListener listener) {
            params.rightClickListener = listener;
            return this;
        }

        public TitleBarBuilder setRightIcon(int rightIcon) {
            params.rightIcon = rightIcon;
            return this;
        }

        public TitleBarBuilder setRightText(String rightText) {
            params.rightText = rightText;
            return this;
        }

        /**
         * A value of 0 keeps the layout's colors for the left, title and right texts.
         */
        public TitleBarBuilder setTextColor(int textColor) {
            params.textColor = textColor;
            return this;
        }

        public TitleBarBuilder setTitle(String title) {
            params.title = title;
            return this;
        }

        @Override
        public TitleBar createPresenter() {
            return new TitleBar(params);
        }


        public static class TitleBarParams extends OverlayPresenter.OverlayHost.OverlayParams {
            public int textColor = 0;
            public int rlParentColor = 0;
            public boolean hideLeftBack = false;
            public boolean showLeftBackIcon = true;
            public String leftText;
            public String rightText;
            public String title;
            public int rightIcon;

            /**
             * Default back action: casts context to Activity and finishes it, so any other Context
             * type throws ClassCastException when the control is tapped.
             */
            public View.OnClickListener leftBackClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            };

            public View.OnClickListener leftTextClickListener;
            public View.OnClickListener rightClickListener;

            public TitleBarParams(Context context, ViewGroup container) {
                super(context, container);
            }
        }
    }

    /**
     * Finds rl_parent only for a nonzero color; otherwise rlParent stays null.
     */
    public void setRlParentColor(int tempId, int rlParentColor) {
        if (rlParentColor != 0) {
            rlParent = (RelativeLayout) findView(tempId);
            rlParent.setBackgroundColor(rlParentColor);
        }
    }

    /**
     * Requires left_back to be a TextView, since the view is cast before it is hidden.
     */
    public final void hideLeftBack(int tempId, boolean hideLeftBack) {
        if (hideLeftBack) {
            ((TextView) findView(tempId)).setVisibility(View.GONE);
        }
    }

    /**
     * Chooses nav_back for true and nav_back_w for false as the back control's background.
     */
    public final void setLeftBackIcon(int tempId, boolean showLeftBackIcon) {
        leftText = (TextView) findView(tempId);
        if (showLeftBackIcon) {
            leftText.setBackgroundResource(R.mipmap.nav_back);
        } else {
            leftText.setBackgroundResource(R.mipmap.nav_back_w);
        }
    }

    public void setLeftText(int tempId, String leftText) {
        this.leftText = (TextView) findView(tempId);
        if (!TextUtils.isEmpty(leftText)) {
            this.leftText.setVisibility(View.VISIBLE);
            this.leftText.setText(leftText);
        }
    }

    /**
     * Called with the int from params, boxed, so rightIcon is never null here. An unset value
     * of 0 leaves the icon view as the layout sets it.
     */
    public void setRightIcon(int tempId, Integer rightIcon) {
        if (rightIcon != null && rightIcon != 0) {
            this.rightIcon = (ImageView) findView(tempId);
            this.rightIcon.setVisibility(View.VISIBLE);
            this.rightIcon.setImageResource(rightIcon);
        }
    }

    /**
     * Assigned only by setRightIcon with a nonzero icon, so it stays null otherwise.
     */
    public ImageView rightIcon;

    /**
     * With null or empty text the field is not assigned here, though setTextColors has already set
     * it.
     */
    public void setRightText(int tempId, String rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            this.rightText = (TextView) findView(tempId);
            this.rightText.setVisibility(View.VISIBLE);
            this.rightText.setText(rightText);
        }
    }

    /**
     * All three views are looked up and stored even when textColor is 0; that value only skips the
     * recoloring.
     */
    public final void setTextColors(int leftTextId, int titleId, int rightTextId, int textColor) {
        leftText = (TextView) findView(leftTextId);
        rightText = (TextView) findView(rightTextId);
        titleText = (TextView) findView(titleId);
        if (textColor != 0) {
            leftText.setTextColor(textColor);
            titleText.setTextColor(textColor);
            rightText.setTextColor(textColor);
        }
    }

    /**
     * A null or empty title keeps the layout's visibility and text.
     */
    public void setTitle(int tempId, String title) {
        titleText = (TextView) findView(tempId);
        if (!TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }


    /**
     * Looks rl_parent up on each call, whether or not a background color was set.
     */
    public void setRlParentVisibility(int state) {
        rlParent = (RelativeLayout) findView(R.id.rl_parent);
        rlParent.setVisibility(state);
    }

}
