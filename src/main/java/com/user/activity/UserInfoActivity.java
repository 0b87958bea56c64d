/*
 * Shows the signed-in user's profile and lets them change their nickname and avatar. On creation
 * it sets up the title bar and a percent formatter, hides the upload-progress label, and POSTs the
 * stored authCode to fetch the profile; showUserInfo then fills the views and caches the nickname.
 * Tapping the nickname row opens an edit popup whose confirmed value is posted and then
 * re-fetched. Tapping the avatar runs an explanation dialog, then a permission request, then the
 * image picker; onActivityResult takes the first compressed picture, shows it locally and uploads
 * it as multipart with live percent progress.
 */
package com.user.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.user.R;
import com.user.R2;
import com.user.bean.GetUserInfo;
import com.user.bean.UpHeadAsync;

import user.UserManager;
import imageoptions.RequestOptionsFactory;
import image.BitmapLoader;
import timber.log.Timber;
import picker.ImagePickerLauncher;
import app.popup3.EditPopup;
import app.bar.TitleBar;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers the screen under this router path, so other modules can open it by that path string
 * instead of by class reference.
 */
@Route(path = "/user/UserInfoActivity")
public class UserInfoActivity extends BaseAppActivity {


    @BindView(R2.id.iv_head)
    public ImageView ivHead;
    @BindView(R2.id.tv_nickName)
    public TextView tvNickName;
    @BindView(R2.id.lin_nickName)
    public LinearLayout linNickName;
    @BindView(R2.id.tv_zh)
    public TextView tvZh;
    @BindView(R2.id.tv_xm)
    public TextView tvXm;
    @BindView(R2.id.tv_zcsj)
    public TextView tvZcsj;
    @BindView(R2.id.tv_sjhm)
    public TextView tvSjhm;
    @BindView(R2.id.tv_js)
    public TextView tvJs;
    /**
     * Built in onCreateView and used only to render upload progress, so it must exist before any
     * upload starts.
     */
    public NumberFormat percentFormat;
    @BindView(R2.id.tv_percent)
    public TextView tvPercent;
    /**
     * Handed to the picker on every launch as the current selection; this class adds nothing to it
     * itself.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    public void onCreateView() {

        percentFormat = NumberFormat.getPercentInstance();
        // Keeps whole percentages free of decimals, e.g. a fraction of 0.42 prints as "42%".
        percentFormat.setMinimumFractionDigits(0);

        initTitle();
        initView();
        // Runs after the title and views are set up because its success callback writes into the
        // bound views.
        fetchUserInfo();
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle(getString(R.string.grxx))
                .createPresenter();
    }

    public final void initView() {

        // Stays hidden until the upload progress callback makes it visible.
        tvPercent.setVisibility(View.GONE);

    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click handlers; any code reading those
        // fields before this line sees null.
        ButterKnife.bind(this);
    }


    @OnClick({R2.id.iv_head, R2.id.lin_nickName})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_head) {
            showPermissionDialog();
        } else if (view.getId() == R.id.lin_nickName) {
            EditPopup.create(this, getString(R.string.xgnc)).setCallback(new EditPopup.ConfirmListener() {
                @Override
                public void onConfirm(String value) {
                    uploadNickName(value);
                    // Sets the text right away, before the request finishes; the re-fetch after a
                    // successful upload later overwrites it with the server's value.
                    tvNickName.setText(value);
                }
            }).show(linNickName, tvNickName.getText().toString().trim());
        }
    }

    public final void uploadNickName(String text) {
        OkGo.<GetUserInfo>post(MyApplication.appHelper.changeUserInfoUrl)
                .tag(this)
                .params("NickName", text)
                .params("authCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<GetUserInfo>(this) {
                    @Override
                    public void onSuccess(Response<GetUserInfo> response) {
                        // Re-fetches the whole profile so every field and the cached nickname
                        // reflect what the server stored.
                        fetchUserInfo();
                    }
                });
    }

    /**
     * 权限请求
     */
    public final void requestPhotoPermissions() {
        // Builds the permission set per Android version; network permissions are always included.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.ACCESS_WIFI_STATE);

        // On API 33 and above, media reads use the granular READ_MEDIA_* permissions instead of
        // external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11/12
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            // Android 10 and below
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // PermissionUtils takes a varargs String array, so the list is copied into one of exactly
        // the right size.
        String[] arr = new String[permissions.size()];
        permissions.toArray(arr);
        PermissionUtils.permission(arr)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        ImagePickerLauncher.launch(UserInfoActivity.this, selectedMedia, 1);
                    }

