/*
 * Click listener for the start-type icon of one StartTimeAdapter row. It keeps the adapter, the
 * row position and the icon view. On click it opens ChoseImageListPop, anchored to that icon and
 * listing irriModeIcons, and passes the pick to a StartTypeChoiceListener.
 */
package com.dorbevia.device.activity.ismart_a;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;

public class IProgramDetailActivity$StartTimeAdapter$StartTypeClickListener implements View.OnClickListener {
  public final IProgramDetailActivity.StartTimeAdapter adapter;

  /**
   * Row index that the choice listener later overwrites in the start-type list.
   */
  public final int position;

  public final ImageView imageView;

  public IProgramDetailActivity$StartTimeAdapter$StartTypeClickListener(IProgramDetailActivity.StartTimeAdapter adapter,
      int position, ImageView imageView) {
    this.adapter = adapter;
    this.position = position;
    this.imageView = imageView;
  }

  @Override
  public void onClick(View v) {
    ChoseImageListPop.newInstance(adapter.activity)
        .setListener(new IProgramDetailActivity$StartTimeAdapter$StartTypeClickListener$StartTypeChoiceListener(this))
        .show(imageView, Arrays.asList(adapter.activity.irriModeIcons));
  }
}
