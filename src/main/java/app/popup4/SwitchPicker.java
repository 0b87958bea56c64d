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
     * onSelect reports the index into this array: 0 for 关闭 and 1 for 打开.
     */
    public String[] items = new String[]{"关闭", "打开"};

    public List<String> itemList = new ArrayList<>();
    public x1.b pickerView;

    public SwitchPicker(Context context) {
        this.context = context;
        initPicker();
    }


    /**
     * 初始化选择器
     */
    public final void initPicker() {
        // Cleared first, so calling initPicker again does not duplicate entries.
        itemList.clear();
        for (String item : items) {
            itemList.add(item);
        }
        // Only the index is sent to the listener, not the label. The listener is read when the
        // callback runs, so a null listener drops the choice.
        pickerView = new t1.a(context, new v1.e_2() {
            @Override
            public void a(int options1, int option2, int option3, View v) {
                if (listener != null) {
                    listener.onSelect(options1);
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
                .E("动作")
                .r(false)
                .C(context.getResources().getColor(R.color.wordBlack))

                .w(context.getResources().getColor(R.color.colorTheme))
                .g(context.getResources().getColor(R.color.colorTheme))
                .B(context.getResources().getColor(R.color.white))
                .f(context.getResources().getColor(R.color.base_white))
                .r(true)
                .a();
        pickerView.G(itemList);
    }


    /**
     * 选择结果回调
     */
    public void setListener(OnSwitchSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Selection must be 0 or 1 to match an entry in items.
     */
    public void setSelection(int selection) {
        pickerView.J(selection);
        pickerView.x();
    }

    /**
     * 选择结果回调
     */
    public interface OnSwitchSelectListener {
        void onSelect(int position);
    }

}