                    @Override
                    public void onDenied() {
                        // On 13+, a denial can come from audio, video or notifications alone; if
                        // image reading was granted, the picker still opens because only images
                        // are needed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                && PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                            ImagePickerLauncher.launch(UserInfoActivity.this, selectedMedia, 1);
                            return;
                        }
                        showToast(getString(R.string.wfwqx));
                    }
                }).rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
                        // Re-requests at once without showing a custom rationale screen.
                        shouldRequest.again(true);
                    }
                })
                .request();
    }


    public final void fetchUserInfo() {
        OkGo.<GetUserInfo>post(MyApplication.appHelper.userInfoUrl)
                .tag(this)
                .params("authCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<GetUserInfo>(this) {
                    @Override
                    public void onSuccess(Response<GetUserInfo> response) {
                        GetUserInfo info = response.body();
                        // The response body and its data object are read without null checks, so
                        // the server must return a populated profile.
                        showUserInfo(info);
                    }
                });
    }

    public final void showUserInfo(GetUserInfo info) {
        GetUserInfo.DataBean data = info.getData();
        // The relative head path from the server is appended to the configured OSS base URL to
        // form the image address.
        Glide.with(this).load(MyApplication.appHelper.ossUrl + data.getHeadPath())
                .apply(RequestOptionsFactory.create()).into(ivHead);
        tvNickName.setText(data.getNickName());
        // Caches the nickname in the user settings so other screens can read the current name
        // without a request.
        UserManager.getInstance(this).getSettings().setUserNickName(data.getNickName());

        tvZh.setText(data.getAccount());
        tvXm.setText(data.getNickName());
        tvZcsj.setText(data.getCreateTime());
        tvSjhm.setText(data.getPhone());
        tvJs.setText(data.getRoleName());
    }

    public final void showPermissionDialog() {
        // The dialog can't be dismissed by tapping outside; only the positive button moves on to
        // the permission request, while cancel just closes it.
        new android.app.AlertDialog.Builder(this)
                .setTitle("权限说明")
                .setMessage("头像设置功能需要使用以下权限：\n" +
                        "1. 相机权限 - 用于拍摄照片\n" +
                        "2. 存储权限 - 用于保存拍摄的照片到您的相册\n\n" +
                        "我们仅在使用拍照功能时使用这些权限，拍摄的照片只会保存在您的设备本地。")
                .setPositiveButton("同意并继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPhotoPermissions();
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
    }

    public final void uploadHeadImage(String path) {
        // Unlike the other requests, this one has no tag and no blocking dialog; progress is shown
        // through tvPercent instead.
        OkGo.<UpHeadAsync>post(MyApplication.appHelper.upHeadUrl)
                .isMultipart(true)
                .params("file", new File(path))
                .params("authCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .execute(new PlainJsonCallback<UpHeadAsync>(this) {
                    @Override
                    public void onSuccess(Response<UpHeadAsync> response) {
                        UpHeadAsync body = response.body();
                        String data = body.getData();
                        // The server returns the stored head path as a string, which is saved to
                        // the user settings.
                        UserManager.getInstance(UserInfoActivity.this).getSettings().setUserHead(data);
                        // Hides the label once the upload succeeds.
                        tvPercent.setVisibility(View.GONE);
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        tvPercent.setVisibility(View.VISIBLE);
                        // Progress.fraction runs from 0 to 1, so 0.5 shows as "50%".
                        tvPercent.setText(percentFormat.format(progress.fraction));
                    }


                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the picker's request code are handled; anything else is
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // Takes the first item, since the picker is launched to return a single image.
                LocalMedia media = list.get(0);
                // Only a compressed copy is uploaded; without one, an error is logged and nothing
                // is sent.
                if (media.isCompressed()) {
                    Bitmap bitmap = BitmapLoader.loadBitmap(media.getCompressPath());
                    uploadHeadImage(media.getCompressPath());
                    // Shows the local bitmap at once instead of waiting for the server to store
                    // it.
                    Glide.with(this).load(bitmap).apply(RequestOptionsFactory.create()).into(ivHead);
                } else {
                    Timber.e("未发现压缩图片");
                }
            }
        }
    }
}
