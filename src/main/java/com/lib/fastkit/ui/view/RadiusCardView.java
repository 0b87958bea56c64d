/*
 * Draws a CardView clipped to a rounded rectangle whose four corners each take their own radius,
 * read from attributes in the constructor or given through setRadius. When any radius is above
 * zero, the CardView's single radius is set to zero and draw clips the whole card, background and
 * children, to a path built from the radii. When all four are zero or below, draw leaves
 * everything to CardView.
 */
package com.lib.fastkit.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.lib.fastkit.R;

/**
 * CardView whose four corners can each have their own radius (rcv_topLeftRadius,
 * rcv_topRightRadius, rcv_bottomRightRadius, rcv_bottomLeftRadius); the card and its children
 * are cut to that outline. Without them it is a plain CardView.
 */
public class RadiusCardView extends CardView {

    /**
     * X and y radius pairs in the order Path.addRoundRect expects, clockwise from the top left;
     * both halves of a pair are equal, so each corner is a circular arc.
     */
    private final float[] radii = new float[8];
    /**
     * True only when at least one radius is positive; it decides whether draw clips.
     */
    private boolean cornersSet;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes left unset default to 0, so a view with none of them keeps CardView's own
        // radius.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        float topLeft = a.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadius, 0);
        float topRight = a.getDimension(R.styleable.RadiusCardView_rcv_topRightRadius, 0);
        float bottomRight = a.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadius, 0);
        float bottomLeft = a.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadius, 0);
        a.recycle();
        setRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * Radii in pixels, clockwise from the top left corner.
     */
    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornersSet = topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0;
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        if (cornersSet) {
            // The outline comes from the path below.
            super.setRadius(0);
        }
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!cornersSet) {
            super.draw(canvas);
            return;
        }
        // The path is rebuilt from the current size on each draw, so a resize needs no extra step.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // Saving and restoring limits the clip to this card's own drawing, so views drawn after it
        // are not cut.
        int saveCount = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
