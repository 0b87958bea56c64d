package com.dorbevia.device.fragment.fismart.param;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevia.device.bean.fismart.GetOperatParmTopic;

import picker.CheckListPopup;

/**
 * MXLECN配置
 */
public class WaterSetFragment$ElectrodeClickListener implements View.OnClickListener {
    public final WaterSetFragment fragment;
    public final GetOperatParmTopic.DataBean.SourceCfgBean bean;
    public final TextView valueView;
    public final LinearLayout row;

    public WaterSetFragment$ElectrodeClickListener(WaterSetFragment fragment, GetOperatParmTopic.DataBean.SourceCfgBean bean, TextView valueView, LinearLayout lin1) {
        this.fragment = fragment;
        this.bean = bean;
        this.valueView = valueView;
        this.row = lin1;
    }

    @Override
    public void onClick(View view) {
        // Preselects the ecItems row whose name equals MXLECN, or row 0 when none matches. The
        // index is captured so the select listener can uncheck it.
        int index = fragment.findIndexOf(fragment.ecItems, bean.getMXLECN());
        CheckListPopup.create(fragment.getContext(), fragment.ecItems)
                .setOnSelectListener(new WaterSetFragment$ElectrodeClickListener$ElectrodeSelectListener(this, index))
                .showAt(row, index);
    }
}
