/*
 * Base fragment with the same EventBus lifetime and JSON reply helpers, plus an image upload flow.
 * pickImages stores three target ids, requests permissions and opens the image picker.
 * onActivityResult takes the first picked image and, if it was compressed, Base64-encodes it.
 * uploadImage posts it with the stored ids to the app's video cover upload URL. After a successful
 * post, the subclass hook onUploadSuccess runs. pickImages must run before the picker result
 * arrives, because uploadImage reads the ids it stored.
 */
package com.base.ui.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.PlainJsonCallback;

import com.base.MyApplication;
import com.base.R;
import com.base.ui.Fragment.base.BaseFragment;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import image.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

import picker.ImagePickerLauncher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public abstract class BaseAppFragmentWeb extends BaseFragment {

    /**
     * The same list is handed to the picker launcher on each launch; this class never clears it.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();//缓存选择的图片

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so subscriber methods receive events for
        // the whole fragment life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public abstract int getLayoutId();


    @Override
    public abstract void onCreateView(View root, @Nullable Bundle savedInstanceState);

    /**
     * Message lookup goes "ErrorDescribe", then "EDesc", then "". Code lookup goes "ErrorCode",
     * then "ECode", then -1. An empty message is replaced by R.string.czcg when the code is 0, or
     * by R.string.czsb otherwise. A missing "Result" lands in the outer catch, so nothing is
     * shown.
     */
    public void showTips(JSONObject jSONObject) {
        try {
            JSONObject result = (JSONObject) jSONObject.get("Result");

            String errDec = "";
            int errCode = -1;
            try {
                errDec = result.getString("ErrorDescribe");
            } catch (Exception e) {
                try {
                    errDec = result.getString("EDesc");
                } catch (Exception e2) {
                    errDec = "";
                }
            }
            try {
                errCode = result.getInt("ErrorCode");
            } catch (Exception e) {
                try {
                    errCode = result.getInt("ECode");
                } catch (Exception e2) {
                    errCode = -1;
                }
            }
            if (errCode == 0) {
                if (errDec.equals("")) {
                    errDec = getString(R.string.czcg);
                }
            } else {
                if (errDec.equals("")) {
                    errDec = getString(R.string.czsb);
                }
            }
            Toast.makeText(getContext(), errDec, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回操作是否成功
     */
    public boolean getResult(JSONObject jSONObject) {
        // Returns true only when the resolved code is 0. A missing code (-1) or a missing "Result"
        // gives false.
        try {
            JSONObject result = (JSONObject) jSONObject.get("Result");
            int errCode = -1;
            try {
                errCode = result.getInt("ErrorCode");
            } catch (Exception e) {
                try {
                    errCode = result.getInt("ECode");
                } catch (Exception e2) {
                    errCode = -1;
                }
            }
            if (errCode == 0) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * These three fields are filled by pickImages and read later by uploadImage. If uploadImage is
     * called without pickImages, the defaults 0, "" and "" are posted.
     */
    public int smId = 0;
    public String deviceSerial="";
    public String channelNo="";
    /**
     * Stores the ids first, so they are in place when the asynchronous picker result triggers the
     * upload.
     */
    public void pickImages(int smId_,String deviceSerial_,String channelNo_) {
        smId = smId_;
        deviceSerial=deviceSerial_;
        channelNo=channelNo_;
        List<String> permissions = new ArrayList<>();
        // Network and Wi-Fi state permissions go into the same request as the storage and media
        // ones.
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
        // Below Tiramisu the legacy storage permissions are requested; from Tiramisu up the per-media read
        // permissions replace them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            // Per-media read permissions exist from Tiramisu on.
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        }
        // Notification permission is requested only on Tiramisu and above.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        // The list is copied into an array because PermissionUtils.permission takes the names as a
        // String array.
        String[] permissionArray = new String[permissions.size()];
        permissions.toArray(permissionArray);
        PermissionUtils.permission(permissionArray).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // Opens the picker only once every requested permission has been granted.
                ImagePickerLauncher.launch(BaseAppFragmentWeb.this, selectedMedia, 1);
            }

            @Override
            public void onDenied() {
                // On Tiramisu and above, the picker still opens if image read permission was
                // granted, even though another permission in the request was denied. In every
                // other case a toast with R.string.wffwqx is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    ImagePickerLauncher.launch(BaseAppFragmentWeb.this, selectedMedia, 1);
                    return;
                }
                showToast(getString(R.string.wffwqx));
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity activity, @NonNull PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // Whenever a rationale would be shown, the request is simply repeated without any
                // extra UI.
                shouldRequest.again(true);
            }
        }).request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 188 is handled here; any other result only goes to
        // super.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used.
            LocalMedia media = list.get(0);
            // If the item was not compressed, nothing is uploaded.
            if (media.isCompressed()) {
                String compressPath = media.getCompressPath();
                Bitmap CompressImg = BitmapLoader.loadBitmap(compressPath);
                // The decoded compressed bitmap is encoded to a Base64 string, which becomes the
                // imgBase64 form parameter.
                String base64_img = BitmapLoader.toBase64(CompressImg);
                uploadImage(base64_img);
            }
        }
    }

    /**
     * Final, so subclasses react through onUploadSuccess rather than changing the request. It logs
     * the three stored ids, then posts them with the image as form params.
     */
    public final void uploadImage(String base64_img) {
        timber.log.Timber.e("参数my_smId="+smId);
        timber.log.Timber.e("参数my_deviceSerial="+deviceSerial);
        timber.log.Timber.e("参数my_channelNod="+channelNo);
        //上传图片
        OkGo.<String>post(MyApplication.appHelper.videoCoverUploadUrl)
                .params("smId", smId)
                .params("deviceSerial", deviceSerial)
                .params("channelNo",channelNo)
                .params("imgBase64", base64_img)
                .execute(new PlainJsonCallback<String>(MyApplication.appContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The success toast is shown before the subclass hook runs.
                        showToast("操作成功");
                        onUploadSuccess();
                    }

                    // Upload progress is not reported.
                    @Override
                    public void uploadProgress(Progress progress) {

                    }
                });
    }

    /**
     * Called only from the success callback of uploadImage.
     */
    public abstract void onUploadSuccess();
}
