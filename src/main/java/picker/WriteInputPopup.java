/*
 * Shows a centered popup, inflated from pop_write_base, with a title, a text field and cancel and
 * confirm buttons. It passes the trimmed input to a ConfirmCallback. The constructor runs
 * initPopup, whose inflate listener calls bindViews to look up the views and wire the buttons. The
 * view fields stay null until that inflation happens. showAt fills the field with the given
 * content and then shows the popup.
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

public class WriteInputPopup
{
    public PopupBuilder popup;
    public EditText inputField;
    public Button cancelButton;
    public Button confirmButton;
    public TextView titleView;
    public ConfirmCallback callback;
    /**
     * Defaults to an empty string when the one-argument constructor is used. bindViews copies it
     * into titleView, which is why the constructor assigns it before initPopup.
     */
    public String title = "";
    public Context context;

    public WriteInputPopup(Context context)
    {
        this.context = context;
        initPopup(context);
    }

    public WriteInputPopup(Context context, String title)
    {
        this.context = context;
        this.title = title;
        initPopup(context);
    }

    public static WriteInputPopup create(Context context, String title)
    {
        return new WriteInputPopup(context, title);
    }

    public final void dismiss()
    {
        popup.dismiss();
    }

    /**
     * popup is created once per instance. All later show and dismiss calls go through this same
     * PopupBuilder.
     */
    public final void initPopup(Context context)
    {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_write_base)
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
                // With no callback, the text is not checked and the popup just closes. With a
                // callback, input such as "   " trims to an empty string. That shows a short toast
                // and returns early, leaving the popup open.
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

    public WriteInputPopup setCallback(ConfirmCallback callback)
    {
        this.callback = callback;
        return this;
    }

    /**
     * titleView is assigned only in bindViews, so this needs the content view to be inflated
     * first. It also leaves the title field unchanged.
     */
    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    public void showAt(View anchor, String content)
    {
        // If the views are not bound yet, the content is not applied and the popup opens without
        // it.
        if (inputField != null)
        {
            inputField.setText(content);
        }
        // Centered on the anchor's window with an x offset of 0 and a y offset of -100.
        popup.showAtLocation(anchor, Gravity.CENTER, 0, -100);
    }

    public interface ConfirmCallback
    {
        void onConfirm(String content);
    }
}
