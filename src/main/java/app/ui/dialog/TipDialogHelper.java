/*
 * Keeps at most one loading tip dialog per helper. Each show call first dismisses the previous
 * dialog, then builds and shows a new cancelable loading dialog with the default or given message.
 * Any exception while building, showing or dismissing is printed and swallowed.
 */
package app.ui.dialog;

import android.content.Context;

/**
 * dialog封装使用
 */
public class TipDialogHelper {

    public TipDialog dialog;
    public String loadingMessage = "加载中";

    /**
     * The field keeps pointing at the dismissed dialog, so calling this again just dismisses that
     * dialog again.
     */
    public void dismiss() {
        try {
            if (dialog != null) dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(Context context) {
        try {
            dismiss();
            dialog = new TipDialog.Builder(context)
                    .setIconType(TipDialog.Builder.TYPE_LOADING)
                    .setMessage(loadingMessage)
                    .build(true);

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showWithMessage(Context context, String message) {
        try {
            dismiss();
            dialog = new TipDialog.Builder(context)
                    .setIconType(TipDialog.Builder.TYPE_LOADING)
                    .setMessage(message)
                    .build(true);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
