/*
 * Handles a pick from the icon popup for one start-time row's start type. It stores the chosen
 * index at that row of the activity's start-type list, pushes the list into currentProgramData,
 * and updates the row's icon.
 */
package com.dorbevia.device.activity.ismart_a;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

public class IProgramDetailActivity$StartTimeAdapter$StartTypeClickListener$StartTypeChoiceListener implements ChoseImageListPop.ImageSelectListener {
  public final IProgramDetailActivity$StartTimeAdapter$StartTypeClickListener clickListener;

  public IProgramDetailActivity$StartTimeAdapter$StartTypeClickListener$StartTypeChoiceListener(
      IProgramDetailActivity$StartTimeAdapter$StartTypeClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onImageSelected(int position) {
    IProgramDetailActivity.getStartTypeList(clickListener.adapter.activity).set(clickListener.position, position);
    clickListener.adapter.activity.currentProgramData.setStartTypeArr(IProgramDetailActivity.getStartTypeList(clickListener.adapter.activity));
    // The picked index is also the index into irriModeIcons, the same array the popup listed, so
    // the icon shown matches the choice.
    clickListener.imageView.setImageResource(clickListener.adapter.activity.irriModeIcons[position]);
  }
}
