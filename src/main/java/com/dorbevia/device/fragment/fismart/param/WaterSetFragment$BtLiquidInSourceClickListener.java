package com.dorbevia.device.fragment.fismart.param;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevia.device.bean.fismart.GetOperatParmTopic;

import picker.CheckListPopup;

/**
 * 回液罐BTLIV信号配置（旧版本）
 */
public class WaterSetFragment$BtLiquidInSourceClickListener implements View.OnClickListener {
    public final WaterSetFragment fragment;
    public final GetOperatParmTopic.DataBean.SourceCfgBean bean;
    public final TextView valueView;
    public final LinearLayout row;

    public WaterSetFragment$BtLiquidInSourceClickListener(WaterSetFragment fragment, GetOperatParmTopic.DataBean.SourceCfgBean bean, TextView valueView, LinearLayout row) {
        this.fragment = fragment;
        this.bean = bean;
        this.valueView = valueView;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        // valveItems is shared by several fields, so the preselected row is recomputed from the
        // source BTLIV on each click; row 0 is used when none matches.
        int index = fragment.findIndexOf(fragment.valveItems, bean.getBTLIV());
        CheckListPopup.create(fragment.getContext(), fragment.valveItems)
                .setOnSelectListener(new WaterSetFragment$BtLiquidInSourceClickListener$BtLiquidInSourceSelectListener(this, index))
                .showAt(row, index);
    }
}
