/*
 * Pairs a LoadingView spinner with a text label inside an inflated LinearLayout. The layout is
 * configured from XML attributes. The constructor reads style, gravity, color, size, padding and
 * text, then inflates the layout and applies them in order. textPadding is read before
 * setTextStyle runs, so the first layout already uses the XML gap. setTextStyle either hides the
 * label or places it beside or below the spinner.
 */
package com.base.ui.loading;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.R;

public class LoadingTextView extends FrameLayout {
  /**
   * These values match LinearLayout's horizontal (0) and vertical (1) orientations, so
   * setTextStyle passes the style straight to setOrientation.
   */
  public static final int STYLE_HIDDEN = -1;
  public static final int STYLE_HORIZONTAL = 0;
  public static final int STYLE_VERTICAL = 1;
  public int textPadding;

  public LinearLayout container;
  public LoadingView loadingView;
  public TextView textView;

  public LoadingTextView(Context context) {
    this(context, null);
  }

  public LoadingTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.LoadingTextView, defStyle, R.style.LoadingTextView);
    int textStyle = styleAttributes.getInt(R.styleable.LoadingTextView_textStyle, STYLE_VERTICAL);
    int gravity = styleAttributes.getInt(R.styleable.LoadingTextView_gravity, Gravity.CENTER);
    ColorStateList textColorStateList = styleAttributes.getColorStateList(R.styleable.LoadingTextView_textColor);
    // Read in pixels, default 15 px. It is applied with COMPLEX_UNIT_PX below, so it is not
    // rescaled.
    int textSize = styleAttributes.getDimensionPixelOffset(R.styleable.LoadingTextView_textSizes, 15);
    textPadding = styleAttributes.getDimensionPixelOffset(R.styleable.LoadingTextView_textPadding, 0);
    CharSequence text = styleAttributes.getText(R.styleable.LoadingTextView_android_text);
    styleAttributes.recycle();
    // Inflated without attaching and then added, so the root is kept as the container whose
    // orientation and gravity are changed.
    View view = LayoutInflater.from(context).inflate(R.layout.loading_text_view, this, false);
    addView(view);
    container = (LinearLayout)view;
    loadingView = (LoadingView)view.findViewById(R.id.loading_view);
    textView = (TextView)view.findViewById(R.id.loading_text);
    setTextStyle(textStyle);
    container.setGravity(gravity);
    textView.setTextColor(textColorStateList);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    setText(text);
  }

  public void setText(CharSequence text) {
    textView.setText(text);
  }

  public void setText(int resId) {
    textView.setText(resId);
  }

  public void setTextStyle(int style) {
    if (STYLE_HIDDEN == style) {
      // Hiding keeps the current orientation and margins, so showing the label again restores the
      // previous arrangement.
      textView.setVisibility(View.GONE);
    } else {
      // Margins are rewritten only when the orientation actually changes. A style equal to the
      // layout's current orientation leaves the existing margins as they are.
      if (style != container.getOrientation()) {
        container.setOrientation(style);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)textView.getLayoutParams();
        // Vertical puts the gap above the label. Horizontal puts it to the label's left.
        if (STYLE_VERTICAL == style) {
          lp.leftMargin = 0;
          lp.topMargin = textPadding;
        } else {
          lp.leftMargin = textPadding;
          lp.topMargin = 0;
        }
      }
      textView.setVisibility(View.VISIBLE);
    }
  }
}
