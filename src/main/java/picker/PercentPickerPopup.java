/*
 * Offers a wheel of percentage labels from 0% to maxValue% and reports the chosen position, which
 * equals the percent value. buildPicker regenerates the labels and a new picker from maxValue. The
 * constructor runs it with 100, and setMaxValue runs it again, replacing picker.
 */
package picker;

import android.content.Context;
import android.view.View;

import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.List;

import app.picker.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 简述：百分比选择弹窗
 */
public class PercentPickerPopup {

    public Context context;

    public OptionsPickerView picker;

    public OnPercentSelectListener listener;

    /**
     * The upper bound is inclusive, so 100 yields 101 labels. Change it through setMaxValue,
     * because only buildPicker reads it.
     */
    public int maxValue = 100;

    public List<String> items = new ArrayList();

    public static PercentPickerPopup create(Context context){
        return new PercentPickerPopup(context);
    }

    public PercentPickerPopup(Context context) {
        this.context = context;
        buildPicker();
    }

    public final void buildPicker(){
        items.clear();
        // Position i holds "i%", so the reported index is the percent itself. A negative maxValue
        // leaves the list empty.
        for (int i = 0; i <=maxValue ; i++) {
            items.add(i+"%");
        }

        OptionsPickerBuilder builder  =  new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if(listener!=null){
                    // For example, choosing "25%" passes 25.
                    listener.onSelect(options1);
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int month, int day, int year) {

            }
        }).setSelectOption(0).setOutSideCancelable(true)//是否能触摸外部可操作
                .setCyclic(false).setCancelText(context.getString(R.string.qx))
                .setTitleText(context.getString(R.string.qd)).setDividerColor(20)
                .setLabelText("")//设置选中项的label-单位标签
                .setCurvedWheel(false)
                .setBackgroundColor(context.getResources().getColor(R.color.wordBlack));

        picker = builder.setCancelColor(context.getResources().getColor(R.color.colorTheme))
                .setSelectedTextColor(context.getResources().getColor(R.color.colorTheme))//选中项的文字颜色
                .setBackgroundColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.base_white))
                .setCurvedWheel(true)
                .build();

        picker.setPicker(items);//设置data数据


    }

    public PercentPickerPopup setOnSelectListener(OnPercentSelectListener listener) {
        this.listener = listener;
        return this;
    }


    public PercentPickerPopup setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // A fresh picker is built, so any selection set on the old one is lost. The listener field
        // carries over, because the new callback reads it when fired.
        buildPicker();
        return this;
    }

    /**
     * 默认选中value
     */
    public void showSelected(int selected) {
        // selected is a position, which here is also the percent value.
        picker.setSelectOptions(selected);
        picker.show();
    }


    public interface OnPercentSelectListener {
        void onSelect(int position);
    }
}
