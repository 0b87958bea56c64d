/*
 * Shows a popup with one edit field, built from PopupBuilder when the constructor calls initPopup;
 * the inflate callback binds the title, the input and the two buttons. show pre-fills the input
 * from a string with every "S" removed and places the popup. Confirm trims the input and shows a
 * toast while keeping the popup open if the value is empty. Otherwise it hands the text to the
 * ConfirmListener and dismisses.
 */
package app.popup3;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.base.R;

import popup.PopupBuilder;

public class EditPopup {

    public PopupBuilder popup;
    public Context context;

    public String title = "";
    public TextView titleView;
    public EditText timeInput;
    public Button cancelButton;
    public Button sureButton;

    public interface ConfirmListener {
        void onConfirm(String text);
    }

    public ConfirmListener callback;

    public EditPopup(Context context) {
        super();
        this.context = context;
        initPopup(this.context);
    }

    public EditPopup(Context context, String title) {
        super();
        this.context = context;
        // Stored before initPopup so that bindViews can copy it into the title view.
        this.title = title;
        initPopup(this.context);
    }

    public final void dismiss() {
        this.popup.dismiss();
    }

    /**
     * Uses the pop_edit layout with the same focus, dim and animation settings as the dual-input
     * popup.
     */
    public final void initPopup(Context context) {
        this.popup = PopupBuilder.create().setContext(context).setContentView(R.layout.pop_edit).setOnViewListener(new PopupBuilder.InflateListener() {
            @Override
            public void onInflate(View view, PopupBuilder b) {
                bindViews(view);
            }
        }).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setAnimationStyle(R.style.AlphaPopAnim).apply();
    }

    public final void bindViews(View popup) {
        this.titleView = popup.findViewById(R.id.tv_title);
        this.titleView.setText(this.title);
        this.timeInput = popup.findViewById(R.id.et_time);
        this.cancelButton = popup.findViewById(R.id.btn_cancel);
        this.sureButton = popup.findViewById(R.id.btn_sure);
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback, the input is not checked and the popup just closes.
                if (callback != null) {
                    // Because of the trim, input made only of spaces counts as empty.
                    String value = timeInput.getText().toString().trim();
                    if (value.length() <= 0) {
                        // 内容为空时提示并保持弹窗显示
                        Toast.makeText(context, "内容为空!", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        callback.onConfirm(value);
                    }
                }
                dismiss();
            }
        });
    }

    public EditPopup setCallback(ConfirmListener listener) {
        this.callback = listener;
        return this;
    }

    /**
     * Writes directly to the bound title view, so bindViews must have run first.
     */
    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * Example: an interval of "30S" fills the field with "30". The popup is shown with centered
     * gravity and offsets 0 and -100.
     */
    public void show(View anchorView, String interval) {
        // replace removes every uppercase S, not only a trailing one, so "1S5S" becomes "15".
        String s = interval.replace("S", "");
        if (this.timeInput != null) {
            this.timeInput.setText(s);
        }
        this.popup.showAtLocation(anchorView, Gravity.CENTER, 0, -100);
    }

    /**
     * Static factory that is equivalent to the two-argument constructor.
     */
    public static EditPopup create(Context context, String title) {
        return new EditPopup(context, title);
    }

}
