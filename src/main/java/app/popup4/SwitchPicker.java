/*
 * Offers a two-entry off/on picker with an action title and reports the chosen index. Labels are
 * copied from items into itemList, and itemList is what the picker shows. setSelection moves the
 * wheel and shows it.
 */
package app.popup4;

import android.content.Context;
import android.view.View;

import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.List;

public class SwitchPicker {
    public Context context;
    public OnSwitchSelectListener listener;
    /**
     * Position 0 is off and 1 is on, so the reported index can be read as a flag.
     */
    public String[] items = new String[]{"关闭", "打开"};

    public List<String> itemList = new ArrayList<>();
    public com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    public SwitchPicker(Context context) {
        this.context = context;
        initPicker();
    }


    /**
     * 初始化选择器
     */
    public final void initPicker() {
        // Clearing first keeps exactly two entries if initPicker runs again.
        itemList.clear();
        for (String item : items) {
            itemList.add(item);
        }
        // Reports options1, the index into itemList; with no listener set the choice is dropped.
        pickerView = new app.picker.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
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
                .setTitleText("动作")
                .setCurvedWheel(false)
                .setTitleColor(context.getResources().getColor(R.color.wordBlack))

                .setSubmitColor(context.getResources().getColor(R.color.colorTheme))
                .setCancelColor(context.getResources().getColor(R.color.colorTheme))
                .setBackgroundColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.base_white))
                .setCurvedWheel(true)
                .build();
        // The wheel is bound to itemList, not to the items array.
        pickerView.setPicker(itemList);
    }


    /**
     * 选择结果回调
     */
    public void setListener(OnSwitchSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the wheel to selection, e.g. 1 for on, and then shows the picker.
     */
    public void setSelection(int selection) {
        pickerView.setSelectOptions(selection);
        pickerView.show();
    }

    /**
     * 选择结果回调
     */
    public interface OnSwitchSelectListener {
        void onSelect(int position);
    }

}
