package com.dorbevia.device.fragment.fismart.param;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevia.device.bean.fismart.GetOperatParmTopic;

import picker.CheckListPopup;

/**
 * 单个回液罐BTLIV信号配置
 */
public class WaterSetFragment$BtLiquidInClickListener implements View.OnClickListener {
    public final WaterSetFragment fragment;
    public final GetOperatParmTopic.DataBean.BackTankCfg.BTankCfgBean tank;
    public final TextView valueView;
    public final LinearLayout row;

    public WaterSetFragment$BtLiquidInClickListener(WaterSetFragment fragment, GetOperatParmTopic.DataBean.BackTankCfg.BTankCfgBean tank, TextView valueView, LinearLayout row) {
        this.fragment = fragment;
        this.tank = tank;
        this.valueView = valueView;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // valveItems is shared by several fields, so the preselected row is recomputed from this
        // tank's BTLIV on each click; row 0 is used when none matches.
        int index = fragment.findIndexOf(fragment.valveItems, tank.getBTLIV());
        CheckListPopup.create(fragment.getContext(), fragment.valveItems)
                .setOnSelectListener(new WaterSetFragment$BtLiquidInClickListener$BtLiquidInSelectListener(this, index))
                .showAt(row, index);
    }
}
