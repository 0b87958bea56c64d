package com.dorbevia.device.activity.hsmart_c.chart;

import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import com.base.ui.view.charting.highlight.Highlight;

import com.base.ui.view.charting.utils.MPPointF;

import format.NumberFormatter;

/**
 * Same energy tooltip as C_PowerMarkerView but on R.layout.custom_marker_view; both layouts need a
 * TextView with id tvContent.
 */
public class C_XYMarkerView extends MarkerView {

  public final TextView contentView;

  public C_XYMarkerView(Context context) {
    super(context, R.layout.custom_marker_view);
    contentView = (TextView) findViewById(R.id.tvContent);
  }

  // callbacks everytime the MarkerView is redrawn, can be used to update the
  // content (user-interface)
  @Override
  public void refreshContent(Entry e, Highlight highlight) {
    // Text is set before super so the resized content is laid out.
    contentView.setText(NumberFormatter.formatEnergy(e.getY()) + "kw.h");
    super.refreshContent(e, highlight);
  }

  @Override
  public MPPointF getOffset() {
    // Horizontally centred, bottom edge on the point.
    return new MPPointF(-(getWidth() / 2), -getHeight());
  }
}
