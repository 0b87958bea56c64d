/*
 * Handles a pick from the icon popup for one start-time row's stop type. It stores the chosen
 * index at that row of the activity's stop-type list, pushes the list into currentProgramData, and
 * updates the row's icon.
 */
package com.dorbevia.device.activity.ismart_a;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

public class IProgramDetailActivity$StartTimeAdapter$StopTypeClickListener$StopTypeChoiceListener implements ChoseImageListPop.ImageSelectListener {
  public final IProgramDetailActivity$StartTimeAdapter$StopTypeClickListener clickListener;

  public IProgramDetailActivity$StartTimeAdapter$StopTypeClickListener$StopTypeChoiceListener(
      IProgramDetailActivity$StartTimeAdapter$StopTypeClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onImageSelected(int position) {
    IProgramDetailActivity.getStopTypeList(clickListener.adapter.activity).set(clickListener.position, position);
    clickListener.adapter.activity.currentProgramData.setStopTypeArr(IProgramDetailActivity.getStopTypeList(clickListener.adapter.activity));
    // Stop types use the same irriModeIcons array as start types, so the picked index maps to the
    // icon the popup showed.
    clickListener.imageView.setImageResource(clickListener.adapter.activity.irriModeIcons[position]);
  }
}
