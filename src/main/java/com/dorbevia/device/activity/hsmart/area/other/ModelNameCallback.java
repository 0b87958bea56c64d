/*
 * Applies a name typed for a Ch32 row only if isHaveEqual finds no Ch16 or Ch32 row with the same
 * zone and name. Otherwise a toast is shown and the row is left unchanged.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import com.dorbevia.device.R;

import picker.NumberInputPopup;

class ModelNameCallback implements NumberInputPopup.OnConfirmListener {
    public final ModelNameClickListener modelNameClickListener;

    ModelNameCallback(ModelNameClickListener modelNameClickListener) {
        this.modelNameClickListener = modelNameClickListener;
    }

    @Override
    public void onConfirm(String name) {
        // Column 0 is the row's zone index; it is joined with the name as the lookup key.
        if (modelNameClickListener.itemAdapter.getOwner().isHaveEqual( name,(String) modelNameClickListener.element.get(0))) {
            modelNameClickListener.element.set(2, name);
            modelNameClickListener.tv2.setText((String) modelNameClickListener.element.get(2));
        } else {
            modelNameClickListener.itemAdapter.getOwner().showToast(modelNameClickListener.itemAdapter.getOwner().getString(R.string.mcbncf));
        }
    }

}
