/*
 * Base for bitmap downloads that shows a modal spinner dialog while a request runs. The dialog is
 * built once in the constructor, shown in onStart, and dismissed in onFinish. Subclasses supply
 * the success handling.
 */
package app.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.Window;

import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.request.base.Request;

public abstract class BitmapProgressCallback extends BitmapCallback {

	public ProgressDialog pd;

	public BitmapProgressCallback(Activity activity) {
		// The dialog is created from the given activity, so the callback should live only as long
		// as that activity.
		super(1000, 1000);
		pd = new ProgressDialog(activity);
		pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pd.setCanceledOnTouchOutside(false);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage("请求网络中...");
	}

	@Override
	public void onStart(Request<Bitmap, ? extends Request> request) {
		super.onStart(request);
		// The isShowing check keeps the dialog from being shown twice when the callback is reused.
		if (pd != null && !pd.isShowing()) {
			pd.show();
		}
	}

	@Override
	public void onFinish() {
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
	}
}
