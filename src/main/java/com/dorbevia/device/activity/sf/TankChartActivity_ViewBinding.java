/*
 * Assigns the six view fields of TankChartActivity by id and clears them again. The one-argument
 * constructor searches the activity window's decor view. findRequiredViewAsType fails when a view
 * is missing or has the wrong type, naming the field in its message. unbind nulls target before it
 * clears the views, so a second call throws.
 */
package com.dorbevia.device.activity.sf;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.ui.view.charting.charts.LineChart;
import com.dorbevia.device.R;

public class TankChartActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  public TankChartActivity target;

  @UiThread
  public TankChartActivity_ViewBinding(TankChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TankChartActivity_ViewBinding(TankChartActivity target, View source) {
    this.target = target;

    target.tvEcYsz = Utils.findRequiredViewAsType(source, R.id.tv_ec_ysz, "field 'tvEcYsz'", TextView.class);
    target.tvPhYsz = Utils.findRequiredViewAsType(source, R.id.tv_ph_ysz, "field 'tvPhYsz'", TextView.class);
    target.tvEcPjz = Utils.findRequiredViewAsType(source, R.id.tv_ec_pjz, "field 'tvEcPjz'", TextView.class);
    target.tvPhPjz = Utils.findRequiredViewAsType(source, R.id.tv_ph_pjz, "field 'tvPhPjz'", TextView.class);
    target.tvLlPjz = Utils.findRequiredViewAsType(source, R.id.tv_ll_pjz, "field 'tvLlPjz'", TextView.class);
    // chart is bound to the same id that initChart passes to findViewById for lineChart.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TankChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEcYsz = null;
    target.tvPhYsz = null;
    target.tvEcPjz = null;
    target.tvPhPjz = null;
    target.tvLlPjz = null;
    target.chart = null;
  }
}
