/*
 * Acts on the long-press menu for one unit. Choice 0 opens a two-field popup prefilled with the
 * unit's name and remark, whose confirm goes to UnitNameInputCallback. Choice 1 hands position,
 * list and layout to HomeFragment.delete for a confirmed delete. Other positions do nothing, and
 * all data comes from the wrapped UnitLongClickListener.
 */
package com.dorbevia.farmnet.fragment;

import com.dorbevia.farmnet.R;

import app.popup2.UnityMenuPopup;
import app.popup3.DualInputPopup;

public class UnitMenuClickListener implements UnityMenuPopup.UnityMenuListener {
    final UnitLongClickListener longClickListener;

    UnitMenuClickListener(UnitLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClickMenuPosition(int position) {
        switch (position) {
            case 0:
                // The popup is anchored at the item layout; the first field is the name and the
                // second the remark, matching the order UnitNameInputCallback sends them.
                DualInputPopup.create(longClickListener.fragment.getContext(),
                        longClickListener.fragment.getString(R.string.dybj))//
                        .setInput1Hint(longClickListener.fragment.getString(R.string.qsrdymc))//
                        .setInput2Hint(longClickListener.fragment.getString(R.string.qsrdybz))//
                        .setCallback(new UnitNameInputCallback(this)).show(longClickListener.layout, longClickListener.list.get(longClickListener.position).getName(), longClickListener.list.get(longClickListener.position).getRemark());
                break;
            case 1:
                longClickListener.fragment.delete(longClickListener.position, longClickListener.list, longClickListener.layout);
                break;
        }
    }
}
