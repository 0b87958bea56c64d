/*
 * Wraps a one-wheel options picker over a list of strings and passes the chosen index to a
 * listener. Both constructors build the picker at once; the one-argument form builds it over an
 * empty list. setItems refills that list and sets it on the picker again, and getItem turns a
 * reported index back into its string.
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
 * Description: 通用的单选选项选择弹窗
 */
public class OptionPickerPopup {

    public Context context;

    public OptionsPickerView picker;

    public OnOptionSelectListener listener;

    public List<String> items = new ArrayList();

    public OptionPickerPopup(Context context) {
        this.context = context;
        buildPicker();
    }

    public OptionPickerPopup(Context context, List<String> items) {
        this.context = context;
        this.items.clear();
        this.items.addAll(items);
        buildPicker();
    }

    /**
     * Returns "" when the list is empty. For a non-empty list, an out-of-range index makes
     * List.get throw. With ["Low","High"], getItem(1) returns "High".
     */
    public String getItem(int index){
        String item = "";
        if(items.size()>0){
            item = items.get(index);
        }
        return item;
    }

    public final void buildPicker(){

        OptionsPickerBuilder builder  =  new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if(listener!=null){
                    // options1 is the index in the single wheel; the other two values are not
                    // used.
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

    /**
     * @des 这里会把原来的数据删除，更新为items
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        if(picker!=null){
            picker.setPicker(this.items);
        }
    }

    /**
     * Returns nothing, so unlike the setters of the other pickers here it cannot be chained.
     */
    public void setOnSelectListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }


    /**
     * 默认选中value
     */
    public void showSelected(int selected) {
        // Opens the picker without checking for entries, so with an empty list it is shown with
        // nothing to choose.
        picker.setSelectOptions(selected);
        picker.show();
    }

    public interface OnOptionSelectListener {
        void onSelect(int position);
    }

}
