/*
 * Applies a yes/no choice to an L_GetParamId10 report entry. It shows the chosen text in the row's
 * tv2 and sets RS to true for position 0 and false for any other position.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

/**
 * 逻辑：
 * 选择RS的回调类
 * 作用：
 * 选择后对界面显示和数据发生改变
 */
public class ReportRsCallback10 implements ChoicePickerPopup.OnChoiceSelectListener {
    public final ReportRsClickListener10 listener;

    public ReportRsCallback10(ReportRsClickListener10 listener) {
        this.listener = listener;
    }

    @Override
    public void onSelect(int position) {
        listener.holder.setText(R.id.tv2, listener.activity.yesNoTexts[position]);
        boolean value = position == 0;
        listener.bean.setRS(value);
    }
}
