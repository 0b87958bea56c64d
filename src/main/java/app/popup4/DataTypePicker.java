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
    public x1.b pickerView;

    public DataTypePicker(Context context) {
        this.context = context;
        // Labels come from string resources, so they follow the current locale. Their order fixes
        // the positions 0, 1 and 2 reported to onSelect.
        dataTypes = new String[]{context.getString(R.string.sssj), context.getString(R.string.lssj), context.getString(R.string.cgqsj)};
        initPicker();
    }

    public final void initPicker() {
        // Cleared first, so calling initPicker again does not duplicate entries.
        items.clear();
        for (String dataType : dataTypes) {
            items.add(dataType);
        }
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

        // Registered after the items are set. The listener is read when the callback runs, so one
        // set later still receives onDismiss. With none set, the callback is skipped.
        pickerView.v(new v1.c_2() {
            @Override
            public void a(Object o) {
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
        pickerView.x();
    }


    public void setSelection(int selection) {
        pickerView.J(selection);
        pickerView.x();
    }

    /**
     * Implementers must handle onDismiss as well as onSelect.
     */
    public interface OnDataTypeSelectListener {
        void onSelect(int position);

        void onDismiss();
    }
}
