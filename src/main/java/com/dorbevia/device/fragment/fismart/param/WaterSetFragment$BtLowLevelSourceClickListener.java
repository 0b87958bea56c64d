package com.dorbevia.device.fragment.fismart.param;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevia.device.bean.fismart.GetOperatParmTopic;

import picker.CheckListPopup;

/**
 * 回液罐BTLLV信号配置（旧版本）
 */
public class WaterSetFragment$BtLowLevelSourceClickListener implements View.OnClickListener {
    public final WaterSetFragment fragment;
    public final GetOperatParmTopic.DataBean.SourceCfgBean bean;
    public final TextView valueView;
    public final LinearLayout row;

    public WaterSetFragment$BtLowLevelSourceClickListener(WaterSetFragment fragment, GetOperatParmTopic.DataBean.SourceCfgBean bean, TextView valueView, LinearLayout row) {
        this.fragment = fragment;
        this.bean = bean;
        this.valueView = valueView;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // Preselects the lvItems row whose name equals the source BTLLV, or row 0 when none
        // matches. The index is captured so the select listener can uncheck it.
        int index = fragment.findIndexOf(fragment.lvItems, bean.getBTLLV());
        CheckListPopup.create(fragment.getContext(), fragment.lvItems)
                .setOnSelectListener(new WaterSetFragment$BtLowLevelSourceClickListener$BtLowLevelSourceSelectListener(this, index))
                .showAt(row, index);
    }
}
