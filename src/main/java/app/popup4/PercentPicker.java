/*
 * Offers a single-wheel picker of percentages and reports the chosen one by its index. initPicker
 * fills items and builds the view during construction. setSelection moves the wheel and shows it.
 */
package app.popup4;

import android.content.Context;
import android.view.View;

import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百分比选择器
 */
public class PercentPicker {
    public Context context;
    public OnPercentSelectListener listener;
    public List<String> items = new ArrayList<>();
    public com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    public PercentPicker(Context context) {
        this.context = context;
        initPicker();
    }

    /**
     * 初始化选择器
     */
    public final void initPicker() {
        items.clear();
        // Makes 101 entries from "0%" to "100%", so an index equals its percentage: position 37 is
        // "37%".
        for (int i = 0; i <= 100; i++) {
            items.add(i + "%");
        }
        pickerView = new app.picker.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            // Reports the index, not the label, which here is the same number; with no listener
            // set the choice is dropped.
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                if (listener != null) {
                    listener.onSelect(options1);
                }
            }
        })
                .setOptionsSelectChangeListener(new com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int option3) {

                    }
                })
                .setSelectOption(0)
                .setOutSideCancelable(true)

                .setCyclic(false)
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(20)
                .setTitleText("")
                .setCurvedWheel(false)
                .setTitleColor(context.getResources().getColor(R.color.wordBlack))

                .setSubmitColor(context.getResources().getColor(R.color.colorTheme))
                .setCancelColor(context.getResources().getColor(R.color.colorTheme))
                .setBackgroundColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.base_white))
                .setCurvedWheel(true)
                .build();
        // The wheel shows these labels, so the listener's index points into items.
        pickerView.setPicker(items);
    }


    public void setListener(OnPercentSelectListener listener) {
        // Read when a choice is confirmed, so it can be set before or after the picker is shown.
        this.listener = listener;
    }

    /**
     * Takes a percentage straight as the wheel position, since index and value coincide, then
     * shows the picker.
     */
    public void setSelection(int selection){
        pickerView.setSelectOptions(selection);
        pickerView.show();
    }
    /**
     * 百分比选择结果回调
     */
    public interface OnPercentSelectListener {
        void onSelect(int position);
    }
}
