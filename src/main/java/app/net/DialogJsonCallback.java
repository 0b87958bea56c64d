/*
 * JsonCallback variant that shows a loading tip dialog for the length of a request. onStart first
 * runs JsonCallback's header setup and then opens the dialog with the jzz string. onFinish closes
 * it.
 */
package app.net;

import android.content.Context;

import app.ui.dialog.TipDialogHelper;

import com.lib.fastkit.R;
import com.lzy.okgo.request.base.Request;

public abstract class DialogJsonCallback<T> extends JsonCallback<T> {

    public Context dialogContext;

    public TipDialogHelper loadingDialog;

    public DialogJsonCallback(Context context) {
        // The parent constructor stores the same context, and the parent uses it for headers and
        // error handling.
        super(context);
        dialogContext = context;
        initDialog(dialogContext);

    }

    public final void initDialog(Context context) {
        loadingDialog = new TipDialogHelper();
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // super runs first, so the Lang, AppName and authCode headers are set before the dialog
        // appears.
        super.onStart(request);
        if (loadingDialog != null) {
            timber.log.Timber.e("initDialog==========================");
            // dialogContext must be non-null here, because the message is read from its resources.
            loadingDialog.showWithMessage(dialogContext, dialogContext.getString(R.string.jzz));
        }
    }

    @Override
    public void onFinish() {
        // Dismissal runs whether the request succeeded or failed.
        if (loadingDialog != null ) {
            loadingDialog.dismiss();
        }
    }
}
