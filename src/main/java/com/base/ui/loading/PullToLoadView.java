/*
 * Pull-to-refresh indicator drawn from a progress value given through setPullProgress, which
 * stores it and redraws. Below triggerThreshold, only the first bitmap is drawn, opaque, at the
 * center. Above it, the other three fade in and spread out from the center toward the corners of a
 * square of side radius as progress goes from 0.65 to 1. The bitmaps keep their resource size,
 * unlike LoadingView. onMeasure uses the same sizing rule and sets the center used by onDraw.
 * Nothing animates on its own; frames change only when progress is set.
 */
package com.base.ui.loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.base.R;
import com.videogo.util.Utils;

public class PullToLoadView extends View {
  public Paint paint;
  public int radius;
  public int centerX, centerY;
  public int bitmapRadius;
  public float pullProgress;
  /**
   * Pull fraction at which the extra bitmaps start to appear.
   */
  public float triggerThreshold = 0.65f;
  public Bitmap[] bitmaps;

  public PullToLoadView(Context context) {
    this(context, null);
  }

  public PullToLoadView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PullToLoadView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    bitmaps = new Bitmap[4];
    bitmaps[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_1);
    bitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_2);
    bitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_3);
    bitmaps[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_4);
    bitmapRadius = bitmaps[0].getWidth() / 2;
    paint = new Paint();
    paint.setAntiAlias(true);
    radius = Utils.dip2px(context, 15);
    int dimen = radius + bitmapRadius * 2;
    setMinimumHeight(dimen);
    setMinimumWidth(dimen);
  }

  public void setPullProgress(float progress) {
    pullProgress = progress;
    invalidate();
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (pullProgress < triggerThreshold) {
      // The paint is reused across draws, so its alpha is set back to full before drawing the
      // single bitmap.
      paint.setAlpha(0xFF);
      canvas.drawBitmap(bitmaps[0], centerX - bitmapRadius, centerY - bitmapRadius, paint);
    } else {
      canvas.save();
      // Past the threshold the other bitmaps fade in and spread out, clamped at full progress
      float displayProgress = (pullProgress - triggerThreshold) / (1 - triggerThreshold);
      // For example, progress 0.825 gives (0.175) / (0.35) = 0.5, so alpha is 127 and each bitmap
      // sits radius/4 from the center on both axes.
      displayProgress = displayProgress > 1.f ? 1.f : displayProgress;
      paint.setAlpha((int) (0xFF * displayProgress));

      // The start point is below and left of the center. It is at the center when displayProgress
      // is 0 and at the square's corner when it is 1.
      float x = centerX - (float) radius * displayProgress / 2;
      float y = centerY + (float) radius * displayProgress / 2;
      // Drawn from 3 down to 0, so bitmap 0 is drawn last and lies on top of the others.
      for (int i = 3; i >= 0; i--) {
        canvas.save();
        // Undoes the quarter turns built up by the loop, around the bitmap's own point, so every
        // bitmap stays upright.
        canvas.rotate(90 * (3 - i), x, y);
        if (i == 0) {
          // Bitmap 0 stays fully opaque, the same as below the threshold, while the others use the
          // faded alpha.
          paint.setAlpha(0xFF);
        }
        canvas.drawBitmap(bitmaps[i], x - bitmapRadius, y - bitmapRadius, paint);
        canvas.restore();
        // Turns the canvas a quarter turn counterclockwise about the center, moving the next drawn
        // bitmap to the next corner.
        canvas.rotate(-90, centerX, centerY);
      }
      canvas.restore();
    }
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
    int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

    int width = radius + bitmapRadius * 2;
    int height = radius + bitmapRadius * 2;

    // Same rule as LoadingView: without an exact size the intrinsic size is used, and an exact
    // size only enlarges the view.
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
    // onDraw positions everything from these centers, so they must be set before the first draw.
    centerX = getMeasuredWidth() / 2;
    centerY = getMeasuredHeight() / 2;
  }
}
