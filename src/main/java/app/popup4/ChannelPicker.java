/*
 * Offers a single-wheel picker of six channel labels and reports the chosen index. The constructor
 * copies the labels into items and builds the picker view. setSelection moves the wheel and shows
 * it, and confirming a choice passes its index to the listener.
 */
package app.popup4;

import android.content.Context;
import android.view.View;

import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通道选择器
 */
public class ChannelPicker {
    public Context context;
    public OnChannelSelectListener listener;
    /**
     * A wheel position equals the channel number in its label, e.g. choosing "#3" reports position
     * 3.
     */
    public String[] channels = new String[]{"#0", "#1", "#2", "#3", "#4", "#5"};
    public List<String> items = new ArrayList<>();
    public com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    public ChannelPicker(Context context) {
        this.context = context;
        initPicker();
    }

    public final void initPicker() {
        // Clearing first keeps the list at exactly six labels if initPicker runs again.
        items.clear();
        for (String channel : channels) {
            items.add(channel);
        }
        // Only options1 matters because one list is set on the picker. The listener is read at
        // confirm time, so with none set the choice is dropped.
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
                .setTitleText("")
                .setCurvedWheel(false)
                .setTitleColor(context.getResources().getColor(R.color.wordBlack))

                .setSubmitColor(context.getResources().getColor(R.color.colorTheme))
                .setCancelColor(context.getResources().getColor(R.color.colorTheme))
                .setBackgroundColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.base_white))
                .setCurvedWheel(true)
                .build();
        // The wheel shows this list, so the reported index is an index into items.
        pickerView.setPicker(items);
    }


    /**
     * 选择结果回调
     */
    public void setListener(OnChannelSelectListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        pickerView.dismiss();
    }

    /**
     * This is the way to open the picker: it moves the wheel to selection and then shows it.
     */
    public void setSelection(int selection) {
        pickerView.setSelectOptions(selection);
        pickerView.show();
    }

    public interface OnChannelSelectListener {
        void onSelect(int position);
    }
}
