/*
 * Shows a centred, dimmed popup with a title, a message and two buttons, where only the confirm
 * button reports back to the caller. Construction stores the texts and configures the popup at
 * once, with handleView binding the inflated layout, and show places it on screen against a given
 * view. The cancel button closes the popup without any callback, so OkListener declares only
 * onConfirm.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.base.R;
import popup.PopupBuilder;

/** 简单弹窗，只回调确定按钮
 * */

public class OkDialog {
    public Context context;
    public PopupBuilder dialog;
    public TextView tvTitle;
    public TextView tvContent;
    public OkListener listener;
    public String title = "";
    public String content = "";

    public Button btnCancel;
    public Button btnSure;

    public View contentView;

    public OkDialog(Context context, String title, String content) {
        this.context = context;
        this.title = title;
        this.content = content;
        initDialog(context);
    }

    public static OkDialog create(Context context, String title, String content) {
        return new OkDialog(context, title, content);
    }

    //关闭弹窗
    public final void dismiss() {
        dialog.dismiss();
    }

    public final void initDialog(Context context) {
        dialog = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.dialog_normal)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.MATCH_PARENT)
                .setOnViewListener((view, popup) -> handleView(view))
                .setFocusAndOutsideEnable(true) // 点击外部可消失
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.AlphaPopAnim)
                .apply();
    }
    /**
     * The view fields stay null until the builder calls this with the inflated layout. The confirm
     * handler reads listener at click time, so setListener may be called after show.
     */
    public final void handleView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnSure = view.findViewById(R.id.btn_sure);
        // Cancel only dismisses, so the caller receives nothing and cannot tell this apart from
        // the popup being closed any other way.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismissal. With a null listener the tap just closes the
                // popup.
                if (listener != null) listener.onConfirm();
                dismiss();
            }
        });
    }

    // 设置回调接口
    public OkDialog setListener(OkListener listener) {
        this.listener = listener;
        return this;
    }

    // 显示弹窗
    public void show(View parent) {
        // The parent view is stored and used as the anchor for showAtLocation, which centres the
        // popup with a vertical offset of -100.
        this.contentView = parent;
        // 显示在屏幕中央
        dialog.showAtLocation(contentView, Gravity.CENTER, 0, -100);
    }

    // 回调接口定义
    public interface OkListener {
        void onConfirm();
    }
}
