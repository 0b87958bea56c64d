/*
 * Hosts an X5 web view that is built in code inside the lin_web container, shows page load
 * progress on p_bar, and lets pages pick an image or a video. onCreateView creates the view,
 * installs a ProgressWebChromeClient, then hands the view to the subclass through setupWebView.
 * When a page asks for a file, FileChooserWebChromeClient stores the page's callback in
 * filePathCallback and opens a picker with request code 342 or 343. onActivityResult turns the
 * first picked item into a Uri, passes it to that callback and clears it. Back presses walk the
 * page history before finishing, and onDestroy detaches and tears down the web view.
 */
package com.base.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.base.R;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import picker.ImagePickerLauncher;

public abstract class BaseWebActivity extends BaseActivity {

    public X5WebView webView;
    //加载进度条
    public ProgressBar progressBar;

    public LinearLayout webContainer;
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Pending callback for the page's file request; it is set by openFileChooser and cleared once
     * a Uri or null has been passed to it.
     */
    public ValueCallback<Uri> filePathCallback;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity;
     * ProgressWebChromeClient uses it to delay hiding the progress bar.
     */
    public Handler handler = new Handler();

    @Override
    public abstract int getLayoutId();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Balanced by the unregister call at the start of onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateView() {
        // 绑定视图
        webContainer = findViewById(R.id.lin_web);
        progressBar = findViewById(R.id.p_bar);
        // 动态创建 WebView
        webView = new X5WebView(this);
        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        webContainer.addView(webView); // 将 WebView 添加到容器中

        // The chrome client is installed before setupWebView runs, so a subclass that sets its own
        // chrome client there replaces the progress and file-chooser handling.
        setupWebChromeClient();
        setupWebView(webView);
    }

    public abstract void setupWebView(WebView wv);
    public class FileChooserWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The multi-file form is passed straight to the base class; only the single-Uri
            // openFileChooser forms launch the pickers here.
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        // 接收网页的文件选择请求
        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
            timber.log.Timber.e("WebView文件选择" + acceptType);
            BaseWebActivity.this.filePathCallback = filePathCallback;
            //触发图片选择
            if (acceptType.equals("image/*")) {
                openImageSelector();
            }
            //触发视频选择
            if (acceptType.equals("video/*")) {
                openVideoSelector();
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            timber.log.Timber.e("WebView文件选择" + acceptType);
            BaseWebActivity.this.filePathCallback = filePathCallback;
            //触发图片选择
            if (acceptType.equals("image/*")) {
                openImageSelector();
            }
            //触发视频选择
            if (acceptType.equals("video/*")) {
                openVideoSelector();
            }
        }
    }

    //图片选择
    public final void openImageSelector() {
        // onActivityResult handles the picked image under request code 342.
        ImagePickerLauncher.openImagePicker(this, new ArrayList<LocalMedia>(), 1, 342);
    }

    //视频选择
    public final void openVideoSelector() {
        // onActivityResult handles the picked video under request code 343.
        ImagePickerLauncher.openVideoPicker(this, new ArrayList<LocalMedia>(), 1, 343);
    }

    //设置监听加载进度的WebChromeClient
    public void setupWebChromeClient() {
        try {
            webView.setWebChromeClient(new ProgressWebChromeClient(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK delivers a Uri; any other result code sends null to a pending callback,
        // which closes the page's request.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 342:
                    // Only the first returned item is used, and for an image a Uri is sent only
                    // when the item has a compressed path.
                    LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    if (localMedia.isCompressed()) {
                        String path = localMedia.getCompressPath();
                        //传一个Uri过去
                        Uri uri = Uri.parse(path);
                        filePathCallback.onReceiveValue(uri);
                        filePathCallback = null;
                    }
                    break;
                case 343:

                    // For a video, the item's own path is parsed into the Uri without a
                    // compression check.
                    Uri videoUri = Uri.parse(PictureSelector.obtainMultipleResult(data).get(0).getPath());
                    //回调Uri给WebView
                    filePathCallback.onReceiveValue(videoUri);
                    filePathCallback = null;

                    break;
            }
        } else {
            //告诉WebView没有选中
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }

    }

    //网页可后退时先后退,否则关闭页面
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            // Detaching first means destroy() runs on a view that is no longer in the layout;
            // super.onDestroy runs only after the teardown.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
