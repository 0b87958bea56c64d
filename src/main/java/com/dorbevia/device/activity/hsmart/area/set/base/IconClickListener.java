/*
 * Handles clicks on the type icon of a pageType 1 start-time row. It keeps the activity, the icon
 * view and the TIME entry in package-visible fields so IconChoiceListener can read them.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId1;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;

class IconClickListener implements View.OnClickListener {
        final BaseTimeSetActivity activity;
        final ImageView imageView;
        final GetParamId1.ParamBean.SetBean.TIMEBean bean;

        public IconClickListener(BaseTimeSetActivity activity, ImageView imageView, GetParamId1.ParamBean.SetBean.TIMEBean bean) {
            this.activity = activity;
            this.imageView = imageView;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // The list passed to the chooser is statusIcons in its own order, so a picked position
            // equals the TY value that displays the same icon.
            ChoseImageListPop.newInstance(activity).setListener(new IconChoiceListener(IconClickListener.this)).show(imageView, Arrays.asList(activity.statusIcons));
        }
}
