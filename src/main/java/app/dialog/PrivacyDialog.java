package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.R;
import popupwindow.CustomPopup;

//隐私政策弹窗
public class PrivacyDialog {
    public Context context;
    public CustomPopup dialog;
    public Button btnCancel;
    public Button btnSure;
    public TextView tvPrivacy;
    public TextView tvAgreement;

    public PrivacyCallback callback;
    public View contentView;

    public PrivacyDialog(Context context) {
        this.context = context;
        initDialog(context);
    }

    public static PrivacyDialog create(Context context) {
        return new PrivacyDialog(context);
    }

    //关闭弹窗
    public final void dismiss() {
        dialog.dismiss();
    }

    public final void initDialog(Context context) {
        dialog = CustomPopup.create()
                .setContext(context)
                .setContentView(R.layout.dialog_startapp) // 设置弹窗布局
                .setOnViewListener((view, popup) -> handleView(view))
                .setFocusAndOutsideEnable(true) // 点击外部可消失
                .setBackgroundDimEnable(false)
                .setDarkBackgroundEnable(false)
                .setAnimationStyle( R.style.AlphaPopAnim) // 设置动画
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .apply();
    }
    public final void handleView(View view) {
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnSure = view.findViewById(R.id.btn_sure);
        tvPrivacy = view.findViewById(R.id.tv_yszc);
        tvAgreement = view.findViewById(R.id.tv_yhxy);
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至隐私政策界面
                ARouter.getInstance().build("/device/XyActivity")
                        .withString("url", MyApplication.privacyPolicyUrl)
                        .navigation();
            }
        });
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至用户协议界面
                ARouter.getInstance().build("/device/XyActivity")
                        .withString("url", MyApplication.userAgreementUrl)
                        .navigation();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onCancel();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onConfirm();
            }
        });
    }

    // 设置回调接口
    public PrivacyDialog setCallback(PrivacyCallback callback) {
        this.callback = callback;
        return this;
    }

    // 显示弹窗
    public PopupWindow show(View parent) {
        this.contentView = parent;
        dialog.showAtLocation(contentView, Gravity.CENTER, 0, -100);
        return dialog.getPopupWindow();
    }

    public interface PrivacyCallback {
        void onCancel();
        void onConfirm();
    }
}
