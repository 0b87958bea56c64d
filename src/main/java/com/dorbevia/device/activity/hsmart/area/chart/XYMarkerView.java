/*
 * Shows a highlighted entry's Y value, formatted by NumberFormatter and suffixed with "kw.h", in
 * R.id.tvContent of R.layout.custom_marker_view. The marker is offset by half its width to the
 * left and its full height up.
 */
package com.dorbevia.device.activity.hsmart.area.chart;

import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import com.base.ui.view.charting.highlight.Highlight;

import com.base.ui.view.charting.utils.MPPointF;

import format.NumberFormatter;

public class XYMarkerView extends MarkerView {

  public final TextView contentText;

  public XYMarkerView(Context context) {
    super(context, R.layout.custom_marker_view);

    contentText = findViewById(R.id.tvContent);

  }

  // callbacks everytime the MarkerView is redrawn, can be used to update the
  // content (user-interface)
  @Override
  public void refreshContent(Entry e, Highlight highlight) {

    // The text is replaced on each refresh before super.refreshContent is called; X and the
    // highlight are not used.
    contentText.setText(NumberFormatter.format(e.getY())+"kw.h");
    super.refreshContent(e, highlight);
  }

  @Override
  public MPPointF getOffset() {
    return new MPPointF(-(getWidth() / 2), -getHeight());
  }
}
