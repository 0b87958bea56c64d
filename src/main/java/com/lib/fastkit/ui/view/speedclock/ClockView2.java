/*
 * Draws an animated circular gauge: a 270-degree progress arc between two 31-tick scales, speed
 * against maxSpeed on the left and speed2 against maxSpeed2 on the right, with three lines of text
 * in the middle. animateTo runs a 0–3000 animator whose value, kept in animProgress, decides in
 * onDraw which layers appear, so rings, arcs and ticks show up in stages. Along the way it calls
 * animateValues to fill the gauge to full and then back to empty, calls playFinishAnimation to
 * spin two white arcs, and at the end animates to the caller's values. animateValues interpolates
 * percent, speed, speed2 and timeText from their current values, and onMeasure must have set the
 * radii and center before drawing.
 */
package com.lib.fastkit.ui.view.speedclock;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import app.util2.DateUtils;

import java.text.DecimalFormat;

/**
 * onDraw reads percent, speed, speed2, timeText, topText and bottomText on each frame, so setting
 * these fields and calling invalidate() redraws the gauge without going through animateTo.
 */
public class ClockView2 extends View {

    //绘图工具
    public Paint backgroundPaint;
    public Paint titlePaint;
    public Paint tickPaint;
    public Paint.FontMetrics fontMetrics;
    public Paint ringPaint;
    public Paint arcPaint;
    public Paint progressPaint;

    //矩形
    public RectF backgroundRect;
    public RectF arcRect;
    public RectF progressRect;
    public RectF innerArcRect;

    //各种宽度的值
    public int strokeWidth = dpToPx(8);

    //UI文字
    public String topText = "";
    public String timeText = "00:00:00";
    public String targetTime = "12:00:00";
    public String bottomText = "";


    /**
     * Full-scale values of the two tick scales; the major ticks at the first, middle and last
     * positions are labelled 0, half and full scale.
     */
    public float maxSpeed = 200F;
    public float speed = 0F;
    public float maxSpeed2 = 5F;
    public float speed2 = 0F;

    /**
     * Progress in percent; drawProgressArc turns it into a sweep of percent*270/100 degrees, so
     * 100 fills the whole track.
     */
    public int percent = 0;

    public float centerX = 0;
    public float centerY = 0;
    public int innerPadding = dpToPx(20);
    public int ringGap = dpToPx(2);
    public int arcRadius = 0;
    public int textSpacing = dpToPx(12); // 进度弧半径与内圆半径之差
    public int innerCircleRadius = 0;

    /**
     * Thirty steps of 2.7 degrees span 81 degrees, the same sweep as the blue side arcs in
     * drawBackground. startAngle and endAngle place the two white arcs and are advanced by
     * playFinishAnimation.
     */
    public float tickAngle = 2.7f;
    public int startAngle = 100;
    public int endAngle = 280;

    /**
     * Measured size, used by drawBackground for the full-view rects.
     */
    public int width;
    public int height;

    public int radius;
    public int outerRadius;

    /**
     * decimalFormat gives one decimal for labels that are not whole numbers, integerFormat drops
     * the fraction, e.g. 2.5 and 100.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#0.0");
    public DecimalFormat integerFormat = new DecimalFormat("#0");

    /**
     * animProgress is compared with fixed thresholds in onDraw, and text is shown only when it
     * equals 3000. The reached flags make each once-only step of animateTo and animateValues run
     * once per animateTo call; they start true, so calling animateValues alone does not trigger
     * the return-to-empty pass.
     */
    public int animProgress = 0;  // 动画进度 (0~3000)
    public boolean reachedMid = true;  // 是否已过中点
    public boolean reachedStart = true;
    public boolean reachedEnd = true;
    public boolean animationFinished = false; // 动画是否完成的标志

    public ClockView2(Context context) {
        this(context, null);
    }

