/*
 * Shows a centered, dimmed popup asking for a whole number and reports it to a listener.
 * createPopup builds the popup, and bindViews, run from the inflate callback, binds the title,
 * input and buttons. show() fills the input with the starting value. Confirm parses the trimmed
 * text as an int before calling onConfirm and closing.
 */
package app.popup4;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbevia.device.R;

import popup.PopupBuilder;

public class TimePopup {
    public PopupBuilder popup;
    public Activity activity;
    public int time = 0;
    
    public EditText input;
    public TextView title;
    public Button cancelButton;
    public Button sureButton;
    
    public OnTimeConfirmListener listener;
    
    public interface OnTimeConfirmListener {
        void onConfirm(int time);
    }
    
    public TimePopup(Activity activity) {
        this.activity = activity;
        createPopup(activity);
    }
    
    public final void createPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_chose_time)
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
        title = popView.findViewById(R.id.tv_title);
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
                // Without a listener the input is not checked and the popup simply closes.
                if (listener != null) {
                    String content = input.getText().toString().trim();
                    // Blank or whitespace-only input shows the same toast as unparsable input and
                    // keeps the popup open.
                    if (content.length() <= 0) {
                        Toast.makeText(activity, "请设置时间!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int value;
                    try {
                        // Only base-10 integers within int range pass: "-5" is accepted, while
                        // "1.5" or "3000000000" throw and return before dismiss.
                        value = Integer.parseInt(content);
                    } catch (NumberFormatException e) {
                        Toast.makeText(activity, "请设置时间!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    listener.onConfirm(value);
                }
                dismiss();
            }
        });
    }
    
    public void setListener(OnTimeConfirmListener listener) {
        this.listener = listener;
    }
    
    /**
     * Requires bindViews to have run, since title is assigned only there.
     */
    public void setTitle(String titleText) {
        title.setText(titleText);
    }
    
    public void show(View parent, int initialTime) {
        this.time = initialTime;
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        if (input != null) {
            // Concatenation turns the int into its decimal text, so 30 becomes "30".
            input.setText(initialTime + "");
        }
    }
    
    public final void dismiss() {
        popup.dismiss();
    }
}
