/*
 * Opens an image-list popup anchored on a row's arrow icon so the user can pick the icon for an
 * entry's close time. The choice is handed to CloseIconPickCallback, which reads this listener's
 * view, item and adapter fields to apply it.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;

public class CloseIconClickListener implements View.OnClickListener {
    public final JWsetActivity.SetItemAdapter adapter;
    public final ImageView view;
    public final GetParamId5.ParamBean.SetBean.DEVBeanX item;

    public CloseIconClickListener(JWsetActivity.SetItemAdapter adapter, ImageView view, GetParamId5.ParamBean.SetBean.DEVBeanX item) {
        this.adapter = adapter;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The popup is built from arrowIcons in array order, so the index it reports back points
        // into that same array.
        ChoseImageListPop.newInstance(adapter.activity)
                .setListener(new CloseIconPickCallback(this))
                .show(view, Arrays.asList(adapter.activity.arrowIcons));
    }
}
