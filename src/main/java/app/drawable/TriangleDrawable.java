/*
 * Draws a filled single-color triangular arrow that points in one of four directions, as a
 * Drawable a view can use for its background. draw builds the triangle path from the current
 * bounds on every call, so the shape follows later changes of bounds or color.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TriangleDrawable extends Drawable {
    /**
     * Expected to be one of the DIRECTION_ constants; any value other than up, down or left takes
     * the default branch and is drawn as a right arrow.
     */
    public int direction; // 箭头方向
    public int color = Color.WHITE; // 箭头颜色

    /**
     * 创建箭头的方向
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ArrowDirection {
    }

    public static final int DIRECTION_UP = 12;
    public static final int DIRECTION_DOWN = 13;
    public static final int DIRECTION_LEFT = 14;
    public static final int DIRECTION_RIGHT = 15;

    public TriangleDrawable(int direction, int color) {
        this.direction = direction;
        this.color = color;
    }

    /**
     * 创建三角形的 Path
     */
    public final Path createTrianglePath() {
        // The vertices treat 0 and rect.right/rect.bottom as the edges, so the triangle fills the
        // bounds when they start at (0,0). For bounds 0,0,40,20 pointing up, the apex is (20,0)
        // and the base runs from (0,20) to (40,20). An odd width such as 41 still puts the apex at
        // x 20 through integer division.
        Rect rect = getBounds(); // 获取绘制区域
        Path trianglePath = new Path();

        switch (direction) {
            case DIRECTION_UP: // 向上的箭头
                trianglePath.moveTo(rect.right / 2, 0); // 顶点
                trianglePath.lineTo(0, rect.bottom); // 左下角
                trianglePath.lineTo(rect.right, rect.bottom); // 右下角
                trianglePath.close();
                break;
            case DIRECTION_DOWN: // 向下的箭头
                trianglePath.moveTo(rect.right / 2, rect.bottom); // 顶点
                trianglePath.lineTo(0, 0); // 左上角
                trianglePath.lineTo(rect.right, 0); // 右上角
                trianglePath.close();
                break;
            case DIRECTION_LEFT: // 向左的箭头
                trianglePath.moveTo(0, rect.bottom / 2); // 顶点
                trianglePath.lineTo(rect.right, 0); // 右上角
                trianglePath.lineTo(rect.right, rect.bottom); // 右下角
                trianglePath.close();
                break;
            default: // 向右的箭头
                // The apex sits at mid-height on the right edge, and the base is the full left
                // edge.
                trianglePath.moveTo(rect.right, rect.bottom / 2); // 顶点
                trianglePath.lineTo(0, 0); // 左上角
                trianglePath.lineTo(0, rect.bottom); // 左下角
                trianglePath.close();
                break;
        }

        return trianglePath;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A new anti-aliased fill paint is built for each draw and takes the current color field,
        // so a color set after construction shows on the next draw.
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        Path path = createTrianglePath(); // 创建三角形路径
        canvas.drawPath(path, mPaint); // 绘制三角形路径
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // The triangle covers only part of the bounds, so the drawable is reported as TRANSLUCENT.
        return PixelFormat.TRANSLUCENT;
    }
}
