package com.dorbevia.device.fragment.fismart.param;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevia.device.bean.fismart.GetOperatParmTopic;

import picker.CheckListPopup;

/**
 * CTLLV信号配置
 */
public class WaterSetFragment$CtLowLevelClickListener implements View.OnClickListener {
    public final WaterSetFragment fragment;
    public final GetOperatParmTopic.DataBean.SourceCfgBean bean;
    public final TextView valueView;
    public final LinearLayout row;

    public WaterSetFragment$CtLowLevelClickListener(WaterSetFragment fragment, GetOperatParmTopic.DataBean.SourceCfgBean bean, TextView valueView, LinearLayout row) {
        this.fragment = fragment;
        this.bean = bean;
        this.valueView = valueView;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // Preselects the lvItems row whose name equals CTLLV; an empty or unknown value falls back
        // to row 0. The index is captured now so the select listener can uncheck that row.
        int index = fragment.findIndexOf(fragment.lvItems, bean.getCTLLV());
        CheckListPopup.create(fragment.getContext(), fragment.lvItems)
                .setOnSelectListener(new WaterSetFragment$CtLowLevelClickListener$CtLowLevelSelectListener(this, index))
                .showAt(row, index);
    }
}
