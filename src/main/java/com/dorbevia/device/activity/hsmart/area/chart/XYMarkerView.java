package com.dorbevia.device.activity.hsmart.area.chart;

import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import f1.d_2;

import o1.h_2;

import format.NumberFormatter;

/**
 * Same content as PowerMarkerView, but inflated from custom_marker_view.
 */
public class XYMarkerView extends MarkerView {

  public final TextView contentText;

  public XYMarkerView(Context context) {
    super(context, R.layout.custom_marker_view);

    contentText = (TextView) findViewById(R.id.tvContent);

  }

  // callbacks everytime the MarkerView is redrawn, can be used to update the
  // content (user-interface)
  @Override
  public void refreshContent(Entry e, d_2 highlight) {

    contentText.setText(NumberFormatter.format(e.c())+"kw.h");
    super.refreshContent(e, highlight);
  }

  /**
   * Same offsets as PowerMarkerView: the negated half width and the negated full height.
   */
  @Override
  public h_2 getOffset() {
    return new h_2(-(getWidth() / 2), -getHeight());
  }
}
