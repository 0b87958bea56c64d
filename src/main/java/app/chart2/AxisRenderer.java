package app.chart2;

import static java.lang.Math.abs;
import static java.lang.Math.ceil;
import static java.lang.Math.floor;
import static java.lang.Math.log10;
import static java.lang.Math.pow;

import com.base.ui.view.charting.renderer.Renderer;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.base.ui.view.charting.components.AxisBase;
import com.base.ui.view.charting.utils.MPPointD;
import com.base.ui.view.charting.utils.Transformer;
import com.base.ui.view.charting.utils.Utils;
import com.base.ui.view.charting.utils.ViewPortHandler;

/**
 * Baseclass of all axis renderers.
 */
public abstract class AxisRenderer extends Renderer {

  /** paint for the grid lines */
  public Paint gridPaint;

  public Paint tickPaint;

  public Paint axisPaint;

  public Paint fillPaint;

  /** transformer for this axis */
  public Transformer transform;

  public AxisBase settings;


  public AxisRenderer(ViewPortHandler viewPortHandler,
                      Transformer trans, AxisBase axis) {
    super(viewPortHandler);

    this.transform = trans;
    this.settings = axis;
    // viewport comes from the superclass. Without one, no paints are created and the getters
    // return null.
    if (viewport != null) {

      fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      // create the grid paint
      gridPaint = new Paint();
      gridPaint.setColor(Color.GRAY);
      gridPaint.setStrokeWidth(1f);
      gridPaint.setStyle(Paint.Style.STROKE);
      gridPaint.setAlpha(90);
      // create the axis paint
      axisPaint = new Paint();
      axisPaint.setColor(Color.BLACK);
      axisPaint.setStrokeWidth(1f);
      axisPaint.setStyle(Paint.Style.STROKE);
      tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      tickPaint.setStyle(Paint.Style.STROKE);
    }

  }

  /**
   * Computes the axis values.
   *
   * @param min - the minimum value in the data object for this axis
   * @param max - the maximum value in the data object for this axis
   */
  public void computeRange(float min, float max, boolean inverted) {

    ViewPortHandler viewPortHandler = viewport;
    // Only when zoomed past 10x and not fully zoomed out, the range is replaced by the values at
    // the content's bottom and top edges, so the ticks match the visible part.
    if (viewPortHandler != null &&
        viewPortHandler.getScaleX() > 10 && !viewPortHandler.isFullyZoomedOut()) {

      MPPointD p1 = transform.getValuesByTouchPoint(viewPortHandler.getContentLeft(), viewPortHandler.getContentTop());
      MPPointD p2 = transform.getValuesByTouchPoint(viewPortHandler.getContentLeft(), viewPortHandler.getContentBottom());

      if (!inverted) {
        min = (float) p2.y;
        max = (float) p1.y;
      } else {
        min = (float) p1.y;
        max = (float) p2.y;
      }
      // The points are pooled. Once y has been read they are handed back and must not be used
      // again.
      MPPointD.recycle(p1);
      MPPointD.recycle(p2);
    }
    //认为经过上步骤后，最大值和最小值会发生改变  去调用一次function  计算刻度线位置
    computeTicks(min, max);
  }

