/*
 * Saves an edited unit. On confirm it posts the unit's id, the current MyApplication.farmId, the
 * two inputs as name and remark, an empty head path and the auth code to the add-or-edit URL. The
 * reply goes to EditUnitCallback, which reloads the fragment's unit list.
 */
package com.dorbevia.farmnet.fragment;

import com.base.MyApplication;
import com.lzy.okgo.OkGo;
import com.dorbevia.home.bean.AddOrEditUnit;

import app.popup3.DualInputPopup;

import user.UserManager;

class UnitNameInputCallback implements DualInputPopup.DualInputListener {
    final UnitMenuClickListener menuListener;

    UnitNameInputCallback(UnitMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onConfirm(String input1, String input2) {
        // The unit id is read from the stored list and position at confirm time, so it refers to
        // whatever bean that slot holds then.
        OkGo.<AddOrEditUnit>post(MyApplication.appHelper.addOrEditUnitUrl).//
                tag(this).//
                params("Id", menuListener.longClickListener.list.get(menuListener.longClickListener.position).getId()).//
                params("FarmId", MyApplication.farmId).//
                params("Name", input1).//
                params("HeadPath", "").//
                params("Remark", input2).//
                params("AuthCode", UserManager.getInstance(menuListener.longClickListener.fragment.getContext()).getSettings().getAuthCode()).//
                execute(new EditUnitCallback(this, menuListener.longClickListener.fragment.getContext()));
    }
}
