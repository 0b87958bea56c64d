/*
 * Shows a centered popup, inflated from pop_write_base_str, holding a title, a text field and
 * cancel and confirm buttons. The trimmed text goes to a ConfirmCallback. initPopup runs from the
 * constructor and registers bindViews as the inflate listener. bindViews finds the views and
 * attaches both click handlers, and every view field remains null until inflation occurs. showAt
 * writes the given content into the field before showing the popup.
 */
package picker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbevia.device.R;
import popup.PopupBuilder;

public class WriteStringInputPopup
{
    public PopupBuilder popup;
    public EditText inputField;
    public Button cancelButton;
    public Button confirmButton;
    public TextView titleView;
    public ConfirmCallback callback;
    /**
     * Empty unless the two-argument constructor sets it. It is assigned before initPopup so
     * bindViews finds the right value when it fills titleView.
     */
    public String title = "";
    public Context context;

    public WriteStringInputPopup(Context context)
    {
        this.context = context;
        initPopup(context);
    }

    public WriteStringInputPopup(Context context, String title)
    {
        this.context = context;
        this.title = title;
        initPopup(context);
    }

    public static WriteStringInputPopup create(Context context, String title)
    {
        return new WriteStringInputPopup(context, title);
    }

    public final void dismiss()
    {
        popup.dismiss();
    }

    /**
     * Called once from each constructor, so an instance owns a single PopupBuilder that dismiss
     * and showAt both use.
     */
    public final void initPopup(Context context)
    {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_write_base_str)
                .setOnViewListener(new PopupBuilder.InflateListener()
                {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popupWindow)
                    {
                        bindViews(contentView);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.AlphaPopAnim)
                .apply();
    }

    public final void bindViews(View contentView)
    {
        titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);
        inputField = contentView.findViewById(R.id.et_time);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        confirmButton = contentView.findViewById(R.id.btn_sure);
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Validation only happens when a callback exists. Text of "  " trims to length 0,
                // so a toast appears and the early return keeps the popup on screen. Non-empty
                // text is delivered and the popup closes.
                if (callback != null)
                {
                    String text = inputField.getText().toString().trim();
                    if (text.length() <= 0)
                    {
                        Toast.makeText(context, context.getString(R.string.nrwk), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    callback.onConfirm(text);
                }
                dismiss();
            }
        });
    }

    public WriteStringInputPopup setCallback(ConfirmCallback callback)
    {
        this.callback = callback;
        return this;
    }

    /**
     * Needs bindViews to have run, since titleView is null before then. The stored title field is
     * not updated.
     */
    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    public void showAt(View anchor, String content)
    {
        // The guard skips the content when the field is not bound yet, so the popup then shows
        // without the passed text.
        if (inputField != null)
        {
            inputField.setText(content);
        }
        // Uses center gravity with offsets of 0 horizontally and -100 vertically.
        popup.showAtLocation(anchor, Gravity.CENTER, 0, -100);
    }

    public interface ConfirmCallback
    {
        void onConfirm(String content);
    }
}
