/*
 * Plain-string callback that shows a loading tip dialog while a request runs. onStart opens the
 * dialog with the jzz message read from the stored activity, and onFinish dismisses it. No headers
 * or JSON handling are added here.
 */
package app.net;

import android.app.Activity;

import app.ui.dialog.TipDialogHelper;

import com.lib.fastkit.R;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

public abstract class DialogStringCallback extends StringCallback {

    public Activity activity;
    public TipDialogHelper loadingDialog;

    public DialogStringCallback(Activity activity) {
        this.activity = activity;
        loadingDialog = new TipDialogHelper();
    }


    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        if (loadingDialog != null) {
            timber.log.Timber.e("initDialog2==========================");
            // The activity must be non-null at this point, because the message text is read from
            // it.
            loadingDialog.showWithMessage(activity, activity.getString(R.string.jzz));
        }
    }


    @Override
    public void onFinish() {
        // super.onFinish is not called; dismissing the dialog is all the finish work done here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
