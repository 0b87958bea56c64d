/*
 * Shows a title, a message and two buttons in a popup, with optional custom button labels and an
 * optional delayed close after confirming. With delayed closing on, pressing confirm calls the
 * listener and replaces both buttons with a progress indicator. It then posts dismiss after
 * delayMillis, so the popup stays up while the confirm action runs. Construction configures the
 * popup immediately. delayClose, delayMillis and listener are read only when a button is clicked,
 * so setDelayClose and setListener can be called any time before that.
 */
package app.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.R;
import popup.PopupBuilder;

/** 延时关闭弹窗
 * 点击按钮后不立即关闭弹窗，等待一段时间执行逻辑，再关闭弹窗
 * */

public class DelayedConfirmDialog {
    public Context context;
    public PopupBuilder dialog;
    public TextView tvTitle;
    public TextView tvContent;
    public ProgressBar progressBar;
    public DelayedConfirmListener listener;
    public String title = "";
    public String content = "";
    /**
     * null means keep the label defined in the layout, because handleView overrides a button's
     * text only when its label is non-null.
     */
    public String cancelText = null;
    public String confirmText = null;

    public Button btnCancel;
    public Button btnSure;

    public View contentView;
    //是否延时关闭弹窗
    public boolean delayClose = false;
    //延迟关闭时间（毫秒）
    public int delayMillis = 500;

    public DelayedConfirmDialog(Context context, String title, String content) {
        this.context = context;
        this.title = title;
        this.content = content;
        initDialog(context);
    }

    /**
     * Used by createWithButtons. The three-argument constructor leaves both labels null, so the
     * layout texts stay.
     */
    public DelayedConfirmDialog(Context context, String title, String content,
                                String cancelText, String confirmText) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        initDialog(context);
    }

    public static DelayedConfirmDialog create(Context context, String title, String content) {
        return new DelayedConfirmDialog(context, title, content);
    }

    public static DelayedConfirmDialog createWithButtons(Context context, String title, String content,
                                                         String cancelText, String confirmText) {
        return new DelayedConfirmDialog(context, title, content, cancelText, confirmText);
    }

    //关闭弹窗
    public final void dismiss() {
        dialog.dismiss();
    }

    public final void initDialog(Context context) {
        dialog = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.dialog_normal_blue)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.MATCH_PARENT)
                .setOnViewListener((view, popup) -> handleView(view))
                .setFocusAndOutsideEnable(true) // 点击外部可消失
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.AlphaPopAnim)
                .apply();
    }
    /**
     * The view fields are null until the builder calls this with the inflated layout. The layout
     * must contain the progress view, because the delayed path changes its visibility.
     */
    public final void handleView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        progressBar = view.findViewById(R.id.progress);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnSure = view.findViewById(R.id.btn_sure);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        // Example: after setDelayClose(true, 500), a confirm tap calls onConfirm, hides both
        // buttons, shows the progress bar and dismisses about 500 ms later. With delayClose false
        // it dismisses at once, as the cancel button does.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm();
                if (delayClose) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Hiding both buttons during the wait stops a second tap from firing onConfirm
                    // again or from cancelling halfway through.
                    btnCancel.setVisibility(View.GONE);
                    btnSure.setVisibility(View.GONE);
                    // 延迟关闭弹窗
                    new Handler().postDelayed(new Runnable() {
                        // The Handler is created without an explicit looper, so it binds to the
                        // thread that handled the click and dismiss runs on that same UI thread.
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, delayMillis);
                } else {
                    dismiss();
                }
            }
        });
        // Labels are applied after the click listeners are attached, and only when given.
        if (cancelText != null) {
            btnCancel.setText(cancelText);
        }
        if (confirmText != null) {
            btnSure.setText(confirmText);
        }
    }

    // 设置是否延迟关闭弹窗
    public DelayedConfirmDialog setDelayClose(boolean delayClose, int delayMillis) {
        this.delayClose = delayClose;
        this.delayMillis = delayMillis;
        return this;
    }

    // 设置回调接口
    public DelayedConfirmDialog setListener(DelayedConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    // 显示弹窗
    public void show(View parent) {
        this.contentView = parent;
        // 显示在屏幕中央
        dialog.showAtLocation(contentView, Gravity.CENTER, 0, -100);
    }

    // 回调接口定义
    public interface DelayedConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
