/*
 * Handles a long press on a unit card: it vibrates briefly and shows UnityMenuPopup at the card,
 * whose choices go to UnitMenuClickListener. Its fields hold the fragment, the adapter's list and
 * position and the card's views, which the menu, input and edit callbacks later read back through
 * this object.
 */
package com.dorbevia.farmnet.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.dorbevia.home.bean.GetUnitList;

import java.util.List;

import app.popup2.UnityMenuPopup;

class UnitLongClickListener implements View.OnLongClickListener {
    final HomeFragment fragment;
    final List<GetUnitList.DataBean> list;
    final int position;
    final LinearLayout layout;
    final CardView cardView;

    UnitLongClickListener(HomeFragment fragment, List<GetUnitList.DataBean> list, int position, LinearLayout layout, CardView cardView) {
        this.fragment = fragment;
        this.list = list;
        this.position = position;
        this.layout = layout;
        this.cardView = cardView;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.vib.vibrate(70);
        UnityMenuPopup.create(fragment.getContext()).setListener(new UnitMenuClickListener(this)).showAt(cardView);
        // Returning true consumes the press, so the card's short click doesn't fire as well.
        return true;
    }
}
