package com.dorbevia.device.fragment.fismart.param;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevia.device.bean.fismart.GetOperatParmTopic;

import picker.CheckListPopup;

/**
 * 单个回液罐关控制点信号配置
 */
public class WaterSetFragment$BtLevelOutCClickListener implements View.OnClickListener {
    public final WaterSetFragment fragment;
    public final GetOperatParmTopic.DataBean.BackTankCfg.BTankCfgBean tank;
    public final TextView valueView;
    public final LinearLayout row;

    public WaterSetFragment$BtLevelOutCClickListener(WaterSetFragment fragment, GetOperatParmTopic.DataBean.BackTankCfg.BTankCfgBean tank, TextView valueView, LinearLayout row) {
        this.fragment = fragment;
        this.tank = tank;
        this.valueView = valueView;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // valveItems is shared by several fields, so the preselected row is recomputed from this
        // tank's BTLOC on each click; row 0 is used when none matches.
        int index = fragment.findIndexOf(fragment.valveItems, tank.getBTLOC());
        CheckListPopup.create(fragment.getContext(), fragment.valveItems)
                .setOnSelectListener(new WaterSetFragment$BtLevelOutCClickListener$BtLevelOutCSelectListener(this, index))
                .showAt(row, index);
    }
}
