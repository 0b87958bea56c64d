/*
 * Draws a gauge as an open arc, by default 288 degrees with its gap at the bottom. The arc is
 * split into three colored bands by minValue, lowThreshold, normalThreshold and maxValue, with a
 * dot at the current value, the value and suffix in the middle, optional corner labels, an
 * optional icon and a bottom caption. The constructor fills the fields from XML attributes and
 * then builds the paints. onMeasure derives arcRect, viewSize, radius and bottomTextY, which
 * onDraw and calculatePointPosition read on each draw. Setters store a value and call invalidate,
 * which is overridden to rebuild the paints first; setProgress rounds the value and keeps an
 * unclamped copy for the center text.
 */
package com.lib.fastkit.ui.view.progress.circleprogress;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lib.fastkit.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import timber.log.Timber;

public class ZPArcProgress extends View {

    public Paint progressPaint;
    public Paint imagePaint;
    public Paint textPaint;
    public RectF arcRect = new RectF();
    public String text = "";
    public String bottomText = "温度";
    public String topLeftText = "5";
    public String topRightText = "33";
    public String suffixText = "%";
    public float strokeWidth = 14;
    public float suffixTextSize = 22;
    public float bottomTextSize =40;
    public float textSize = 60;
    public float topTextSize = 22;
    public int imageResId = 0;
    public boolean showTopTexts = true; // 控制是否显示左上角和右上角文本的标志变量


    public int textMarginTop=0;
    public int finishedStrokeColor = Color.WHITE; // 进度 颜色
    public int unfinishedStrokeColor = Color.rgb(72, 106, 176); // 分段颜色
    public int textColor = Color.rgb(66, 145, 241); //  温度数值颜色
    public int topTextColor = Color.rgb(66, 145, 241); //  left 最低温度 right  最高温度
    public int bottomTextColor = Color.rgb(66, 145, 241); // 底部文本
    public int pointColor = Color.rgb(66, 145, 241); // 指示点
    public int minColor = Color.rgb(73, 110, 204); // 最低颜色
    public int normalColor = Color.rgb(157, 157, 168);// 正常颜色
    public int maxColor = Color.rgb(251, 76, 47);// 最高颜色
    public float progress = 0;
    /**
     * -1111 marks that setProgress has not run yet; onDraw then shows "--", even when a progress
     * attribute came from XML.
     */
    public float rawProgress = -1111;
    public float suffixTextPadding = 0;
    public float bottomTextY = 0;
    /**
     * Total sweep in degrees; onDraw centers it on the top of the circle, so 288 starts at canvas
     * angle 126 and leaves a 72-degree gap at the bottom.
     */
    public float arcAngle = 288;
    /**
     * minValue to maxValue spans the whole arc, and lowThreshold and normalThreshold split it into
     * bands; of these four only maxValue is read from XML.
     */
    public int minValue = -22;
    public int lowThreshold = 10;
    public int normalThreshold = 35;
    public int maxValue = 60;
    public float pointSize = 20;//指示点的大小
    public float padding = 30;
    /**
     * viewSize is the measured width and radius is viewSize/2 - padding, both set in onMeasure;
     * calculatePointPosition uses viewSize/2 for both center coordinates, so the dot follows the
     * arc when width equals height.
     */
    public float viewSize = 0;
    public float radius = 0;

    /**
     * The added 0.5 makes a later (int) cast round to nearest: 15 dp at density 1.5 is 22.5, plus
     * 0.5 is 23.0, cast to 23.
     */
    public static float dpToPx(Resources resources, float dp) {
        return (dp * resources.getDisplayMetrics().density) + 0.5f;
    }

