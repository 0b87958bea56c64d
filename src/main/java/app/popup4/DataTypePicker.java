/*
 * Offers a single-wheel picker of three data type labels read from string resources and reports
 * both the chosen index and the closing of the picker. The constructor loads the labels before
 * initPicker copies them into items and builds the view. setSelection moves the wheel and shows
 * it. A listener gets the confirmed index through onSelect and the close through onDismiss.
 */
package app.popup4;

import android.content.Context;
import android.view.View;

import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据类型选择器
 */
public class DataTypePicker {
    public Context context;
    public OnDataTypeSelectListener listener;
    public String[] dataTypes;
    public List<String> items = new ArrayList<>();
    public com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    public DataTypePicker(Context context) {
        this.context = context;
        // Labels come from string resources, so they follow the app's language, and they must be
        // set before initPicker, which copies them.
        dataTypes = new String[]{context.getString(R.string.sssj), context.getString(R.string.lssj), context.getString(R.string.cgqsj)};
        initPicker();
    }

    public final void initPicker() {
        // Clearing first keeps exactly three entries if initPicker runs again.
        items.clear();
        for (String dataType : dataTypes) {
            items.add(dataType);
        }
        // options1 is an index into dataTypes, 0 to 2; with no listener set, the choice is
        // dropped.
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
        pickerView.setPicker(items);

        // Forwards the picker view's dismiss event to the listener, if one is set.
        pickerView.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

    }


    /**
     * 选择结果回调
     */
    public void setListener(OnDataTypeSelectListener listener) {
        this.listener = listener;
    }


    public void dismiss() {
        pickerView.dismiss();
    }


    /**
     * Moves the wheel to selection and shows the picker; this is how it is opened.
     */
    public void setSelection(int selection) {
        pickerView.setSelectOptions(selection);
        pickerView.show();
    }

    /**
     * Implementers must handle both the selection and the dismissal callback.
     */
    public interface OnDataTypeSelectListener {
        void onSelect(int position);

        void onDismiss();
    }
}
