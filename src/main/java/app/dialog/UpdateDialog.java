/*
 * Shows an app-update popup with a title, release notes, a close icon and an optional update
 * button, and can download the new APK with live progress before handing it to the system
 * installer. The constructor stores the texts, the download address and the flags, then configures
 * the popup; handleView binds the layout and hides the progress area. Pressing update calls the
 * listener, and confirmUpdate then swaps the button row for the progress row and starts an OkGo
 * download into the app's external "apk" files folder. Progress callbacks update the size and
 * percent texts and close the popup at 100 percent, while onSuccess passes the file to
 * AppUtils.installApp. requestPermissions is a second entry point: it asks for network and storage
 * or media permissions and starts the same update once they are granted.
 */
package app.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.base.R;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import timber.log.Timber;
import popup.PopupBuilder;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 升级APP弹窗
 * */

public class UpdateDialog {
    public Context context;
    public PopupBuilder dialog;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvProgress;
    public TextView tvSize;
    public LinearLayout linProgress;
    public LinearLayout linBtn;
    public UpdateListener listener;
    /**
     * This is only a default; the constructor always overwrites it with its title argument.
     */
    public String title = "发现新版本";
    public String content = "";
    /**
     * When false, the update button is hidden and confirmUpdate only dismisses, so the popup just
     * shows the release notes.
     */
    public boolean showConfirm = false;
    //升级APP下载链接
    public String downloadUrl = "";
    public boolean autoInstall = false;

    public ImageView ivClose;
    public Button btnSure;
    public ProgressBar progressBar;

    public View contentView;
    /**
     * getPercentInstance multiplies by 100 and rounds to whole percent by default. For example, a
     * fraction of 0.437 formats as "44%" in an English locale.
     */
    public NumberFormat percentFormat = NumberFormat.getPercentInstance();

    public interface UpdateListener {
        void onConfirm();
    }

