/*
 * Applies a picker choice back to one list row by reaching the holder, activity and bean through
 * the click listener it was built with.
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
public class ReportItemChoiceCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final ReportRsClickListener clickListener;

    public ReportItemChoiceCallback(ReportRsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int i) {
        clickListener.holder.setText(R.id.tv2, clickListener.activity.yesNoTexts[i]);
        // Only index 0 sets RS true; every other index sets it false.
        clickListener.bean.setRS(i == 0);
    }
}
