/*
 * Inflates a layout chosen by a subclass into a parent view group and offers helpers to find
 * views, set click listeners and show text inside it. The constructor stores the params and
 * attaches at once, so getLayoutId and onViewAttached run before a subclass constructor body does.
 * When the params carry no parent, the first child of the activity's content view is written back
 * into the shared params and used, which requires the context to be an Activity.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class OverlayPresenter<P extends OverlayPresenter.OverlayHost.OverlayParams> implements OverlayCallbacks {

    public View inflatedView;
    public P host;

    public OverlayPresenter(P params) {
        this.host = params;
        this.attachView();
    }

    public final void attachView() {
        if (this.host.parent == null) {
            ViewGroup content = (ViewGroup) ((Activity) this.host.context).findViewById(android.R.id.content);
            this.host.parent = (ViewGroup) content.getChildAt(0);
            Log.e("TAG", this.host.parent + "");
        }

        // The parent can still be null here if the content view has no child; then nothing is
        // inflated, inflatedView stays null and onViewAttached is not called.
        if (this.host.parent != null) {
            // Inflating with attachToRoot false takes layout params from the parent without adding
            // the view, so the next line can insert it as the first child.
            this.inflatedView = LayoutInflater.from(this.host.context).inflate(this.getLayoutId(), this.host.parent, false);
            this.host.parent.addView(this.inflatedView, 0);
            this.onViewAttached();
        }
    }

    public <T extends View> T findView(int id) {
        return this.inflatedView.findViewById(id);
    }

    public P getHost() {
        return this.host;
    }

    public void setClickListener(int id, View.OnClickListener listener) {
        this.findView(id).setOnClickListener(listener);
    }

    public void showText(int id, String text) {
        TextView textView = (TextView) this.findView(id);
        // Null or empty text leaves the view's visibility and current text untouched.
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }

    }

    public abstract static class OverlayHost {

        public OverlayHost(Context context, ViewGroup parent) {
        }

        public abstract OverlayPresenter createPresenter();

        public static class OverlayParams {

            public Context context;
            public ViewGroup parent;

            public OverlayParams(Context ctx, ViewGroup parent) {
                this.context = ctx;
                this.parent = parent;
            }
        }
    }
}
