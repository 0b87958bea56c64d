/*
 * Applies a channel picked for channel A. The index is stored as a string in column 4 of the row
 * and that channel's name is shown. It is also recorded in useableChannelA so the confirm button
 * can compare it with channel B.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import picker.CheckListPopup;

class ChannelPickCallback implements CheckListPopup.OnItemSelectListener {
    public final ChannelClickListener channelClickListener;

    public ChannelPickCallback(ChannelClickListener channelClickListener) {
        this.channelClickListener = channelClickListener;
    }

    @Override
    public void onSelect(int index) {
        channelClickListener.element.set(4, "" + index);
        channelClickListener.tv2.setText(
                channelClickListener.itemAdapter.getOwner().channelList.get(index).getName());
        channelClickListener.itemAdapter.getOwner().useableChannelA=""+index;
    }
}
