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
    public x1.b pickerView;

    public PercentPicker(Context context) {
        this.context = context;
        // The picker is built in the constructor, so context must already resolve the colour
        // resources.
        initPicker();
    }

    /**
     * 初始化选择器
     */
    public final void initPicker() {
        // Builds 101 entries, 0% to 100%, so the position passed to onSelect equals the percent:
        // position 25 is 25%.
        items.clear();
        for (int i = 0; i <= 100; i++) {
            items.add(i + "%");
        }
        pickerView = new t1.a(context, new v1.e_2() {
            @Override
            public void a(int options1, int option2, int option3, View v) {
                // The listener is read when the callback runs, so setListener may come after
                // construction. With no listener, the selection is dropped.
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


    public void setListener(OnPercentSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Selection is a list index, so 0 to 100 maps directly to the percent.
     */
    public void setSelection(int selection){
        pickerView.J(selection);
        pickerView.x();
    }
    /**
     * 百分比选择结果回调
     */
    public interface OnPercentSelectListener {
        void onSelect(int position);
    }
}
