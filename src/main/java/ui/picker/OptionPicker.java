/*
 * Wraps a single-column options picker from the pickerview library. The constructor copies the
 * given strings and builds the picker once with fixed colors, texts and wheel settings.
 * updateOptions replaces the stored list and reloads it into the picker, and show or selectAndShow
 * open it or show a toast when there is nothing to choose. When the user confirms, only the
 * first-column index reaches the listener.
 */
package ui.picker;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.user.R;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionPicker {

    public OnOptionSelectedListener listener;
    public List<String> options = new ArrayList<>();
    public OptionsPickerView picker;
    public Context context;

    public OptionPicker(Context context, List<String> options) {
        this.context = context;
        this.options.clear();
        // The strings are copied into this object's own list, so later changes to the caller's
        // list do not reach the picker.
        this.options.addAll(options);
        setupPicker();
    }

    // 创建实例
    public static OptionPicker create(Context context, List<String> options) {
        return new OptionPicker(context, options);
    }

    // 获取指定位置的选项
    public String getOption(int position) {
        // An empty list gives "", but otherwise position must be within range or get throws.
        return options.size() > 0 ? options.get(position) : "";
    }

    // 初始化选项选择器
    public final void setupPicker() {
        // 选中回调与选项变化回调
        picker = new app.picker.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The listener is read when the user confirms, so setListener may be called after
                // construction and still takes effect.
                if (listener != null) {
                    // 通知监听器新的选项被选中
                    listener.onSelected(options1);
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            // Changes while scrolling are ignored; only a confirmed choice is reported.
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
            }
        })
        .setSelectOption(0).setOutSideCancelable(true)
        .setCyclic(false).setCancelText(context.getString(R.string.qx))
        .setSubmitText(context.getString(R.string.qd))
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
        // 初始化选项
        picker.setPicker(options);
    }

    // 更新选项列表
    public void updateOptions(List<String> newOptions) {
        options.clear();
        options.addAll(newOptions);
        // The picker is built in the constructor, so after construction this check always passes.
        if (picker != null) {
            picker.setPicker(options);
        }
    }

    // 设置选择监听器
    public OptionPicker setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    // 显示选项选择器
    public void show() {
        if (options.size() > 0) {
            picker.show();
        } else {
            Toast.makeText(context, "没有可选择的数据!", Toast.LENGTH_SHORT).show();
        }
    }

    // 根据指定索引显示选项选择器
    public void selectAndShow(int index) {
        // The index is applied before the emptiness check, so it is set even when the toast is
        // shown instead of the picker.
        picker.setSelectOptions(index);
        if (options.size() > 0) {
            picker.show();
        } else {
            Toast.makeText(context, "没有可选择的数据!", Toast.LENGTH_SHORT).show();
        }
    }

    // 选择器的回调接口
    public interface OnOptionSelectedListener {
        void onSelected(int index);
    }
}
