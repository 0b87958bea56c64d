/*
 * Reloads the owning HomeFragment's unit list for MyApplication.farmId, under a dialog, once a
 * unit's name and remark edit succeeds. It reaches the fragment back through the input callback,
 * the menu listener and the long-click listener.
 */
package com.dorbevia.farmnet.fragment;

import android.content.Context;

import app.net.DialogJsonCallback;

import com.base.MyApplication;
import com.lzy.okgo.model.Response;
import com.dorbevia.home.bean.AddOrEditUnit;

class EditUnitCallback extends DialogJsonCallback<AddOrEditUnit> {
    private final UnitNameInputCallback callback;

    EditUnitCallback(UnitNameInputCallback callback, Context context) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onSuccess(Response<AddOrEditUnit> response) {
        // Reaching the fragment through the stored chain means the reload uses the same fragment
        // whose card was long-pressed.
        callback.menuListener.longClickListener.fragment.getUnitListByDialog(MyApplication.farmId);
    }
}
