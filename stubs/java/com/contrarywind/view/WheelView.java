// Stand-in for Android-PickerView's WheelView (com.contrarywind.view; no registry serves it): a
// vertical wheel that shows the items of an ItemSource around the current one, highlighted
// between two divider lines, with an optional label after it. Dragging moves it item by item;
// where it stops goes to OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;

import model.ItemSource;

/**
 * Draws the items around currentItem one itemHeight apart, which is the text size times the line
 * spacing, with the middle row in the centre paint between two divider lines. A drag only shifts
 * the drawing. On release or cancel the offset is rounded to whole items and the wheel jumps
 * there: with a 40 px item height, a 70 px downward drag rounds to 2 and moves to currentItem - 2.
 * The listener is told only when the wheel moved. Indexes wrap when cyclic and are clamped
 * otherwise, and an empty adapter gives 0.
 */
public class WheelView extends View {
    private ItemSource adapter;
    private int currentItem;
    private boolean cyclic;
    private String label;
    private boolean centerLabelOnly = true;
    private int visibleCount = 7;
    private float lineSpacing = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private boolean dividerVisible = true;
    private final Paint paintOut = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private OnItemSelectedListener onItemSelectedListener;
    private float downY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
        paintOut.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(ItemSource adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : Math.max(0, adapter.size());
    }

    public void setCurrentItem(int index) {
        currentItem = clamp(index);
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true: the label shows only after the current item; false: after every item. */
    public void isCenterLabel(boolean centerOnly) {
        this.centerLabelOnly = centerOnly;
    }

    public void setTextSize(float sp) {
        if (sp <= 0 || sp > 100) {
            return;
        }
        float px = sp * getResources().getDisplayMetrics().scaledDensity;
        paintOut.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
    }

    public void setTypeface(Typeface typeface) {
        paintOut.setTypeface(typeface);
        paintCenter.setTypeface(typeface);
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier >= 1f && multiplier <= 4f) {
            lineSpacing = multiplier;
        }
    }

    public void setItemsVisibleCount(int count) {
        if (count >= 3 && count <= 15) {
            visibleCount = count % 2 == 0 ? count + 1 : count;
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** The text of item index (wrapping when cyclic), "" where there is none. */
    public String getItemText(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return "";
        }
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return "";
        }
        Object item = adapter.getItem(index);
        return item == null ? "" : String.valueOf(item);
    }

    private int clamp(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private float itemHeight() {
        return paintCenter.getTextSize() * lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        paintOut.setColor(textColorOut);
        paintCenter.setColor(textColorCenter);
        int shift = (int) (dragOffset / h);
        float rest = dragOffset - shift * h;
        int half = visibleCount / 2;
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = currentItem - shift + i;
            String text = getItemText(index);
            if (text.isEmpty()) {
                continue;
            }
            boolean center = i == 0 && Math.abs(rest) < h / 2;
            if (label != null && !label.isEmpty() && (center || !centerLabelOnly)) {
                text = text + label;
            }
            float y = centerY + i * h + rest;
            Paint paint = center ? paintCenter : paintOut;
            canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        if (dividerVisible) {
            paintDivider.setColor(dividerColor);
            canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintDivider);
            canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintDivider);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragOffset = event.getY() - downY;
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // The wheel snaps straight to the nearest item, with no fling or eased scroll,
                // unlike the library's wheel, which keeps scrolling after a fling.
                int steps = Math.round(dragOffset / itemHeight());
                dragOffset = 0;
                if (steps != 0) {
                    setSelected(currentItem - steps);
                } else {
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves to index as a drag ending there would, and tells the listener. */
    private void setSelected(int index) {
        currentItem = clamp(index);
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
