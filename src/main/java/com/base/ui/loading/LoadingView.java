/*
 * Draws a looping spinner of four 8dp bitmaps that sit on the corners of a square of side radius
 * (15dp) around the view center. Each onDraw turns the elapsed time since startTime into a
 * progress value. It rotates the whole pattern by quarter turns, slides each bitmap along one
 * side, and calls invalidate so the next frame is drawn without any outside timer. onMeasure sets
 * the intrinsic size and the centerX/centerY used by onDraw. Becoming visible resets startTime, so
 * the cycle starts again from the first phase.
 */
package com.base.ui.loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.base.R;
import com.videogo.util.Utils;

public class LoadingView extends View {
  public Bitmap[] bitmaps;
  public int bitmapWidth = 10;
  public int bitmapHeight = 10;
  public int bitmapRadius;
  public Paint paint;
  public int centerX, centerY;
  public int radius;
  public long startTime;
  /**
   * One full cycle in milliseconds. It is split into four 600 ms quarter steps.
   */
  public long period = 2400;

  public LoadingView(Context context) {
    this(context, null);
  }

  public LoadingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    bitmapWidth = Utils.dip2px(context, 8);
    bitmapHeight = Utils.dip2px(context, 8);

    bitmaps = new Bitmap[4];
    bitmaps[0] = scaleBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_1), bitmapWidth, bitmapHeight);
    bitmaps[1] = scaleBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_2), bitmapWidth, bitmapHeight);
    bitmaps[2] = scaleBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_3), bitmapWidth, bitmapHeight);
    bitmaps[3] = scaleBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_4), bitmapWidth, bitmapHeight);
    // Half the scaled width, used to center each bitmap on its point.
    bitmapRadius = bitmaps[0].getWidth() / 2;
    paint = new Paint();
    paint.setAntiAlias(true);
    radius = Utils.dip2px(context, 15);
    // The corners lie radius/2 from the center on each axis, so radius plus one bitmap diameter
    // fits all four.
    int dimen = radius + bitmapRadius * 2;
    setMinimumHeight(dimen);
    setMinimumWidth(dimen);
    startTime = System.currentTimeMillis();
  }

  /**
   * Scales by the width and height ratios. For example, a 32x32 source scaled to 16x16 uses a
   * factor of 0.5 on each axis.
   */
  public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    Matrix matrix = new Matrix();
    matrix.postScale((float) newWidth / w, (float) newHeight / h);
    return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.save();
    long curTime = System.currentTimeMillis();
    // Each period is split into four quarter turns; the fraction moves the bitmaps along one side
    float progress = (float) (((curTime - startTime) % period) * 4) / period;
    // Elapsed 1500 ms gives (1500 % 2400) * 4 / 2400 = 2.5, so startCnt is 2, the pattern is
    // rotated 180 degrees, and the slide fraction is 0.5.
    int startCnt = (int) progress;
    int degrees = 90 * startCnt;
    canvas.rotate(degrees, centerX, centerY);

    float x;
    float y;
    // x moves from centerX - radius/2 to centerX + radius/2 as the fraction goes from 0 to 1. y
    // stays on the top side, so a fraction of 0.5 puts the bitmap at the top middle.
    x = (progress - startCnt) * radius - radius / 2 + centerX;
    y = centerY - radius / 2;
    for (int i = 0; i < 4; i++) {
      canvas.save();
      // The canvas has been turned by degrees + i*90 at this point. Undoing that around the
      // bitmap's own point keeps every bitmap upright while its position goes around.
      canvas.rotate(-degrees - i * 90, x, y);
      canvas.drawBitmap(bitmaps[i], x - bitmapRadius, y - bitmapRadius, paint);
      canvas.restore();
      // Moves the next bitmap onto the next side of the square.
      canvas.rotate(90, centerX, centerY);
    }
    canvas.restore();
    // Requests another frame from inside onDraw, which keeps the animation running as long as the
    // view is drawn.
    invalidate();
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
    int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

    int width = radius + bitmapRadius * 2;
    int height = radius + bitmapRadius * 2;

    // Without an exact size the intrinsic size is used. An exact size only enlarges the view and
    // never shrinks it below the intrinsic size.
    switch (widthSpecMode) {
      case MeasureSpec.UNSPECIFIED:
      case MeasureSpec.AT_MOST:
        width = radius + bitmapRadius * 2;
        break;
      case MeasureSpec.EXACTLY:
        if (width < widthSpecSize) {
          width = widthSpecSize;
        }
        break;
      default:
        break;
    }
    switch (heightSpecMode) {
      case MeasureSpec.UNSPECIFIED:
      case MeasureSpec.AT_MOST:
        height = radius + bitmapRadius * 2;
        break;
      case MeasureSpec.EXACTLY:
        if (height < heightSpecSize) {
          height = heightSpecSize;
        }
        break;
      default:
        break;
    }
    super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthSpecMode),
        MeasureSpec.makeMeasureSpec(height, heightSpecMode));
    // Centers come from the final measured size, so a larger exact size keeps the spinner in the
    // middle.
    centerX = getMeasuredWidth() / 2;
    centerY = getMeasuredHeight() / 2;
  }

  @Override public void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (visibility == View.VISIBLE) {
      startTime = System.currentTimeMillis();
    }
  }
}
