// Stand-in for Android-PickerView's BasePickerView (no registry serves it): the part its pickers
// share. show() lays the picker over the activity's content (or the
// decorView set on the builder): a dimmed backdrop, a title bar with cancel / title / submit
// (tags "cancel", "title", "submit"), and below it a row of WheelViews. Touching the backdrop
// closes it when outsideCancelable.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Builds the whole picker in code when constructed: a dimmed, clickable full-size FrameLayout with
 * a panel at its bottom, holding the title bar and a horizontal row that subclasses fill through
 * addWheel. show attaches that frame to the decor view, and dismiss detaches it and tells the
 * dismiss listener; isShowing only checks whether the frame has a parent. Submit calls the
 * subclass's onSubmit and then dismisses. The decor view must be set on the builder, or the
 * context must unwrap to an Activity, or show throws.
 */
public abstract class BasePickerView {
    protected final PickerOptions config;
    protected final Context context;
    protected final FrameLayout rootView;
    protected final LinearLayout wheelsView;
    protected final TextView titleView;
    private OnDismissListener onDismissListener;

    protected BasePickerView(PickerOptions config) {
        this.config = config;
        this.context = config.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (config.outsideCancelable) {
                dismiss();
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setClickable(true);
        content.setBackgroundColor(config.bgColor);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(config.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        TextView cancel = barText(config.cancelText, config.cancelColor, "cancel");
        cancel.setOnClickListener(v -> dismiss());
        titleView = barText(config.titleText, config.titleColor, "title");
        titleView.setGravity(Gravity.CENTER);
        TextView submit = barText(config.submitText, config.submitColor, "submit");
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, dp(44), 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.setPadding(pad, 0, pad, 0);
        content.addView(bar);

        wheelsView = new LinearLayout(context);
        wheelsView.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(wheelsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView barText(String text, int color, String tag) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTag(tag);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(8), 0, dp(8), 0);
        if (config.titleSize > 0 && config.titleSize < 100) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.titleSize);
        }
        return tv;
    }

    protected int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A wheel styled from the config, added to the row. */
    protected WheelView addWheel(String label) {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(config.cyclic);
        wheel.setLabel(label);
        wheel.isCenterLabel(config.centerLabel);
        wheel.setTextSize(config.textSize);
        wheel.setTextColorCenter(config.selectedTextColor);
        wheel.setDividerColor(config.dividerColor);
        wheel.setDividerVisible(config.dividerVisible);
        wheel.setLineSpacingMultiplier(config.itemSpacing);
        wheel.setItemsVisibleCount(config.visibleItemCount);
        if (config.typeface != null) {
            wheel.setTypeface(config.typeface);
        }
        wheelsView.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Submit was clicked: report the picked value. */
    protected abstract void onSubmit(View submit);

    private ViewGroup decorView() {
        if (config.decorView != null) {
            return config.decorView;
        }
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            throw new IllegalStateException("a picker needs an Activity context or a decorView");
        }
        return ((Activity) c).findViewById(android.R.id.content);
    }

    public void show() {
        if (!isShowing()) {
            decorView().addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        }
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }
}
