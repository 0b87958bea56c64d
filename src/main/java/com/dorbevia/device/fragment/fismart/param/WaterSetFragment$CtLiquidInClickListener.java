package com.dorbevia.device.fragment.fismart.param;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevia.device.bean.fismart.GetOperatParmTopic;

import picker.CheckListPopup;

/**
 * CTLIV信号配置
 */
public class WaterSetFragment$CtLiquidInClickListener implements View.OnClickListener {
    public final WaterSetFragment fragment;
    public final GetOperatParmTopic.DataBean.SourceCfgBean bean;
    public final TextView valueView;
    public final LinearLayout row;

    public WaterSetFragment$CtLiquidInClickListener(WaterSetFragment fragment, GetOperatParmTopic.DataBean.SourceCfgBean bean, TextView valueView, LinearLayout row) {
        this.fragment = fragment;
        this.bean = bean;
        this.valueView = valueView;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // valveItems is shared with the BT fields, so the preselected row is recomputed from CTLIV
        // on each click, falling back to row 0 when none matches.
        int index = fragment.findIndexOf(fragment.valveItems, bean.getCTLIV());
        CheckListPopup.create(fragment.getContext(), fragment.valveItems)
                .setOnSelectListener(new WaterSetFragment$CtLiquidInClickListener$CtLiquidInSelectListener(this, index))
                .showAt(row, index);
    }
}
