/*
 * Marker that shows a highlighted entry's Y value, formatted by NumberFormatter and followed by
 * the literal suffix "kw.h", in R.id.tvContent of R.layout.normal_markview.
 */
package com.dorbevia.device.activity.hsmart.area.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import com.base.ui.view.charting.highlight.Highlight;

import com.base.ui.view.charting.utils.MPPointF;

import format.NumberFormatter;

@SuppressLint("ViewConstructor")
public class PowerMarkerView extends MarkerView {

  public final TextView contentText;

  public PowerMarkerView(Context context) {
    super(context, R.layout.normal_markview);

    contentText = findViewById(R.id.tvContent);

  }

  // callbacks everytime the MarkerView is redrawn, can be used to update the
  // content (user-interface)
  @Override
  public void refreshContent(Entry e, Highlight highlight) {

    // Only the Y value is used; the text is replaced before super.refreshContent runs.
    contentText.setText(NumberFormatter.format(e.getY())+"kw.h");
    super.refreshContent(e, highlight);
  }

  @Override
  public MPPointF getOffset() {
    // For a 120 by 40 view this gives (-60, -40).
    return new MPPointF(-(getWidth() / 2), -getHeight());
  }
}
