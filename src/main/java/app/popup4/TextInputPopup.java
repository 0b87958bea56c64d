/*
 * Shows a centered, dimmed popup with one text field and passes the trimmed text to a listener
 * once it passes a validator chosen by mode. createPopup builds the popup, and bindViews, run from
 * the inflate callback, wires cancel and confirm. showMode0 and showMode1 set mode before showing,
 * while show() keeps whatever mode was last set.
 */
package app.popup4;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorbevia.device.R;

import popup.PopupBuilder;
import validation.InputValidator;

public class TextInputPopup {
    public PopupBuilder popup;
    public Activity activity;
    
    public EditText input;
    public Button cancelButton;
    public Button sureButton;
    
    public OnTextConfirmListener listener;
    // Selects which validator the confirm button applies
    public int mode = 0;
    
    public interface OnTextConfirmListener {
        void onConfirm(String text);
    }
    
    public TextInputPopup(Activity activity) {
        this.activity = activity;
        createPopup(activity);
    }
    
    public final void createPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_chose_lal)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View v, PopupBuilder h) {
                        bindViews(v);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();
    }
    
    public final void bindViews(View popView) {
        input = popView.findViewById(R.id.et_time);
        cancelButton = popView.findViewById(R.id.btn_cancel);
        sureButton = popView.findViewById(R.id.btn_sure);
        
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the confirm button does nothing and the popup stays open,
                // unlike cancel.
                if (listener != null) {
                    String content = input.getText().toString().trim();
                    // Mode 0 uses validateLongitude and any other value uses validateAlways. On a
                    // false result the popup stays open with the text kept, and dismiss runs only
                    // after onConfirm.
                    if (mode == 0) {
                        if (InputValidator.validateLongitude(activity, content)) {
                            listener.onConfirm(content);
                            dismiss();
                        }
                    } else {
                        if (InputValidator.validateAlways(activity, content)) {
                            listener.onConfirm(content);
                            dismiss();
                        }
                    }
                }
            }
        });
    }
    
    public void setListener(OnTextConfirmListener listener) {
        this.listener = listener;
    }
    
    /**
     * Leaves mode as it was, so a popup last opened through showMode1 still validates with
     * validateAlways.
     */
    public void show(View parent, String initialText) {
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The null check skips seeding the text when bindViews has not yet run.
        if (input != null) {
            input.setText(initialText);
        }
    }
    
    public void showMode1(View parent, String initialText) {
        this.mode = 1;
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        if (input != null) {
            input.setText(initialText);
        }
    }
    
    public void showMode0(View parent, String initialText) {
        this.mode = 0;
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        if (input != null) {
            input.setText(initialText);
        }
    }
    
    public final void dismiss() {
        popup.dismiss();
    }
}