    public UpdateDialog(Context context, String title, String content, String downloadUrl, boolean showConfirm, boolean autoInstall) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.downloadUrl = downloadUrl;
        this.showConfirm = showConfirm;
        this.autoInstall = autoInstall;
        initDialog(context);
    }

    public static UpdateDialog create(Context context, String title, String content, String downloadUrl, boolean showConfirm, boolean autoInstall) {
        return new UpdateDialog(context, title, content, downloadUrl, showConfirm, autoInstall);
    }

    //关闭弹窗
    public final void dismiss() {
        dialog.dismiss();
    }

    public final void initDialog(Context context) {
        percentFormat.setMinimumFractionDigits(0);
        dialog = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.dialog_update) // 设置弹窗布局
                .setOnViewListener((view, popup) -> handleView(view))
                .setFocusAndOutsideEnable(true) // 点击外部可消失
                .setBackgroundDimEnable(false)
                .setBackgroundDimEnable(false)
                .setAnimationStyle( R.style.AlphaPopAnim) // 设置动画
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .apply();
    }
    /**
     * The view fields stay null until the builder calls this with the inflated layout. The
     * progress row always starts hidden, and the update button's visibility follows showConfirm.
     */
    public final void handleView(View view) {
        tvProgress = view.findViewById(R.id.tv_progress);
        tvSize = view.findViewById(R.id.tv_size);
        progressBar = view.findViewById(R.id.p_bar);
        linProgress = view.findViewById(R.id.lin_progress);
        linBtn = view.findViewById(R.id.lin_btn);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        ivClose = view.findViewById(R.id.iv_cancel);
        btnSure = view.findViewById(R.id.btn_sure);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener runs first and confirmUpdate second. When showConfirm is false this button
        // is hidden, so a tap cannot reach this path.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm();
                confirmUpdate();
            }
        });

        if (!showConfirm) {
            btnSure.setVisibility(View.GONE);
        } else {
            btnSure.setVisibility(View.VISIBLE);
        }
        linProgress.setVisibility(View.GONE);
    }

    // 更新按钮点击事件
    public final void confirmUpdate() {
        // requestPermissions also reaches this method after permissions are granted. The text and
        // visibility changes happen before the download starts, so the progress row is already
        // showing when the first progress callback arrives.
        if (showConfirm) {
            tvContent.setText("正在下载APP请不要退出当前页面!");
            linProgress.setVisibility(View.VISIBLE);
            linBtn.setVisibility(View.GONE);
            //下载APP至Android/data/包名/files目录
            downloadToExternal();
        } else {
            dismiss();
        }
    }

    // 下载APP
    public final void downloadToCache() {
        // 使用OkGo下载APK
        OkGo.<File>get(downloadUrl)
                .execute(new FileCallback() {
                    // This uses the same progress handling as downloadToExternal. Only the
                    // destination differs: the no-argument FileCallback leaves the folder and file
                    // name to OkGo's defaults.
                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        String currentSize =
                                Formatter.formatFileSize(context, progress.currentSize);
                        String totalSize =
                                Formatter.formatFileSize(context, progress.totalSize);

                        // The size text has the form current/total, such as "1.2 MB/5.0 MB".
                        tvSize.setText(currentSize + "/" + totalSize);

                        String downloadProgress = percentFormat.format(progress.fraction);
                        tvProgress.setText(downloadProgress);

                        // fraction runs from 0 to 1, so 0.996 gives 99.6, which Math.round turns
                        // into 100. The popup can therefore close slightly before the last bytes
                        // arrive.
                        int pro = Math.round(progress.fraction * 100);
                        progressBar.setProgress(pro);
                        // Closing the popup does not stop the download. Installation happens only
                        // in onSuccess, which does not touch the popup's views.
                        if (pro == 100) {
                            dismiss();
                        }
                    }
                    @Override
                    public void onSuccess(Response<File> response) {
                        AppUtils.installApp(response.body());
                    }
                });
    }

    /**
     * Saves the APK in the app-specific external files folder "apk", which Android lets the app
     * write without storage permissions. The null file name passed to FileCallback leaves naming
     * to OkGo.
     */
    public final void downloadToExternal() {
        //目录路径
        String filesDir = context.getExternalFilesDir("apk").getAbsolutePath();

        // Logs the target folder through Timber at error level, so it shows up even when lower log
        // levels are filtered out.
        Timber.e("文件保存路径=" + filesDir);
        // 使用OkGo下载APK
        OkGo.<File>get(downloadUrl)
                .execute(new FileCallback(filesDir, null) {
                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        String currentSize =
                                Formatter.formatFileSize(context, progress.currentSize);
                        String totalSize =
                                Formatter.formatFileSize(context, progress.totalSize);

                        tvSize.setText(currentSize + "/" + totalSize);

                        String downloadProgress = percentFormat.format(progress.fraction);
                        tvProgress.setText(downloadProgress);

                        // Same rounding as the cache download: fractions from 0.995 upward reach
                        // 100 and close the popup.
                        int pro = Math.round(progress.fraction * 100);
                        progressBar.setProgress(pro);
                        if (pro == 100) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // response.body() is the downloaded APK file, which is handed straight to
                        // the installer.
                        AppUtils.installApp(response.body());
                    }
                });
    }

    //权限申请
    @SuppressLint("WrongConstant")
    public final void requestPermissions() {

        List<String> permissions = new ArrayList<>();
        // The network permissions are requested on every API level. The two version checks below
        // are complementary, so exactly one storage group is added.
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.ACCESS_WIFI_STATE);

        // Below API level TIRAMISU (Android 13), the legacy external storage read and write
        // permissions are requested. From that level on, the three media read permissions are
        // requested instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        }

        // The array is sized to match the list, so toArray fills it in place.
        String[] permissionArray = new String[permissions.size()];
        permissions.toArray(permissionArray);

        PermissionUtils.permission(permissionArray)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // From API level R onward, all-files access is also required. Without it
                        // the user gets a toast and the system settings page, and this call does
                        // not start the update.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                Toast.makeText(context, "请开启所有文件访问权限", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                context.startActivity(intent);
                            } else {
                                //升级APP
                                confirmUpdate();
                            }
                        } else {
                            //升级APP
                            confirmUpdate();
                        }
                    }
                    @Override
                    public void onDenied() {
                        //权限被拒绝时跳转到应用设置页
                        Toast.makeText(context, "请开启读写权限", Toast.LENGTH_SHORT).show();
                        // Opens this app's details page in system settings, identified by a
                        // "package" URI built from the app's package name.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                })
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity, @NonNull PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // When a rationale is due, the request is repeated at once without showing
                        // any explanation to the user.
                        shouldRequest.again(true);
                    }
                }).request();
    }

    // 设置回调接口
    public UpdateDialog setListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    // 显示弹窗
    public PopupWindow show(View parent) {
        // Returns the PopupWindow held by the builder, so the caller can observe or close the
        // popup directly.
        this.contentView = parent;
        // 显示在屏幕中央
        dialog.showAtLocation(contentView, Gravity.CENTER, 0, -100);
        return dialog.getPopupWindow();
    }
}