    public static float spToPx(Resources resources, float sp) {
        return sp * resources.getDisplayMetrics().scaledDensity;
    }
    /**
     * Scales to the exact target size without keeping aspect ratio: a 40x40 source scaled to 55x55
     * gets factor 1.375 on both axes, with filtering on.
     */
    public Bitmap scaleBitmap(Bitmap originBitmap, int newWidth, int newHeight) {
        int width = originBitmap.getWidth();
        int height = originBitmap.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(originBitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 画指示点
     *
     * @param canvas            画布
     * @param finishedSweepAngle 指示点所在的角度
     */

    public final void drawIndicator(Canvas canvas, float finishedSweepAngle) {
        //根据progress来确定指示点颜色
        progressPaint.setColor(normalColor);
        // The checks run in order, so a later match wins: with low 10 and normal 35, progress 10
        // gives minColor, 20 keeps normalColor and 36 gives maxColor.
        if(progress<=lowThreshold){
            progressPaint.setColor(minColor);
        }
        if(progress>normalThreshold){
            progressPaint.setColor(maxColor);
        }
        // With the ROUND cap from initPaints, a point stroked at pointSize draws as a filled dot;
        // the width is set back afterwards so the paint again matches the arc stroke.
        progressPaint.setStrokeWidth(pointSize);

        float[] pos = calculatePointPosition(canvas, finishedSweepAngle);
        canvas.drawPoint(pos[0], pos[1], progressPaint);
        progressPaint.setStrokeWidth(strokeWidth);

        Log.e("finishedSweepAngle", "" + finishedSweepAngle);
    }

    public final void drawTopTexts(Canvas canvas) {
        textPaint.setColor(topTextColor);
        textPaint.setTextSize(topTextSize);

        // 绘制左上角文本
        canvas.drawText(topLeftText, padding / 2, padding * 3, textPaint);

        // 绘制右上角文本
        float topRightTextWidth = textPaint.measureText(topRightText);
        // Subtracting the measured width right-aligns the label with its edge padding/2 from the
        // view's right side; both labels share the baseline padding*3, which is 90 px with the
        // default padding of 30.
        canvas.drawText(topRightText, getWidth() - padding / 2 - topRightTextWidth, padding * 3, textPaint);
    }


    /**
     * Maps a sweep measured from the arc start to an {x, y} point near the circle of radius radius
     * around (viewSize/2, viewSize/2); the canvas argument is not read.
     */
    public final float[] calculatePointPosition(Canvas canvas, float finishedSweepAngle) {
        float[] pos = new float[2];
        float ax = 0;
        float ay = 0;
        //角度不同时，点的位置计算也不同
        float pointAngle = finishedSweepAngle - 54;
        // pointAngle measures clockwise from 9 o'clock: 54 is 180 minus the start angle 126 of the
        // default 288-degree arc, so sweep 0 gives -54, sweep 144 gives 90 (the top), and progress
        // 0 with defaults gives 77.3 - 54 = 23.3.
        Log.e("pointAngle", "" + pointAngle);
        //第一象限
        if (pointAngle <= 0) {
            // At pointAngle 0 this gives x = center - radius + strokeWidth/2 and y = center -
            // strokeWidth/2; at -54, sin 36 ≈ 0.59 and cos 36 ≈ 0.81 put the dot 0.81 radius below
            // center and 0.59 radius left of it.
            ax = viewSize / 2 + strokeWidth / 2 - (float) Math.sin((pointAngle + 90) * (Math.PI / 180)) * radius;
            ay = viewSize / 2 - strokeWidth / 2 + (float) Math.cos((pointAngle + 90) * (Math.PI / 180)) * radius;
        }
        //第二象限
        if (pointAngle > 0 && pointAngle < 90) {
            // sin(90 - a) equals cos a and cos(90 - a) equals sin a, so the dot rises from 9
            // o'clock toward 12 as pointAngle grows.
            ax = viewSize / 2 + strokeWidth / 2 - (float) Math.sin((90 - pointAngle) * (Math.PI / 180)) * radius;
            ay = viewSize / 2 + strokeWidth / 2 - (float) Math.cos((90 - pointAngle) * (Math.PI / 180)) * radius;
        }
        //第一个小圆点
        if (pointAngle == 90) {
            // Only an exact float match lands here; the top dot sits pointSize/4 below padding,
            // which is the circle's top since radius is viewSize/2 - padding.
            ax = viewSize / 2;
            ay = padding + pointSize / 4;
        }
        //第三象限
        if (pointAngle > 90 && pointAngle < 180){
            //切线垂直弯延
            if (pointAngle >= 150) {
                // From 150 upward x takes the -strokeWidth/2 shift and y takes none; below 150 x
                // takes none and y takes +strokeWidth/2.
                ax = viewSize / 2 - strokeWidth / 2 + (float) Math.cos((180 - pointAngle) * (Math.PI / 180)) * radius;
                ay = viewSize / 2 - (float) Math.sin((180 - pointAngle) * (Math.PI / 180)) * radius;
            } else {
                ax = viewSize / 2 + (float) Math.cos((180 - pointAngle) * (Math.PI / 180)) * radius;
                ay = viewSize / 2 + strokeWidth / 2 - (float) Math.sin((180 - pointAngle) * (Math.PI / 180)) * radius;
            }
        }
        //第二个小圆点
        if (pointAngle == 180) {
            // 3 o'clock is placed at a fixed inset of strokeWidth from the right edge instead of
            // center + radius.
            ax = viewSize - strokeWidth;
            ay = viewSize / 2;
        }
        //第四象限
        if (pointAngle > 180 && pointAngle < 270){
            //切线水平弯延
            if (pointAngle >= 240) {
                // For progress between minValue and maxValue on the default 288-degree arc,
                // pointAngle peaks at 288 - 54 = 234, so there the else branch draws the arc's
                // end.
                ay = viewSize / 2 - strokeWidth / 2 + (float) Math.cos((270 - pointAngle) * (Math.PI / 180)) * radius;
                ax = viewSize / 2 - strokeWidth / 2 + (float) Math.sin((270 - pointAngle) * (Math.PI / 180)) * radius;
            }else{
                ax = viewSize / 2 - strokeWidth / 2 + (float) Math.sin((270 - pointAngle) * (Math.PI / 180)) * radius;
                ay = viewSize / 2 + (float) Math.cos((270 - pointAngle) * (Math.PI / 180)) * radius;
            }
        }
        //第三个小圆点
        if (pointAngle == 270) {
            ax = viewSize / 2;
            ay = viewSize - strokeWidth;
        }
        //第四象限

        if (pointAngle > 270) {
            // Reached only when finishedSweepAngle exceeds 324 degrees.
            ax = viewSize / 2 + strokeWidth / 2 - (float) Math.cos((360 - pointAngle) * (Math.PI / 180)) * radius;
            ay = viewSize / 2 - strokeWidth / 2 + (float) Math.sin((360 - pointAngle) * (Math.PI / 180)) * radius;
        }
        pos[0] = ax;
        pos[1] = ay;
        return pos;
    }

    /**
     * Each read falls back to the field's current value, so the initializers act as defaults, and
     * string attributes also fall back when empty; progress is stored without the rounding and
     * clamping of setProgress.
     */
    public void applyAttributes(TypedArray a) {
        showTopTexts=a.getBoolean(R.styleable.ZpProgress_zp_showLR,true);
        imageResId=a.getResourceId(R.styleable.ZpProgress_zp_img,0);
        // Read as a plain integer and converted from dp to px in onDraw.
        textMarginTop=a.getInteger(R.styleable.ZpProgress_zp_text_margin_top,0);
        finishedStrokeColor = a.getColor(R.styleable.ZpProgress_zp_finished_color, finishedStrokeColor);
        unfinishedStrokeColor = a.getColor(R.styleable.ZpProgress_zp_unfinished_color, unfinishedStrokeColor);
        textColor = a.getColor(R.styleable.ZpProgress_zp_text_color, textColor);
        minColor = a.getColor(R.styleable.ZpProgress_zp_min_color, minColor);
        normalColor = a.getColor(R.styleable.ZpProgress_zp_normal_color, normalColor);
        maxColor = a.getColor(R.styleable.ZpProgress_zp_max_color, maxColor);
        textSize = a.getDimension(R.styleable.ZpProgress_zp_text_size, textSize);
        pointSize = a.getDimension(R.styleable.ZpProgress_zp_point_size, pointSize);
        arcAngle = a.getFloat(R.styleable.ZpProgress_zp_angle, arcAngle);
        maxValue = a.getInt(R.styleable.ZpProgress_zp_max, maxValue);
        progress = a.getFloat(R.styleable.ZpProgress_zp_progress, progress);
        strokeWidth = a.getDimension(R.styleable.ZpProgress_zp_stroke_width, strokeWidth);
        suffixTextSize = a.getDimension(R.styleable.ZpProgress_zp_suffix_text_size, suffixTextSize);
        suffixText = TextUtils.isEmpty(a.getString(R.styleable.ZpProgress_zp_suffix_text)) ? suffixText : a.getString(R.styleable.ZpProgress_zp_suffix_text);
        suffixTextPadding = a.getDimension(R.styleable.ZpProgress_zp_suffix_text_padding, suffixTextPadding);
        bottomTextSize = a.getDimension(R.styleable.ZpProgress_zp_bottom_text_size, bottomTextSize);
        bottomText = TextUtils.isEmpty(a.getString(R.styleable.ZpProgress_zp_bottom_text)) ? bottomText : a.getString(R.styleable.ZpProgress_zp_bottom_text);
        bottomTextColor = a.getColor(R.styleable.ZpProgress_zp_bottom_text_color, bottomTextColor);
        padding = a.getDimension(R.styleable.ZpProgress_zp_padding, padding);
        topTextSize = a.getDimension(R.styleable.ZpProgress_zp_top_text_size, topTextSize);
        topTextColor = a.getColor(R.styleable.ZpProgress_zp_top_text_color, topTextColor);
        pointColor = a.getColor(R.styleable.ZpProgress_zp_point_color, pointColor);

        topLeftText = TextUtils.isEmpty(a.getString(R.styleable.ZpProgress_zp_top_left_text)) ? topLeftText : a.getString(R.styleable.ZpProgress_zp_top_left_text);
        topRightText = TextUtils.isEmpty(a.getString(R.styleable.ZpProgress_zp_top_right_text)) ? topRightText : a.getString(R.styleable.ZpProgress_zp_top_right_text);
    }

    /**
     * New paint objects are made on every call, including each invalidate, so changed fields are
     * picked up; onDraw still sets most colors and sizes itself before each use.
     */
    public void initPaints() {
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(unfinishedStrokeColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);




        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setStyle(Paint.Style.STROKE);


    }

    public void updateTextFromProgress() {
        text = String.valueOf(this.getProgress());
        invalidate();
    }


    public float getArcAngle() {
        return arcAngle;
    }

    public String getBottomText() {
        return bottomText;
    }

    public float getBottomTextSize() {
        return bottomTextSize;
    }

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }

    public int getMax() {
        return maxValue;
    }

    public float getProgress() {
        return progress;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public String getSuffixText() {
        return suffixText;
    }

    public float getSuffixTextPadding() {
        return suffixTextPadding;
    }

    public float getSuffixTextSize() {
        return suffixTextSize;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getUnfinishedStrokeColor() {
        return unfinishedStrokeColor;
    }

    /**
     * Paints are rebuilt before the redraw request, which the setters rely on to show new colors
     * and sizes.
     */
    @Override
    public void invalidate() {
        initPaints();
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Android angles run clockwise from 3 o'clock, so 270 is the top; with arcAngle 288 the
        // arc starts at 126 and ends at 54, symmetric about the top.
        float startAngle = 270 - arcAngle / 2;
        // Fraction of the range covered by progress times the sweep: with min -22 and max 60,
        // progress 0 gives 22/82 * 288 ≈ 77.3 degrees.
        float finishedSweepAngle = Math.abs((minValue - progress) / (minValue - maxValue)) * arcAngle;


        progressPaint.setColor(unfinishedStrokeColor);
        canvas.drawArc(arcRect, startAngle, arcAngle, false, progressPaint);
        progressPaint.setColor(finishedStrokeColor);

        // maxWidth equals arcAngle whenever minValue differs from maxValue; with defaults, normal
        // 35 gives 57/82 * 288 ≈ 200.2 degrees and low 10 gives 32/82 * 288 ≈ 112.4 degrees.
        float maxWidth = Math.abs((float) (minValue - maxValue) / (minValue - maxValue)) * arcAngle;
        float normalWidth = Math.abs((float) (minValue - normalThreshold) / (minValue - maxValue)) * arcAngle;
        float lowWidth = Math.abs((float) (minValue - lowThreshold) / (minValue - maxValue)) * arcAngle;
        // Every band starts at startAngle and each later one is shorter, so it paints over the
        // start of the one before, leaving three visible bands.
        progressPaint.setColor(maxColor);
        //覆盖顺序不能变
        canvas.drawArc(arcRect, startAngle, maxWidth, false, progressPaint);
        progressPaint.setColor(normalColor);
        canvas.drawArc(arcRect, startAngle, normalWidth, false, progressPaint);
        progressPaint.setColor(minColor);
        canvas.drawArc(arcRect, startAngle, lowWidth, false, progressPaint);

        // Drawn after the bands so the dot sits on top of them.
        drawIndicator(canvas, finishedSweepAngle);


        if (showTopTexts) {
            drawTopTexts(canvas);
        }


        // The icon is decoded and scaled to 20x20 dp on every draw; its top is getHeight()/3 minus
        // two thirds of its height in integer math, so height 300 and a 55 px icon give 100 - 18*2
        // = 64.
        if(imageResId!=0){
            Bitmap image = BitmapFactory.decodeResource(getResources(), imageResId);
            int height= (int) dpToPx(getResources(),20);
            int width= (int) dpToPx(getResources(),20);
            Bitmap b = scaleBitmap(image,width,height);
            if (b != null) {
                canvas.drawBitmap(b, getWidth() / 2 - b.getWidth() / 2, getHeight() / 3 - b.getHeight() / 3 * 2, imagePaint);
            }
        }
        // Rebuilt from rawProgress on every draw, replacing any value set through setText; a float
        // prints with a decimal, such as 20.0 or 23.5.
        text=""+rawProgress;
        if (rawProgress ==-1111) {
            text="--";
        }
        //设置中间文字
        if (!TextUtils.isEmpty(text)) {

            // Color follows the clamped progress: minColor only at or below minValue, maxColor
            // above normalThreshold, otherwise normalColor.
            textPaint.setColor(normalColor);
            if(progress<=minValue){
                textPaint.setColor(minColor);
            }
            if(progress>normalThreshold){
                textPaint.setColor(maxColor);
            }
            textPaint.setTextSize(textSize);
            int marginT= (int) dpToPx(getResources(),textMarginTop);

            // ascent is negative, so with ascent -50 and descent 10 the sum is -40 and the
            // baseline lands at height/2 + 20, centering the glyph box vertically before marginT
            // moves it down.
            float textHeight = textPaint.descent() + textPaint.ascent();
            float textBaseY=(getHeight() - textHeight) / 2.0f;
            float textBaseX = (getWidth() - textPaint.measureText(text)) / 2.0f;
            Timber.e("marginT=========="+marginT);
            canvas.drawText(text, textBaseX, textBaseY+marginT, textPaint);
            // 后缀紧跟在数值之后，需按数值字号测量宽度
            float textWidth = textPaint.measureText(text);
            textPaint.setTextSize(suffixTextSize);
            canvas.drawText(suffixText, textBaseX + textWidth, textBaseY+marginT, textPaint);
        }

        //设置底部文字
        if (bottomTextY == 0)
            bottomTextY = (getWidth() / 2.0f) * (float) (1 - Math.cos((360 - arcAngle) / 2 / 180 * Math.PI));


        if (!TextUtils.isEmpty(getBottomText())) {
            textPaint.setTextSize(bottomTextSize);
            textPaint.setColor(bottomTextColor);

            // Same centering as the value text, with the caption's glyph box centered on a line
            // bottomTextY above the bottom edge.
            float bottomTextBaseline = getHeight() - bottomTextY - (textPaint.descent() + textPaint.ascent()) / 2;

            canvas.drawText(getBottomText(), (getWidth() - textPaint.measureText(getBottomText())) / 2.0f, bottomTextBaseline, textPaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        viewSize = MeasureSpec.getSize(widthMeasureSpec);
        // Insetting by padding plus half the stroke keeps the stroke's outer edge inside the view;
        // the box spans the measured height while radius comes from the width.
        arcRect.set(strokeWidth / 2 + padding, strokeWidth / 2 + padding, viewSize - strokeWidth / 2 - padding, MeasureSpec.getSize(heightMeasureSpec) - strokeWidth / 2 - padding);
        //半径
        radius = viewSize / 2 - padding;
        // Sagitta of the bottom gap plus padding, which is the height of the line joining the arc
        // ends when the view is square: with a half gap of 36 degrees, 1 - cos 36 ≈ 0.191, radius
        // 120 gives 22.9, plus 30 gives 52.9.
        bottomTextY = radius * (float) (1 - Math.cos((360 - arcAngle) / 2 / 180 * Math.PI)) + padding;

    }


    public void setArcAngle(float arcAngle) {
        this.arcAngle = arcAngle;
        invalidate();
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    public void setBottomTextSize(float bottomTextSize) {
        this.bottomTextSize = bottomTextSize;
        invalidate();
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    /**
     * Zero and negative values are ignored and trigger no redraw.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.maxValue = max;
            invalidate();
        }
    }

    /**
     * Unlike setMax this accepts any value and requests no redraw, and the same holds for setMinV
     * and setNormalV; the change shows on the next draw, such as the one setProgress requests.
     */
    public void setMaxV(int max) {
        this.maxValue = max;

    }
    public void setMinV(int min) {
        this.minValue = min;

    }

    public void setNormalV(int normal) {
        this.normalThreshold = normal;

    }


    /**
     * The argument is in dp, while the padding attribute arrives in px from getDimension; arcRect
     * and radius come from onMeasure, so the arc follows the new padding only after the next
     * measure pass.
     */
    public void setPadding(float padding) {
        this.padding = dpToPx(getResources(), padding);
        invalidate();
    }

    public void setProgress(float progress) {
        DecimalFormat    df   = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        // "#.#" keeps at most one decimal, so 23.46 becomes 23.5; US symbols give the '.' and
        // digits Float.valueOf reads back in any locale. Only the upper bound is clamped, and
        // rawProgress keeps the unclamped value.
        this.progress =Float.valueOf(df.format(progress));
        this.rawProgress =Float.valueOf(df.format(progress));
        if (this.progress > getMax()) {
            this.progress = getMax();
        }
        invalidate();
    }

    /**
     * arcRect's inset uses strokeWidth in onMeasure, so the arc bounds change only after the next
     * measure pass.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        invalidate();
    }

    public void setSuffixTextPadding(float suffixTextPadding) {
        this.suffixTextPadding = suffixTextPadding;
        invalidate();
    }

    public void setSuffixTextSize(float suffixTextSize) {
        this.suffixTextSize = suffixTextSize;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public void setTopLeftText(String topLeftText) {
        this.topLeftText = topLeftText;
        invalidate();
    }

    public void setTopRightText(String topRightText) {
        this.topRightText = topRightText;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
        invalidate();
    }

    public ZPArcProgress(Context context) {
        this(context, null);
    }

    public ZPArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);


    }

    public ZPArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are applied before initPaints, which copies colors and sizes into the paints;
        // the TypedArray is recycled once read.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ZpProgress, defStyleAttr, 0);
        this.applyAttributes(attributes);
        attributes.recycle();
        initPaints();
    }

    /**
     * Overwrites the corner labels with the low and normal thresholds; min < low < normal < max
     * keeps the three bands in order, since each later band arc must be shorter to leave the
     * earlier one visible.
     */
    public void setThresholds(int min, int low,int normal, int max) {
        this.minValue = min;
        this.lowThreshold = low;
        this.normalThreshold = normal;
        this.maxValue = max;
        this.topLeftText = "" + low;
        this.topRightText = "" + normal;
        invalidate(); // 重新绘制视图
    }
}
