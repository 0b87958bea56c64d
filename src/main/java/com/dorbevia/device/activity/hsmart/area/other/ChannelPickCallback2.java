/*
 * Applies a channel picked for channel B. The index is stored as a string in column 5 of the row
 * and that channel's name is shown. It is also recorded in useableChannelB so the confirm button
 * can compare it with channel A.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import picker.CheckListPopup;

class ChannelPickCallback2 implements CheckListPopup.OnItemSelectListener {
    public final ChannelClickListener2 channelClickListener;

    public ChannelPickCallback2(ChannelClickListener2 channelClickListener) {
        this.channelClickListener = channelClickListener;
    }

    @Override
    public void onSelect(int index) {
        channelClickListener.element.set(5, "" + index);
        channelClickListener.tv2.setText(
                channelClickListener.itemAdapter.getOwner().channelList.get(index).getName());
        channelClickListener.itemAdapter.getOwner().useableChannelB=""+index;
    }
}
