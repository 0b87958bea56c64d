/*
 * Applies a picked roller mode to P[1] of the activity's currentSegment. Automatic and forced are
 * stored as their picker index. The timed entry is stored as "3" and also points segmentData at
 * the roller's T list, toggles the segment panel and rebinds its rows. Either way the roller row
 * is rebound.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import picker.ChoicePickerPopup;

public class RollSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {
    public final RollItemClickListener itemListener;

    public RollSelectListener(RollItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onSelect(int position) {
        // Picking index 2 stores "3" and shows 定时的.
        if (position == 2) {//定时的
            itemListener.owner.currentSegment.set(1, "3");
            itemListener.textView.setText(itemListener.owner.modeNames[position]);
            itemListener.owner.rollAdapter.notifyDataSetChanged();

            // segmentData must be set before timeAdapter rebinds, since every panel row reads
            // segmentData.get(segmentIndex).
            itemListener.owner.segmentData = itemListener.owner.paramData.getParam().getSet()
                    .getROLL().get(itemListener.owner.rollIndex).getT();
            // Toggling also sets isPopupShowing, which pauses polling.
            itemListener.owner.togglePopupVisibility();
            itemListener.owner.timeAdapter.notifyDataSetChanged();
        } else {
            itemListener.owner.currentSegment.set(1, position + "");
            // Reads back the value just stored, so position 1 stores "1" and shows 强制的.
            itemListener.textView.setText(itemListener.owner.modeNames[Integer.parseInt(itemListener.owner.currentSegment.get(1))]);
            itemListener.owner.rollAdapter.notifyDataSetChanged();
        }
    }
}
