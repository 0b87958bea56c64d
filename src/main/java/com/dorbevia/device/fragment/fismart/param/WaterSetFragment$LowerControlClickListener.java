package com.dorbevia.device.fragment.fismart.param;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevia.device.bean.fismart.GetOperatParmTopic;

import picker.CheckListPopup;

/**
 * MXLCON配置
 */
public class WaterSetFragment$LowerControlClickListener implements View.OnClickListener {
    public final WaterSetFragment fragment;
    public final GetOperatParmTopic.DataBean.SourceCfgBean bean;
    public final TextView valueView;
    public final LinearLayout row;

    public WaterSetFragment$LowerControlClickListener(WaterSetFragment fragment, GetOperatParmTopic.DataBean.SourceCfgBean bean, TextView valueView, LinearLayout lin1) {
        this.fragment = fragment;
        this.bean = bean;
        this.valueView = valueView;
        this.row = lin1;
    }

    @Override
    public void onClick(View view) {
        // Preselects the coItems row whose name equals MXLCON, or row 0 when none matches. index is
        // passed on so the previous check can be cleared.
        int index = fragment.findIndexOf(fragment.coItems, bean.getMXLCON());
        CheckListPopup.create(fragment.getContext(), fragment.coItems)
                .setOnSelectListener(new WaterSetFragment$LowerControlClickListener$LowerControlSelectListener(this, index))
                .showAt(row, index);
    }
}
