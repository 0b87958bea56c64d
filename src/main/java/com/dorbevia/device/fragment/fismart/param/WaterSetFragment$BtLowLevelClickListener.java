package com.dorbevia.device.fragment.fismart.param;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevia.device.bean.fismart.GetOperatParmTopic;

import picker.CheckListPopup;

/**
 * 单个回液罐BTLLV信号配置
 */
public class WaterSetFragment$BtLowLevelClickListener implements View.OnClickListener {
    public final WaterSetFragment fragment;
    public final GetOperatParmTopic.DataBean.BackTankCfg.BTankCfgBean tank;
    public final TextView valueView;
    public final LinearLayout row;

    public WaterSetFragment$BtLowLevelClickListener(WaterSetFragment fragment, GetOperatParmTopic.DataBean.BackTankCfg.BTankCfgBean tank, TextView valueView, LinearLayout row) {
        this.fragment = fragment;
        this.tank = tank;
        this.valueView = valueView;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // Preselects the lvItems row matching this tank's BTLLV, or row 0 when none matches. The
        // tank was fixed at bind time, so switching tabs needs a rebind to retarget.
        int index = fragment.findIndexOf(fragment.lvItems, tank.getBTLLV());
        CheckListPopup.create(fragment.getContext(), fragment.lvItems)
                .setOnSelectListener(new WaterSetFragment$BtLowLevelClickListener$BtLowLevelSelectListener(this, index))
                .showAt(row, index);
    }
}
