/*
 * Offers a single-wheel picker of three mode labels and reports the confirmed choice as both its
 * index and its label. create wraps the constructor for an Activity, and setListener returns this
 * so calls can be chained. setSelection moves the wheel and shows the picker.
 */
package app.popup4;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 模式选择器
 */
public class ModePicker {
    public Context context;
    public OnModeSelectListener listener;
    /**
     * The array order is the reported position: 0 standard, 1 silent, 2 off.
     */
    public String[] modes = new String[]{"标准", "静音", "关闭"};

    public List<String> items = new ArrayList<>();
    public com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    /**
     * The Activity is passed on as the Context.
     */
    public static ModePicker create(Activity activity) {
        return new ModePicker(activity);
    }

    public ModePicker(Context context) {
        this.context = context;
        initPicker();
    }


    /**
     * 初始化选择器
     */
    public final void initPicker() {
        // Clearing first keeps exactly three entries if initPicker runs again.
        items.clear();
        for (String item : modes) {
            items.add(item);
        }
        pickerView = new app.picker.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                if (listener != null) {
                    // The label is looked up in items by the same index, e.g. position 1 yields
                    // "静音". The listener is read at confirm time, so with none set nothing is
                    // reported.
                    listener.onSelect(options1, items.get(options1));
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
    }


    /**
     * 选择结果回调
     */
    public ModePicker setListener(OnModeSelectListener listener) {
        // Returns this so that create(activity).setListener(...) can be chained.
        this.listener = listener;
        return this;
    }


    /**
     * Moves the wheel to selection and then shows the picker, so it also opens it.
     */
    public void setSelection(int selection) {
        pickerView.setSelectOptions(selection);
        pickerView.show();
    }

    /**
     * 选择结果回调
     */
    public interface OnModeSelectListener {
        void onSelect(int position, String item);
    }
}
