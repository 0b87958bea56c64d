/*
 * Applies a chosen type index to every BACK and DEV entry, not just the tapped one, then rebinds
 * the whole list so both value rows redraw with the new label and unit.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;

import picker.ChoicePickerPopup;

public class ControlTypePickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
    public final ControlTypeClickListener listener;

    public ControlTypePickCallback(ControlTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelect(int i) {
        listener.label.setText(listener.adapter.activity.endOptions[i]);
        // BACK may be null or empty, and then only the DEV entries change.
        if (listener.adapter.activity.mqttParam.getParam().getSet().getBACK() != null && listener.adapter.activity.mqttParam.getParam().getSet().getBACK().size() > 0) {
            for (GetParamId5.ParamBean.SetBean.DEVBeanX x : listener.adapter.activity.mqttParam.getParam().getSet().getBACK()) {
                x.setTYPE(i);
            }
        }
        if (listener.adapter.activity.mqttParam.getParam().getSet().getDEV().size() > 0) {
            for (GetParamId5.ParamBean.SetBean.DEVBeanX x : listener.adapter.activity.mqttParam.getParam().getSet().getDEV()) {
                x.setTYPE(i);
            }
        }
        // A full refresh is needed because the start-value row also reads TYPE and would otherwise
        // keep showing the old label and unit.
        listener.adapter.activity.adapter.notifyDataSetChanged();
    }
}
