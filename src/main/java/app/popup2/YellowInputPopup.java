/*
 * Shows a centred, dimmed popup from a yellow-styled layout with a title, a text field and cancel
 * and confirm buttons. It passes the entered text to a listener. The constructor builds the popup,
 * and the inflate callback binds the views and applies the stored title. Confirm trims the text.
 * Empty text shows a toast and keeps the popup open, while non-empty text reaches the listener and
 * then the popup dismisses. showWithText prefills the field when it is already bound and then
 * shows the popup.
 */
package app.popup2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.home.R;

import popup.PopupBuilder;

public class YellowInputPopup {
    public Context context;
    public PopupBuilder popup;
    public EditText inputField;
    public Button cancelButton;
    public Button sureButton;

    public TextView titleView;

    /**
     * Defaults to an empty string, so the one-argument constructor shows a blank title.
     */
    public String title = "";

    public YellowInputPopup(Context context) {
        this.context = context;

        initPopup(context);
    }

    public YellowInputPopup(Context context, String title) {
        this.context = context;
        // Must be stored before initPopup, because bindViews reads it when the content inflates.
        this.title = title;

        initPopup(context);
    }

    public static YellowInputPopup create(Context context, String title) {
        return new YellowInputPopup(context, title);
    }

    public final void initPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.base_write_instance_yellow)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder builder) {
                        bindViews(contentView);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.AlphaPopAnim)
                .apply();
    }

    /**
     * Runs from the inflate callback. All view fields stay null until then.
     */
    public final void bindViews(View contentView) {
        titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);
        inputField = contentView.findViewById(R.id.et_time);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        sureButton = contentView.findViewById(R.id.btn_sure);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YellowInputPopup.this.dismissPopup();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm dismisses without checking the text.
                if (listener != null) {
                    String textString = inputField.getText().toString().trim();
                    // Trimming makes whitespace-only input count as empty: "  " becomes "" with
                    // length 0, so the toast shows and the popup stays open.
                    if (textString.length() <= 0) {
                        Toast.makeText(context, context.getString(R.string.lrwk), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    listener.onSubmit(textString);
                }
                YellowInputPopup.this.dismissPopup();
            }
        });
    }

    public final void dismissPopup() {
        popup.dismiss();
    }

    public YellowInputListener listener;


    public interface YellowInputListener {
        void onSubmit(String text);
    }

    public YellowInputPopup setListener(YellowInputListener listener) {
        this.listener = listener;
        return this;
    }

    public void showWithText(View contentView, String text) {
        // inputField is null before inflation. In that case the prefill is skipped and only the
        // show runs.
        if (inputField != null) {
            inputField.setText(text);
        }

        // The popup is centred on the window of contentView, with -100 passed as the vertical
        // offset.
        popup.showAtLocation(contentView, Gravity.CENTER, 0, -100);
    }

    /**
     * Changes only the bound view, not the stored title, so the views must already be inflated.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }





}
