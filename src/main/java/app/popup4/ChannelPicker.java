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
     * onSelect reports the index into this array, not the label. For example, position 3 maps to
     * "#3".
     */
    public String[] channels = new String[]{"#1", "#2", "#2", "#3", "#4", "#5"};
    public List<String> items = new ArrayList<>();
    public x1.b pickerView;

    public ChannelPicker(Context context) {
        this.context = context;
        initPicker();
    }

    public final void initPicker() {
        items.clear();
        for (String channel : channels) {
            items.add(channel);
        }
        // Only the index is sent, so callers map it back through channels. A null listener drops
        // the choice.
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
    public void setListener(OnChannelSelectListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        pickerView.x();
    }

    /**
     * Selection is an index into channels, 0 to 5.
     */
    public void setSelection(int selection) {
        pickerView.J(selection);
        pickerView.x();
    }

    public interface OnChannelSelectListener {
        void onSelect(int position);
    }
}