  public void computeTicks(float min, float max) {

    // calculate the starting and entry point of the y-labels (depending on
    // zoom / contentrect bounds)

    int labelCount = settings.getLabelCount();
    double rangeModify = abs(max - min);

    // No labels, an empty range or an infinite range leave zero entries.
    if (labelCount == 0 || rangeModify <= 0 || Double.isInfinite(rangeModify)) {
      settings.entries = new float[]{};
      settings.centeredEntries = new float[]{};
      settings.entryCount = 0;
      return;
    }

    double interval = Utils.nicenNumber(rangeModify / (double) labelCount);

    if (settings.isGranularityEnabled() && interval < settings.getGranularity()) {
      interval = settings.getGranularity();
    }

    // Normalize interval
    double intervalMagnitude = Utils.nicenNumber(pow(10, (int) log10(interval)));
    // For example, magnitude 10 and interval 70 give digit 7, so the interval becomes 100.
    int intervalSigDigit = (int) (interval / intervalMagnitude);
    if (intervalSigDigit > 5) {
      // Use one order of magnitude higher, to avoid intervals like 0.9 or
      // 90
      // if it's 0.0 after floor(), we use the old value
      interval = floor(10 * intervalMagnitude) == 0.0 ? interval : floor(10 * intervalMagnitude);
    }

    boolean centeringEnabled = settings.isCenterLabels();

    int n = centeringEnabled ? 1 : 0;

    // force label count
    if (settings.isForceLabels()) {

      // Forced labels include both ends: min 0, max 100 and 5 labels give interval 25 and entries
      // 0, 25, 50, 75, 100.
      interval = (float) rangeModify / (float) (labelCount - 1);

      // Ensure stops contains at least numStops elements.
      settings.entryCount = labelCount;

      // The arrays only grow and may be longer than needed, so readers must stop at entryCount.
      if (settings.entries.length < labelCount) {
        // Ensure stops contains at least numStops elements.
        settings.entries = new float[labelCount];
      }

      float v = min;

      for (int i = 0; i < labelCount; i++) {
        settings.entries[i] = v;
        v += interval;
      }

      n = labelCount;

      // no forced count
    } else {

      // first is the smallest multiple of interval not below min, and last is the largest not
      // above max. For example, min 3, max 47 and interval 10 give 10 to 40, four entries.
      double first = interval == 0.0 ? 0.0 : ceil((double) min / interval) * interval;

      if (centeringEnabled) {
        // Centering starts one interval early and n starts at 1, which adds one label.
        first -= interval;
      }

      double last = interval == 0.0 ? 0.0 : Utils.roundToPrecision(floor((double) max / interval) * interval);

      double f;
      int i;
      if (interval != 0.0 && last != first) {
        for (f = first; f <= last; f += interval) {
          ++n;
        }
      } else if (last == first && 0 == n) {
        n = 1;
      }

      settings.entryCount = n;

      if (settings.entries.length < n) {
        // Ensure stops contains at least numStops elements.
        settings.entries = new float[n];
      }

      for (f = first, i = 0; i < n; f += interval, ++i) {

        if (f == 0.0)
          f = 0.0; // Fix for negative zero case (Where value == -0.0,
        // and 0.0 == -0.0)

        settings.entries[i] = (float) f;
      }

    }

    // set decimals
    if (interval < 1) {
      // For example, interval 0.05 gives ceil(1.30) = 2 decimals.
      settings.decimals = (int) ceil(-log10(interval));
    } else {
      settings.decimals = 0;
    }

    if (centeringEnabled) {

      if (settings.centeredEntries.length < n) {
        settings.centeredEntries = new float[n];
      }

      // Centered labels sit half an interval after each entry, for example 5 after it for interval
      // 10.
      float offset = ((float) interval) / 2f;

      for (int i = 0; i < n; i++) {
        settings.centeredEntries[i] = settings.entries[i] + offset;
      }
    }

  }

  /**
   * Draws the axis labels on the specified canvas
   *
   * @param c
   */
  public abstract void drawLabels(Canvas c);

  /**
   * Draws the grid lines belonging to the axis.
   *
   * @param c
   */
  public abstract void drawGridLines(Canvas c);

  /**
   * Draws the line that goes alongside the axis.
   *
   * @param c
   */
  public abstract void drawAxis(Canvas c);

  public abstract void drawOverlays(Canvas c);


  public Paint getFillPaint() {
    return fillPaint;
  }

  public Paint getAxisPaint() {
    return axisPaint;
  }

  public Paint getGridPaint() {
    return gridPaint;
  }

  public Transformer getTransform() {
    return transform;
  }

}
