/*
 * Wraps a PopupBuilder popup that has a title and up to two text fields. The constructor calls
 * initPopup, and its inflate callback runs bindViews to find the views and wire the buttons.
 * Callers chain setInput1Hint, setInput2Hint and setCallback, then call show, which fills the
 * fields, sets which ones are required or visible, and places the popup. Confirm trims both fields
 * and shows a toast if a required field is empty; otherwise it passes both values to the listener
 * and dismisses. Cancel only dismisses.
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

public class DualInputPopup {
    public PopupBuilder popup;
    public Context context;

    public String title = "";
    public TextView titleView;
    public EditText input1;
    public EditText input2;
    public Button cancelButton;
    public Button sureButton;
    /**
     * Only setInput2Hint sets this. While it is false, an empty second field never blocks confirm,
     * even when input2Required is true.
     */
    public boolean input2Enabled = false;
    /**
     * show sets this, and the confirm button reads it.
     */
    public boolean input1Required = false;
    public boolean input2Required = false;

    public interface DualInputListener {
        void onConfirm(String input1, String input2);
    }

    public DualInputListener callback;

    public DualInputPopup(Context context) {
        super();
        this.context = context;
        initPopup(this.context);
    }

    public DualInputPopup(Context context, String title) {
        super();
        this.context = context;
        // The title must be stored before initPopup, because bindViews copies this field into the
        // title view when the layout is inflated.
        this.title = title;
        initPopup(this.context);
    }

    public final void dismiss() {
        this.popup.dismiss();
    }

    /**
     * Builds the popup from the pop_write_base_chart layout with the focus/outside flag on,
     * background dimming and the AlphaPopAnim style. View lookup is deferred to the inflate
     * callback.
     */
    public final void initPopup(Context context) {
        this.popup = PopupBuilder.create().setContext(context).setContentView(R.layout.pop_write_base_chart).setOnViewListener(new PopupBuilder.InflateListener() {
            @Override
            public void onInflate(View view, PopupBuilder b) {
                bindViews(view);
            }
        }).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setAnimationStyle(R.style.AlphaPopAnim).apply();
    }

    /**
     * Assigns the view fields, which stay null until this runs, so the hint setters and show test
     * them for null before use.
     */
    public final void bindViews(View popup) {
        this.titleView = popup.findViewById(R.id.tv_title);
        this.titleView.setText(this.title);
        this.input1 = popup.findViewById(R.id.et_time);
        this.input2 = popup.findViewById(R.id.et_time2);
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
                // With no callback, no validation happens and the popup simply closes.
                if (callback != null) {
                    String value1 = input1.getText().toString().trim();
                    String value2 = input2.getText().toString().trim();
                    // 必填内容为空时提示并保持弹窗显示
                    if (input1Required && value1.length() <= 0) {
                        Toast.makeText(context, "内容为空!", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (input2Required && value2.length() <= 0 && input2Enabled) {
                        Toast.makeText(context, "内容为空!", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        callback.onConfirm(value1, value2);
                    }
                }
                // Reached after a successful callback, or when no callback is set.
                dismiss();
            }
        });
    }

    /**
     * Returns this so hint calls can be chained before show. It does nothing if the views are not
     * bound yet.
     */
    public DualInputPopup setInput1Hint(String hint) {
        if (this.input1 != null) {
            this.input1.setHint(hint);
        }
        return this;
    }

    /**
     * Besides setting the hint, this makes the second field visible and includes it in confirm
     * validation.
     */
    public DualInputPopup setInput2Hint(String hint) {
        if (this.input2 != null) {
            this.input2Enabled = true;
            this.input2.setVisibility(View.VISIBLE);
            this.input2.setHint(hint);
        }
        return this;
    }

    public DualInputPopup setCallback(DualInputListener listener) {
        this.callback = listener;
        return this;
    }

    /**
     * Unlike the constructor title, this writes straight to the view, so bindViews must already
     * have run.
     */
    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * Pre-fills both fields and sets the required flags before showing the popup with centered
     * gravity and offsets 0 and -100.
     */
    public void show(View anchorView, String input1Text, String input2Text) {
        if (this.input1 != null) {
            this.input1.setText(input1Text);
            // The first field is made required and visible whatever text is passed in.
            if (input1Text.equals("")) {
                input1Required = true;
                this.input1.setVisibility(View.VISIBLE);
            } else {
                input1Required = true;
                this.input1.setVisibility(View.VISIBLE);
            }
        }
        if (this.input2 != null) {
            this.input2.setText(input2Text);
            // An empty second text hides the field and leaves input2Required unchanged. A
            // non-empty text shows the field and makes it required.
            if (input2Text.equals("")) {
                this.input2.setVisibility(View.GONE);
            } else {
                input2Required = true;
                this.input2.setVisibility(View.VISIBLE);
            }
        }
        this.popup.showAtLocation(anchorView, Gravity.CENTER, 0, -100);
    }

    /**
     * Static factory that is equivalent to the two-argument constructor.
     */
    public static DualInputPopup create(Context context, String title) {
        return new DualInputPopup(context, title);
    }

}
