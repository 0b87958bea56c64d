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
    public String[] modes = new String[]{"标准", "静音", "关闭"};

    public List<String> items = new ArrayList<>();
    public x1.b pickerView;

    /**
     * Takes an Activity, but the constructor accepts any Context.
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
        // items mirrors modes in order: 0 is 标准, 1 is 静音 and 2 is 关闭.
        items.clear();
        for (String item : modes) {
            items.add(item);
        }
        pickerView = new t1.a(context, new v1.e_2() {
            @Override
            public void a(int options1, int option2, int option3, View v) {
                if (listener != null) {
                    // Sends both the index and the label read from items, so options1 must fall
                    // within the three modes.
                    listener.onSelect(options1, items.get(options1));
                }
            }
        })


                .q(new v1.d_2() {
                    @Override
                    public void a(int options1, int option2, int option3) {

                    }
                })
                .s(0)
                .b(true)
                .c(false)
                .h("取消")
                .x("确认")
                .D(20)
                .E("")
                .r(false)
                .C(context.getResources().getColor(R.color.wordBlack))

                .w(context.getResources().getColor(R.color.colorTheme))
                .g(context.getResources().getColor(R.color.colorTheme))
                .B(context.getResources().getColor(R.color.white))
                .f(context.getResources().getColor(R.color.base_white))
                .r(true)
                .a();
        pickerView.G(items);
    }


    /**
     * 选择结果回调
     */
    public ModePicker setListener(OnModeSelectListener listener) {
        // Returns this so that create(...).setListener(...) can be chained.
        this.listener = listener;
        return this;
    }


    public void setSelection(int selection) {
        pickerView.J(selection);
        pickerView.x();
    }

    /**
     * 选择结果回调
     */
    public interface OnModeSelectListener {
        void onSelect(int position, String item);
    }
}
