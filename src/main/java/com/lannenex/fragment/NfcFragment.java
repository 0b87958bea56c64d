/*
 * Shows an H5 page in an X5 WebView and links it to the NFC transfer code in both directions. The
 * page calls androidInfo.androidTopicHex with a topic and a hex payload. That call is routed to
 * NfcTransfer writes, status reads, a permission-checked file download, or the reading of a
 * downloaded update file. Results come back through the listener registered with NfcTransfer,
 * which calls callH5Callback; that method evaluates h5CallbackResultHex(topic, message) in the
 * page. updateFilePath is shared state: read_update_file sets it and a later write_file reads that
 * file.
 */
package com.lannenex.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.peltanex.R;
import com.base.ui.Fragment.base.BaseFragment;

import app.nfc.transfer.FileUtils2;
import app.nfc.transfer.NfcTransfer;
import app.nfc.transfer.HexCodec;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import download.DownloadListener;
import download.DownloadTask;

import timber.log.Timber;

public class NfcFragment extends BaseFragment {
    /**
     * Filled in by NfcFragment_ViewBinding and set back to null on unbind, which is why
     * onPageFinished checks progress for null.
     */
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    public String  pendingUrl = "";
    /**
     * Matched as substrings of the loaded URL. When a match is found, onPageFinished clears the
     * history, so back on that page finishes the activity.
     */
    public String [] allowedPagePaths = {"pages/nfc/index"};
    /**
     * Created on the first download and reused by later ones.
     */
    public DownloadTask downloader = null;
    /**
     * Empty until a read_update_file call passes the download-directory check. write_file reads
     * whatever path was last stored here.
     */
    public String updateFilePath="";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_usb;
    }
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // The listener is registered and the bridge and client are installed before loadUrl, so
        // the page can call androidInfo and receive callbacks from its first script onward.
        registerNfcCallbacks();
        initView();
        applyWindowFlags();
        x5Webview.loadUrl("https://web.example/usb/#/pages/nfc/index?isApp=true");
    }

    public final void applyWindowFlags() {
        try {
            // Build.VERSION.SDK is a string. Any parse or window failure is swallowed and the flag
            // is simply not set.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {}
    }

    public final void registerNfcCallbacks() {
        // Each NfcTransfer event becomes an h5 topic/message pair sent through callH5Callback.
        NfcTransfer.setListener(new NfcTransfer.ResultCallback() {
            @Override
            public void applyStatusText(String status) {
                callH5Callback("status_nfc2str", "" + status);
            }

            @Override
            public void applyProgress(int totalData, int totalIndex, int nowData, int nowIndex) {
                // For totalData 10, totalIndex 3, nowData 4 and nowIndex 1, the page receives
                // "10/3_4/1".
                callH5Callback("write_file_progress", totalData + "/" + totalIndex+"_"+nowData + "/" + nowIndex);
            }

            @Override
            public void applyCompletedData(String Cksu, String Data) {
                // For finished data, the first argument is used as the topic itself rather than a
                // fixed name.
                callH5Callback(Cksu, Data);
            }

            @Override
            public void applyConnectedChanged(boolean connected) {
                // Sends the text "true" or "false".
                callH5Callback("status_nfc", "" + connected);
            }


        });
    }
    /**
     * 初始化 WebView
     */
    public final void initView() {
        // "androidInfo" is the global object name through which the page reaches the
        // JavascriptBridge methods.
        x5Webview.addJavascriptInterface(new JavascriptBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.e("加载页面====" + url);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                // 当前页是允许的页面时清空 history
                if (matchesAllowedPage(url) && view != null) {
                    view.clearHistory();
                }
            }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // Cancelling means a page with a certificate error is not loaded at all.
                    sslErrorHandler.cancel();
                    Timber.e("加载页面====onReceivedSslError");
                }
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    //intent:// 开头的需要特殊处理
                    if (s.startsWith("http:") || s.startsWith("https:")) {
                        //返回false表示使用程序内部Webview打开链接
                        return false;
                    } else {
                        //处理其他自定义协议
                        try {
                            //打开第三方APP
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                            startActivity(intent);
                        } catch (Exception e) {
                            Timber.e(" Exception is ==== >>> " + e);
                        }
                        // Returning true stops the WebView from trying a scheme it cannot load. If
                        // no app accepts the ACTION_VIEW intent, the exception is only logged.
                        return true;
                    }
                }
            });
    }

    public class JavascriptBridge {
        @JavascriptInterface
        public void androidBack() {
            // back 也要跑在 UI 线程
            x5Webview.post(() -> goBack());
        }

        @JavascriptInterface
        public void androidGetNfcStatus() {
            NfcTransfer.notifyNfcStatus();
        }

        @JavascriptInterface
        public void androidTopicHex(String topic, String hex) {
            switch (topic) {
                // Both topics fall through to the same single write, and the topic is passed along
                // unchanged.
                case "write_single": // 单条写入
                case "start_nfc_update": // 开启nfc更新
                    NfcTransfer.startSingleWrite(topic,hex);
                    break;
                case "write_multiple": // 多条写入
                    NfcTransfer.startMultipleWrite(topic,hex);
                    break;
                case "write_file": //文件写入
                    // This depends on an earlier read_update_file having stored updateFilePath.
                    // Otherwise the empty initial path is used.
                    NfcTransfer.startFileWrite(topic,FileUtils2.readFileHex(updateFilePath),hex);
                    break;
                case "status_nfc2str":
                    //读nfc状态
                    Timber.e("调试1212");
                    NfcTransfer.readNfcStatus();
                    break;
                case "download_bin_file":
                    Timber.e("topic=" + topic);
                    Timber.e("hex=" + hex);
                    // The payload is decoded as GBK text to get the download URL, which then goes
                    // through the permission request.
                    String url = HexCodec.hexToGbkString(hex);
                    Timber.e("url=" + url);
                    requestDownload(url);
                    break;
                case "read_update_file":
                    Timber.e("read_update_file:" + hex);
                    String gbk = HexCodec.hexToText(hex);
                    // Paths that resolve outside the download directory are dropped without any
                    // reply to the page, and updateFilePath keeps its old value.
                    if (!isInDownloadDir(gbk)) {
                        break;
                    }
                    updateFilePath =gbk;
                    String localHex = FileUtils2.readFileHex(gbk);
                    // Two hex characters make one byte, so a 4096-character hex string gives len
                    // 2048.
                    int len = localHex.length()/2;
                    FileUtils2.printHexDump(localHex,100);
                    String behexHeadOne = HexCodec.subHex(localHex, 1024, 36);
                    Timber.e("关键数据未处理：" + behexHeadOne);
                    // The slice from subHex is reordered by reverseHexChunks in chunks of 4, the
                    // file's byte length is appended through intToHex(len, 4), and the result is
                    // published under read_update_file.
                    String behex = HexCodec.reverseHexChunks(behexHeadOne, 4);
                    behex= behex+HexCodec.intToHex(len,4);
                    Timber.e("关键数据：" + behex);
                    NfcTransfer.publishOrderData("read_update_file", behex);
                    break;
                default:
                    //默认单次
                    NfcTransfer.startSingleWrite(topic,hex);
                    break;
            }
        }
    }

    /**
     * WebView 能后退则后退，否则关闭 activity
     * 该方法必须在 UI 线程调用
     */
    public final void goBack() {
        Timber.e("goToBack");
        // Walks back through the WebView history first, and finishes the hosting activity only
        // when no history is left.
        if (x5Webview.canGoBack()) {
            Timber.e("x5Webview.goBack()");
            x5Webview.goBack();
        } else {
            Timber.e("finish()");
            // 如果无法返回历史页面，则关闭 activity
            getActivity().finish();
        }
    }

    /**
     * 检查 URL 是否包含允许的页面路径
     */
    public final boolean matchesAllowedPage(String url) {
        boolean isMatched = false;
        for (String path : allowedPagePaths) {
            // The loop checks every entry and does not stop at the first match. Any one match
            // gives true.
            if (url.contains(path)) {
                isMatched = true;
            }
        }
        return isMatched;
    }
    public void handleBackPressed() {
        goBack();
    }
    public void callH5Callback(String topic, String msgHex) {
        String js = "h5CallbackResultHex('" + escapeJsString(topic) + "','" + escapeJsString(msgHex) + "')";
        // The value returned from the page is ignored.
        x5Webview.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                    // 这里只是回调返回（可选）
            }
        });
    }

    private boolean isInDownloadDir(String path) {
        try {
            // The trailing separator makes the prefix test stop at a directory boundary: with dir
            // /x/dl/, the path /x/dl2/f does not match. Canonical paths resolve ".." and links
            // first, and any exception counts as outside.
            String dir = DownloadTask.getExternalDir(getContext()).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(dir);
        } catch (Exception e) {
            return false;
        }
    }

    private static String escapeJsString(String value) {
        // A null value becomes the text "null" instead of throwing.
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
                    || c == 0x2028 || c == 0x2029) {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    // 权限检查+下载
    public final void requestDownload(String fileUrl) {
        List<String> permissionList = new ArrayList<>();
        // 网络权限
        permissionList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissionList.add(Manifest.permission.INTERNET);
        permissionList.add(Manifest.permission.ACCESS_WIFI_STATE);
        // 存储权限,要看版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // 适配Android 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissionList.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
        }
        // 适配Android 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
            permissionList.add(Manifest.permission.POST_NOTIFICATIONS);
        }

        String[]  perList=new String[permissionList.size()];
        permissionList.toArray(perList);
        // Download starts only after every listed permission is granted. A denial shows a toast
        // and opens this app's settings page. The rationale callback always asks again.
        PermissionUtils.permission(perList)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        startDownload(fileUrl);
                    }
                    @Override
                    public void onDenied() {
                        showToast(getString(R.string.qkqccqx));
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .rationale(new com.blankj.utilcode.util.PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity utilsTransActivity,@NonNull ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .request();
    }

    public final void startDownload(String fileUrl) {
        String fileName = FileUtils2.fileNameFromUrl(fileUrl);
        // This is the same directory that isInDownloadDir checks, so a file saved here passes the
        // read_update_file check.
        File saveDir = DownloadTask.getExternalDir(getContext());
        Timber.e("下载地址fileUrl："+fileUrl);
        Timber.e("文件名称fileName："+fileName);
        Timber.e("储存地址："+saveDir.getAbsolutePath());
        if (downloader == null) downloader = new DownloadTask();
        downloader.download(fileUrl, saveDir, fileName, new DownloadListener() {

            @Override
            public void onStart() {
                Timber.e("开始下载");
            }

            @Override
            public void onProgress(long downloaded, long total, int percent) {
                Timber.e("下载进度="+percent+"%");

            }

            @Override
            public void onError(String msg) {
                Timber.e("下载失败="+msg);
            }

            @Override
            public void onCancel() {
                Timber.e("下载取消");
            }

            @Override
            public void onPause() {
                Timber.e("下载暂停");
            }

            @Override
            public void onComplete(File file) {
                Timber.e("下载文件成功路径="+file.getAbsolutePath());
                // The saved file's absolute path is hex-encoded and published under
                // download_bin_file. The other listener events are only logged.
                NfcTransfer.publishOrderData("download_bin_file", HexCodec.charsToHex(file.getAbsolutePath()));
            }

        });
    }
}
