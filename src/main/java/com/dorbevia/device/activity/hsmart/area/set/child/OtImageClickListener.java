/*
 * Handles a tap on a set row's OTT icon by opening an image-choice popup anchored on that icon,
 * listing the activity's three arrow icons. The choice is routed to an OtImageSelectListener,
 * which reaches param, view and activity through these fields.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;


 public class OtImageClickListener implements View.OnClickListener {
    public final CO2BaseSetActivity activity;
    public final ImageView view;
    public final GetParamId11.ParamBean.SetBean.DEVBeanX param;

    public OtImageClickListener(CO2BaseSetActivity activity, ImageView view, GetParamId11.ParamBean.SetBean.DEVBeanX param) {
        this.activity = activity;
        this.view = view;
        this.param = param;
    }

    @Override
    public void onClick(View v) {
        ChoseImageListPop.newInstance(activity).setListener(new OtImageSelectListener(this)).show(view, Arrays.asList(activity.arrowIcons));
    }
}