    public ClockView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Colours and tick stroke widths are set again in the draw methods, so the settings here are
     * defaults. fontMetrics is taken at tickPaint's 10dp text size and reused to center every tick
     * label.
     */
    public final void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStrokeWidth(strokeWidth);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE); // 设置为描边样式：绘制弧线轮廓
        arcPaint.setStrokeWidth(dpToPx(4));
        arcPaint.setStrokeCap(Paint.Cap.ROUND); // 设置线段端点

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE); // 设置为描边样式：绘制弧线轮廓
        progressPaint.setStrokeWidth(dpToPx(8));
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 设置线段端点

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE); // 设置为描边样式：绘制弧线轮廓
        ringPaint.setStrokeWidth(dpToPx(8));
        ringPaint.setStrokeCap(Paint.Cap.ROUND); // 设置线段端点

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setTextSize(dpToPx(10));
        tickPaint.setTextAlign(Paint.Align.CENTER); // 关键：设置文字中心对齐
        tickPaint.setStrokeCap(Paint.Cap.ROUND); // 设置线段端点
        fontMetrics = tickPaint.getFontMetrics();

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Without an exact size the size comes from the radius of the previous measure pass;
            // radius is 0 before the first pass, so the first wrap_content measure yields only the
            // padding.
            width = radius * 2 + getPaddingLeft() + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = radius * 2 + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
        // The gauge radius is half the smaller content side, and the center sits radius in from
        // the left and top padding, so in a non-square view the gauge hugs the top-left of the
        // content area.
        radius = Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        outerRadius = radius - strokeWidth / 2 - innerPadding;
        // Divides by 10 before multiplying: with radius 150, strokeWidth 8 and innerPadding 20 at
        // density 1, outerRadius is 126, arcRadius 12*6 = 72 rather than 75, and innerCircleRadius
        // 72 - 12 = 60.
        arcRadius = outerRadius / 10 * 6;
        innerCircleRadius = arcRadius - textSpacing;
        centerX = getPaddingLeft() + radius;
        centerY = getPaddingTop() + radius;
    }

    /**
     * Layers are gated by animProgress: inner disc after 100, track and progress arc after 200,
     * blue disc after 300, shadowed outer disc after 600, side arcs after 800, ticks after 1200,
     * white arcs after 2500 until playFinishAnimation ends, texts at 3000. drawBackground must run
     * first because it leaves the canvas translated to the center, which ticks, inner disc and
     * texts rely on.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        if (animProgress > 1200) {
            drawLeftTicks(canvas, outerRadius - ringGap);
            drawRightTicks(canvas, outerRadius - ringGap);
        }
        drawProgressArc(canvas);
        if (animProgress == 3000) {
            drawTexts(canvas);
        }
    }

    //绘制背景
    public final void drawBackground(Canvas canvas) {
        // The shadow is set on each call but cleared only after the outer disc is drawn, so while
        // animProgress is between 301 and 600 the blue inner disc carries the shadow.
        backgroundPaint.setShadowLayer(10, 0, 0, Color.parseColor("#3C3F41"));
        // 1. 创建矩形
        backgroundRect = new RectF(0, 0, width, height);
        innerArcRect = new RectF(10, 10, width - 10, height - 10);

        backgroundPaint.setColor(Color.parseColor("#A5A5A5"));
        // Circles are drawn at (0,0) once the origin is moved to the gauge center.
        canvas.translate(centerX, centerY);

        backgroundPaint.setColor(Color.parseColor("#6E8AC7"));
        if (animProgress > 600) {
            canvas.drawCircle(0, 0, radius - 10, backgroundPaint); // 用 (0,0) 画外圆
            backgroundPaint.setShadowLayer(0, 0, 0, Color.parseColor("#3C3F41"));
        }

        backgroundPaint.setColor(Color.parseColor("#385EB0"));
        if (animProgress > 300) {
            canvas.drawCircle(0, 0, outerRadius + ringGap, backgroundPaint); // 用 (0,0) 画内圆
        }

        // Back to view coordinates, since the arc rects below are built from centerX and centerY
        // directly.
        canvas.translate(-centerX, -centerY);

        backgroundPaint.setColor(Color.parseColor("#3C3F41"));
        // The side arcs run from 135 to 216 degrees and from 45 back to -36 degrees, the same
        // spans as the left and right tick scales.
        arcRect = new RectF(centerX - radius + innerPadding + ringGap, centerY - radius + innerPadding + ringGap, centerX + radius - innerPadding - ringGap, centerY + radius - innerPadding - ringGap);
        if (animProgress > 800) {
            arcPaint.setColor(Color.parseColor("#169ADF"));
            // 绘制左侧弧形（向下凸起）
            canvas.drawArc(arcRect, 135, 81, false, arcPaint);
            // 绘制右侧弧形（向下凸起）
            canvas.drawArc(arcRect, 45, -81, false, arcPaint);
        }

        // The 70-degree white arcs use innerArcRect, 10px inside the view bounds, and disappear
        // once playFinishAnimation sets animationFinished.
        if (animProgress > 2500 && !animationFinished) {
            arcPaint.setColor(Color.parseColor("#F8F8FF"));
            canvas.drawArc(innerArcRect, startAngle, 70, false, arcPaint);
            canvas.drawArc(innerArcRect, endAngle, 70, false, arcPaint);
        }

        // 切换回中心
        canvas.translate(centerX, centerY);

    }

    //绘制左侧刻度
    public final void drawLeftTicks(Canvas canvas, int ringRadius) {
        // 计算在总共31个刻度中，比例为 speed/maxSpeed 的刻度数量
        int filledTicks = (int) (speed * 31F / maxSpeed);


        // 保存画布状态
        canvas.save();

        // 旋转画布到第一个刻度的位置
        canvas.rotate(-45);

        // 绘制31个刻度
        for (int i = 0; i < 31; i++) {

            // filledTicks is the share of 31 ticks the speed covers: speed 100 of 200 gives
            // (int)15.5 = 15, and the <= test colours ticks 0 to 15 blue, so tick 0 is blue even
            // at speed 0.
            if (i <= filledTicks) {
                // 填充刻度（蓝色）
                tickPaint.setColor(Color.parseColor("#169ADF"));
            } else {
                // 未填充刻度（白色）
                tickPaint.setColor(Color.parseColor("#ffffff"));
            }

            // 绘制刻度线
            if (i % 15 == 0) {
                // Major ticks fall at i = 0, 15 and 30 and reach 8dp further out than minor ticks.
                // Lines lie on the negative x axis, so after the -45 degree start tick 0 sits at
                // 135 degrees (lower left) and tick 30 at 216 degrees (upper left).
                tickPaint.setStrokeWidth(6);
                canvas.drawLine(-ringRadius, 0, -(ringRadius - strokeWidth - dpToPx(10)), 0, tickPaint);
                float speed = maxSpeed * i / 30f;
                // One decimal is used only when maxSpeed*i is not a multiple of 30: with maxSpeed
                // 200, i = 15 gives 3000 % 30 = 0 and the label "100M".
                drawLeftLabel(canvas, (maxSpeed * i % 30f != 0 ? decimalFormat.format(speed) : integerFormat.format(speed)) + "M", dpToPx(6) + ringRadius);
            } else {
                tickPaint.setStrokeWidth(5);
                canvas.drawLine(-ringRadius + dpToPx(8), 0, -(ringRadius - strokeWidth - dpToPx(10)), 0, tickPaint);
            }

            // 旋转画布准备绘制下一个刻度（每次 tickAngle 度）
            canvas.rotate(tickAngle);
        }

        // 恢复画布状态
        canvas.restore();
    }

    //绘制左侧刻度文字
    public final void drawLeftLabel(Canvas canvas, String label, int ringRadius) {
        canvas.save();
        // The label center is placed R - strokeWidth - 15dp - half the label width from the center
        // along the tick's axis, where R is the radius passed in, 6dp beyond the ticks; the -90
        // degree turn then lays the text across that axis.
        canvas.translate(-(int) (ringRadius - strokeWidth - dpToPx(15) - tickPaint.measureText(label) / 2), 0);
        canvas.rotate(-90);
        // v equals -(top + bottom) / 2, so using it as the baseline centers the glyphs vertically
        // on the anchor point.
        float v = ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom;
        int y = (int) (0f + v);
        canvas.drawText(label, 0, y, tickPaint);
        canvas.restore();
    }

    //绘制右侧刻度
    public final void drawRightTicks(Canvas canvas, int outerRadius) {
        // 计算在总共31个刻度中，比例为 speed2/maxSpeed2 的刻度数量
        int filledTicks = (int) (speed2 * 31F / maxSpeed2);

        // 保存画布状态
        canvas.save();

        // 旋转画布到第一个刻度的位置
        canvas.rotate(45);

        // 绘制31个刻度
        for (int i = 0; i < 31; i++) {

            // With the default maxSpeed2 of 5, speed2 2.5 gives (int)15.5 = 15, so ticks 0 to 15
            // are blue.
            if (i <= filledTicks) {
                // 填充刻度（蓝色）
                tickPaint.setColor(Color.parseColor("#169ADF"));
            } else {
                // 未填充刻度（白色）
                tickPaint.setColor(Color.parseColor("#ffffff"));
            }

            // 绘制刻度线
            if (i % 15 == 0) {
                tickPaint.setStrokeWidth(6);
                // Lines lie on the positive x axis and each step turns by -tickAngle from +45
                // degrees, so this scale runs from 45 degrees (lower right) up to -36 degrees,
                // mirroring the left one.
                canvas.drawLine(outerRadius, 0, outerRadius - strokeWidth - dpToPx(10), 0, tickPaint);
                float speed2 = maxSpeed2 * i / 30f;
                // With maxSpeed2 5, i = 15 gives 75 % 30 = 15, not zero, so the middle label is
                // "2.5M/S"; i = 30 gives 150 % 30 = 0 and "5M/S".
                drawRightLabel(canvas, (maxSpeed2 * i % 30f != 0 ? decimalFormat.format(speed2) : integerFormat.format(speed2)) + "M/S", dpToPx(6) + outerRadius);
            } else {
                tickPaint.setStrokeWidth(5);
                canvas.drawLine(outerRadius - dpToPx(8), 0, outerRadius - strokeWidth - dpToPx(10), 0, tickPaint);
            }

            // 旋转画布准备绘制下一个刻度（每次 tickAngle 度）
            canvas.rotate(-tickAngle);
        }

        // 恢复画布状态
        canvas.restore();
    }

    //绘制右侧刻度文字
    public final void drawRightLabel(Canvas canvas, String label, int outerRadius) {
        canvas.save();
        // Mirror of drawLeftLabel, with a positive offset and a +90 degree turn.
        canvas.translate((int) (outerRadius - strokeWidth - dpToPx(15) - tickPaint.measureText(label) / 2), 0);
        canvas.rotate(90);
        float v = ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom;
        int y = (int) (0f + v);
        canvas.drawText(label, 0, y, tickPaint);
        canvas.restore();
    }

    // 绘制进度圆弧
    public final void drawProgressArc(Canvas canvas) {
        canvas.save();
        // Undoing the centering left by drawBackground lets progressRect use view coordinates;
        // restore afterwards brings the centered origin back.
        canvas.translate(-centerX, -centerY);

        // After the center translation is undone, this rect is in view coordinates, centered at
        // (centerX, centerY).
        progressRect = new RectF(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        // The dark track spans 270 degrees from 135, leaving a 90-degree gap at the bottom, and
        // the progress arc is drawn over it from the same start.
        ringPaint.setColor(Color.parseColor("#254FAB"));
        ringPaint.setStyle(Paint.Style.STROKE);
        if (animProgress > 200)
            canvas.drawArc(progressRect, 135, 270, false, ringPaint);

        // The colour is chosen before the sweep is drawn; the shader and SRC_ATOP mode stay on
        // progressPaint for later frames.
        setShaderPaint(percent);

        // 绘制进度弧（270度弧，从135度开始）
        int sweepAngle = (percent * 270) / 100; // 0%-100% 对应 0-270度
        // Integer math: percent 50 gives 13500 / 100 = 135 degrees.
        if (animProgress > 200)
            canvas.drawArc(progressRect, 135, sweepAngle, false, progressPaint);

        canvas.restore();

        // Drawn after restore, so (0,0) is the gauge center; innerCircleRadius is textSpacing
        // smaller than arcRadius, leaving a gap between this disc and the progress arc.
        if (animProgress > 100) {
            ringPaint.setStyle(Paint.Style.FILL); // 设置为填充样式：绘制实心圆
            ringPaint.setColor(Color.parseColor("#18357B")); // 填充颜色
            canvas.drawCircle(0, 0, innerCircleRadius, ringPaint);
        }

    }

    /**
     * The parameter shadows the percent field. A sweep gradient is keyed to the angle around the
     * gauge center, position 0 at 3 o'clock growing clockwise, so colours stay fixed on screen
     * while the arc grows over them: from 20 to 60 percent the arc from 135 degrees is purple up
     * to 180 degrees (0.5) and blends to blue by 252 degrees (0.7).
     */
    private void setShaderPaint(double percent) {
        int purpleColor = Color.parseColor("#883DFE");
        int blueColor = Color.parseColor("#4E77FF");
        int cyanColor = Color.parseColor("#0BB0FF");

        // Once a shader is set it overrides this colour, so plain purple shows only while
        // progressPaint has never had a shader.
        progressPaint.setColor(purpleColor);
        progressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        // 根据百分比范围设置不同的 Shader
        if (percent >= 0.0 && percent <= 20.0) {
            // 0~20：不设置渐变，保留当前 Shader
        } else if (percent > 20.0 && percent <= 60.0) {
            int[] colors = {purpleColor, blueColor};
            float[] positions = {0.5f, 0.7f};

            SweepGradient shader = new SweepGradient(centerX, centerY, colors, positions);
            progressPaint.setShader(shader);
        } else if (percent > 60.0) {
            // The arc's end past 0 degrees, up to 45, lies before the first stop at 0.2 and is
            // drawn cyan; the stops at 0.9 and 1.0 keep the upper right cyan too.
            int[] colors = {cyanColor, purpleColor, purpleColor, blueColor, cyanColor, cyanColor};
            float[] positions = {0.2f, 0.4f, 0.5f, 0.7f, 0.9f, 1f};

            SweepGradient shader = new SweepGradient(centerX, centerY, colors, positions);
            progressPaint.setShader(shader);
        }
    }

    //绘制文字
    public final void drawTexts(Canvas canvas) {
        // With (0,0) at the gauge center, the top text sits 16dp above it, the time's baseline
        // 10dp below, and the bottom text two thirds of the radius below.
        titlePaint.setColor(Color.parseColor("#ffffff"));
        titlePaint.setTextSize(dpToPx(12));
        canvas.drawText(topText, 0, -dpToPx(16), titlePaint);

        titlePaint.setTextSize(dpToPx(18));
        canvas.drawText(timeText, 0, dpToPx(10), titlePaint);

        titlePaint.setTextSize(dpToPx(14));
        canvas.drawText(bottomText, 0, radius * 2 / 3, titlePaint);

    }

    //dp转px
    public int dpToPx(int dp) {
        // The cast truncates, so 5dp at density 1.5 gives 7.5, stored as 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    //sp转px
    public int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * 一键触发完整动画流程
     *
     * @param fromTime     要显示的时间
     * @param targetTime   满进度对应的时间
     * @param topText      顶部文字
     * @param bottomText   底部文字
     * @param speed        目标速度
     * @param speed2       目标次级速度
     * @param duration     最终数值动画时长（毫秒）
     */
    public void animateTo(String fromTime, String targetTime, String topText, String bottomText, float speed, float speed2, int duration) {
        // 重置状态
        reachedMid = false;
        // Clearing the flags re-arms the once-only steps below, including the return-to-empty pass
        // in animateValues' end listener.
        reachedStart = false;
        reachedEnd = false;
        this.topText = "";
        this.timeText = "00:00:00";
        this.targetTime = "12:00:00";
        this.bottomText = "";
        this.maxSpeed = 200F;
        this.speed = 0F;
        this.maxSpeed2 = 5F;
        this.speed2 = 0F;
        this.percent = 0;

        // 创建一个ValueAnimator来驱动整个动画
        ValueAnimator animator = ValueAnimator.ofInt(0, 3000);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every frame updates the stage, but this listener invalidates only below 1300 and
                // above 2500; in between, redraws come from the animators started here.
                animProgress = (int) animation.getAnimatedValue(); // 0~3000

                timber.log.Timber.e("ANIMATION=" + animProgress);

                // 1. 进度小于1300时持续重绘
                if (animProgress < 1300) {
                    invalidate(); // 触发重绘
                }

                // 2. 中点检测
                if (animProgress >= 1300 && animProgress <= 1400 && !reachedMid) {
                    // 时间和速度拨满
                    animateValues("12:00:00", "12:00:00", "", "", 200F, 5F, 500);
                    // Set after the call, so the fill starts on the first frame inside the
                    // 1300–1400 window only; equal from and to make percent 100, with speeds 200
                    // and 5. When it ends, its end listener starts the return to empty because
                    // reachedStart is still false.
                    reachedMid = true;
                }

                // 3. 进度大于2500时再次触发重绘
                if (animProgress > 2500) {
                    invalidate(); // 触发重绘
                }

                // 4. 结束检测：播放旋转弧线动画
                if (animProgress > 2600 && !reachedEnd) {
                    // Started once when progress passes 2600; it spins the white arcs shown after
                    // 2500 and hides them when it ends.
                    playFinishAnimation();
                    reachedEnd = true;
                }

                // 5. 动画结束后显示传入的数据
                if (animProgress == 3000) {
                    // The caller's values are animated from the current percent, speeds and time
                    // text over the caller's duration.
                    animateValues(fromTime, targetTime, topText, bottomText, speed, speed2, duration);
                }
            }
        });

        // The accelerate-decelerate curve spaces the thresholds unevenly in time: progress moves
        // slowly near 0 and 3000 and fastest around 1500.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(3000); // 总时长3秒
        animator.start();
    }


    public void animateValues(String from, String to, String currentSpeedText, String nextSpeedText, float currentSpeed, float currentNextSpeed, int duration) {
        // Texts switch at once; only percent, speed, speed2 and timeText are interpolated, each
        // from the value it has now.
        targetTime = to;
        topText = currentSpeedText;
        bottomText = nextSpeedText;
        int startPercent = percent;
        // Percent is the ratio of the two parsed times: if from parses to half of to, endPercent
        // is 50. A to of zero makes the float division infinite or NaN, which the int cast turns
        // into Integer.MAX_VALUE or 0.
        int endPercent = (int) ((float) DateUtils.parseHmsInt(from) / DateUtils.parseHmsInt(to) * 100f);
        float startSpeed = speed;
        float startNextSpeed = speed2;
        String startTimeText = timeText;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // 动态更新每个值
                if (startPercent - endPercent > 0) {
                    // Both branches compute start + (end - start) * value; from 0 to 50 at value
                    // 0.5 gives 25. The speeds and the time use the same form.
                    percent = (int) (startPercent - (startPercent - endPercent) * value);
                } else {
                    percent = (int) (startPercent + (endPercent - startPercent) * value);
                }

                if (startSpeed - currentSpeed > 0) {
                    speed = (startSpeed - (startSpeed - currentSpeed) * value);
                } else {
                    speed = (startSpeed + (currentSpeed - startSpeed) * value);
                }
                if (startNextSpeed - currentNextSpeed > 0) {
                    speed2 = (startNextSpeed - (startNextSpeed - currentNextSpeed) * value);
                } else {
                    speed2 = (startNextSpeed + (currentNextSpeed - startNextSpeed) * value);
                }
                // The time is interpolated in its parsed integer form and formatted back with
                // DateUtils on each frame.
                if (DateUtils.parseHmsInt(startTimeText) - DateUtils.parseHmsInt(from) > 0) {
                    int seconds = (int) (DateUtils.parseHmsInt(startTimeText) - (DateUtils.parseHmsInt(startTimeText) - DateUtils.parseHmsInt(from)) * value);
                    timeText = DateUtils.formatTimeOfDayInt(seconds);
                } else {
                    int seconds = (int) (DateUtils.parseHmsInt(startTimeText) + (DateUtils.parseHmsInt(from) - DateUtils.parseHmsInt(startTimeText)) * value);
                    timeText = DateUtils.formatTimeOfDayInt(seconds);
                }

                // 触发界面重绘，需要确保绘制代码也使用了对应的新属性值
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the first run to end after animateTo finds reachedStart false, so the fill
                // chains into a single 500ms return to the empty gauge, and that return stops
                // here.
                if (!reachedStart) {
                    animateValues("00:00:00", "12:00:00", "", "", 0f, 0f, 500);
                    reachedStart = true;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();

    }


    public void playFinishAnimation() {
        // Clearing the flag makes drawBackground show the white arcs again while progress is above
        // 2500.
        animationFinished = false;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // 旋转内侧两段弧线
                startAngle += 10;
                // Each frame moves both arcs 10 degrees regardless of the animated value, so spin
                // speed follows the frame rate. From the defaults 100 and 280 in steps of 10, both
                // land exactly on 360 and wrap to 0.
                endAngle += 10;
                if (startAngle >= 360) {
                    startAngle = 0;
                }
                if (endAngle >= 360) {
                    endAngle = 0;
                }
                // 触发界面重绘，需要确保绘制代码也使用了对应的新属性值
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the white arcs from the next redraw on.
                animationFinished = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // One repeat runs the spin twice at 500ms each, so onAnimationEnd fires after about
        // 1000ms.
        animator.setRepeatCount(1);
        animator.setDuration(500);
        animator.start();

    }

}
