/*
 * Handles a tap on a set row's CTT icon by opening an image-choice popup anchored on that icon,
 * listing the activity's three arrow icons. The choice goes to a CttImageSelectListener, which
 * reaches the param, icon view and activity through this object's fields.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;


 public class CttImageClickListener implements View.OnClickListener {
    public final CO2BaseSetActivity activity;
    public final GetParamId11.ParamBean.SetBean.DEVBeanX param;
    public final ImageView view;

    public CttImageClickListener(CO2BaseSetActivity activity, GetParamId11.ParamBean.SetBean.DEVBeanX param, ImageView img2) {
        this.activity = activity;
        this.param = param;
        this.view = img2;
    }

    @Override
    public void onClick(View v) {
        ChoseImageListPop.newInstance(activity).setListener(new CttImageSelectListener(this))
                .show(view, Arrays.asList(activity.arrowIcons));
    }
}
