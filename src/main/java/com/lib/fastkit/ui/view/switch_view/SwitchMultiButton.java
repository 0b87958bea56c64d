/*
 * Draws a segmented control from an array of tab texts: the outline, the selected tab's fill and
 * the labels are all painted in onDraw from the current size, and a finger lifted over a tab
 * selects it. Every tab gets the same width: when measuring, the widest label sets it, and when
 * drawing and hit-testing, the available width is split evenly. Setters return this so calls can
 * be chained.
 */
package com.lib.fastkit.ui.view.switch_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of tabs in one rounded outline; the selected tab is filled. A tap on another tab selects
 * it and tells the OnSwitchListener.
 */
public class SwitchMultiButton extends View {

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    private String[] tabTexts = new String[0];
    /**
     * Index into tabTexts; setSelectedTab does not range-check it, and an index outside the array
     * leaves every tab unfilled and in the unselected text colour.
     */
    private int selectedTab = 0;
    private int selectedColor = 0xFF2E7CF6;
    private int unselectedTextColor = 0xFF2E7CF6;
    private int selectedTextColor = 0xFFFFFFFF;
    private final float strokeWidth;
    private final float strokeRadius;
    private final float textPadding;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Path clip = new Path();
    private OnSwitchListener listener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = dp(1);
        strokeRadius = dp(4);
        textPadding = dp(10);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(selectedColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(selectedColor);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public SwitchMultiButton setText(String... texts) {
        // The array is kept as passed, not copied. A selection past the new end falls back to tab
        // 0, and requestLayout is needed because the measured width depends on the texts.
        tabTexts = texts == null ? new String[0] : texts;
        if (selectedTab >= tabTexts.length) {
            selectedTab = 0;
        }
        requestLayout();
        invalidate();
        return this;
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Selects a tab without telling the listener.
     */
    public SwitchMultiButton setSelectedTab(int position) {
        selectedTab = position;
        invalidate();
        return this;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (String text : tabTexts) {
            maxText = Math.max(maxText, textPaint.measureText(text == null ? "" : text));
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Each tab is sized for the widest label plus padding on both sides, and at least one tab
        // is counted so an empty control still has width: a widest label of 40px with 20px padding
        // and three tabs asks for (40 + 2 × 20) × 3 = 240px plus the horizontal padding.
        int wantedWidth = (int) ((maxText + 2 * textPadding) * Math.max(1, tabTexts.length)
                + getPaddingLeft() + getPaddingRight());
        // Height is the font's line height plus a single textPadding, which the centred baseline
        // splits roughly half above and half below.
        int wantedHeight = (int) (metrics.descent - metrics.ascent + textPadding
                + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2;
        // Insetting by half the stroke width keeps the centred stroke inside the padded area.
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        int count = tabTexts.length;
        if (count == 0) {
            canvas.drawRoundRect(bounds, strokeRadius, strokeRadius, strokePaint);
            return;
        }
        float tabWidth = bounds.width() / count;
        // The selected fill keeps the outline's rounded ends.
        clip.reset();
        clip.addRoundRect(bounds, strokeRadius, strokeRadius, Path.Direction.CW);
        // Save and restore limit the clip to the fill, so the outline, dividers and labels drawn
        // afterwards are not clipped.
        canvas.save();
        canvas.clipPath(clip);
        if (selectedTab >= 0 && selectedTab < count) {
            float left = bounds.left + tabWidth * selectedTab;
            canvas.drawRect(left, bounds.top, left + tabWidth, bounds.bottom, fillPaint);
        }
        canvas.restore();
        canvas.drawRoundRect(bounds, strokeRadius, strokeRadius, strokePaint);
        // Dividers go only between tabs, count - 1 of them.
        for (int i = 1; i < count; i++) {
            float x = bounds.left + tabWidth * i;
            canvas.drawLine(x, bounds.top, x, bounds.bottom, strokePaint);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = bounds.centerY() - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < count; i++) {
            textPaint.setColor(i == selectedTab ? selectedTextColor : unselectedTextColor);
            String text = tabTexts[i] == null ? "" : tabTexts[i];
            canvas.drawText(text, bounds.left + tabWidth * i + tabWidth / 2, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for ACTION_DOWN is what lets the following ACTION_UP reach this method; a
        // disabled or empty control takes no touches.
        if (!isEnabled() || tabTexts.length == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float tabWidth = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / tabTexts.length;
            // Hit-testing splits the padded width evenly, so with 300px and three tabs x = 250
            // gives index 2. The clamp maps touches in the padding to the first or last tab.
            int index = (int) ((event.getX() - getPaddingLeft()) / tabWidth);
            index = Math.max(0, Math.min(tabTexts.length - 1, index));
            // The listener is told only on a change, while tapping the already selected tab still
            // counts as a click.
            if (index != selectedTab) {
                selectedTab = index;
                invalidate();
                if (listener != null) {
                    listener.onSwitch(index, tabTexts[index]);
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
