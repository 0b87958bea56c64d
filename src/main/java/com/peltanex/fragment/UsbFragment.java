/*
 * Shows a web page in a web view and lets that page control the hosting activity and receive data
 * from it. Page script calls methods of the inner bridge, which is registered as "androidInfo".
 * Each call that changes state is posted to the web view's thread and forwarded to the host, which
 * is cast to UsbMainActivity. Data flows the other way through sendFrequent, updateReadHex and
 * updateState, which evaluate page-global functions. onCreateView must run initView before loading
 * a page, and pageType, restored from the arguments, picks either a remote page or one bundled in
 * the assets.
 */
package com.peltanex.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.peltanex.R;
import com.peltanex.R2;
import com.peltanex.UsbMainActivity;
import com.base.ui.Fragment.base.BaseFragment;

import timber.log.Timber;

public class UsbFragment extends BaseFragment {

    @BindView(R2.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R2.id.progress)
    public ProgressBar progress;
    /**
     * Zero selects the remote page and any other value selects the bundled asset page; onCreate
     * reloads it from the arguments, so it survives re-creation.
     */
    public int pageType = 0;
    /**
     * Returned as-is to page script through getJson; it stays empty until something outside this
     * class assigns it.
     */
    public String jsonData = "";

    /**
     * The system re-creates fragments through this constructor, so pageType then comes only from
     * the arguments read in onCreate; used directly, this constructor leaves pageType at 0.
     */
    public UsbFragment() {
    }

    public UsbFragment(int pageType) {
        this.pageType = pageType;
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field keeps its current value, which is 0 for a fragment built
        // with the no-argument constructor.
        if (getArguments() != null)
            pageType = getArguments().getInt("pageType");
    }

    /**
     * Static wrappers used from the web client and the bridge; checkPageUrl gives isPageUrl's
     * answer and getJsonValue gives the current jsonData.
     */
    public static boolean checkPageUrl(UsbFragment activity, String string) {
        return activity.isPageUrl(string);
    }

    public static String getJsonValue(UsbFragment activity) {
        return activity.jsonData;
    }

    /**
     * URL substrings; when a finished page's URL contains any of them, the web history is cleared,
     * so that page becomes the bottom of the back stack.
     */
    public String[] pagePaths = {
            "pages/index"
    };

    public static void backFromJs(UsbFragment activity) {
        activity.goBack();
    }

    /**
     * Steps back one page while web history exists; once it is empty, for instance right after the
     * history was cleared on the index page, the host activity is finished instead.
     */
    public final void goBack() {
        Timber.e("goToBack");
        if (x5Webview.canGoBack()) {
            Timber.e("x5Webview.goBack()");
            x5Webview.goBack();
        } else {
            Timber.e("finish()");
            getActivity().finish();
        }
    }

    public void sendFrequent(String hex, String mode) {
        // With hex "01A2" and mode "1" the script is h5SendFrequent('01A2','1'); the arguments are
        // pasted between single quotes as given, and the page function's return value is
        // discarded.
        String message = "h5SendFrequent('" + hex + "','" + mode + "')";
        x5Webview.evaluateJavascript(message, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    public void updateReadHex(String hex, String name) {
        // Same pattern as sendFrequent, calling h5UpdateReadHex with hex and name as two quoted
        // strings.
        String message = "h5UpdateReadHex('" + hex + "','" + name + "')";
        x5Webview.evaluateJavascript(message, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**
     * Bridge object exposed to page script; the web view runs these methods on a background
     * thread, so every method except getJson posts its work to the web view's thread before
     * touching the fragment or its host.
     */
    public class JsBridge {

        @JavascriptInterface
        public void androidBack() {
            // The back step touches the web view, so it is posted rather than run on the bridge
            // thread.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    backFromJs(UsbFragment.this);
                }
            });
        }

        @JavascriptInterface
        public void androidSendHex(String message, String changeHex) {
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    // The fragment may be detached by the time the runnable runs, so a null
                    // activity drops the call; otherwise the host must be a UsbMainActivity or the
                    // cast throws.
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ((UsbMainActivity) activity).sendCommand(message, changeHex);
                    }
                }
            });
        }

        @JavascriptInterface
        public void androidSendHexDelay(String message, String changeHex, int delay, String[] filterArray) {
            // delay and filterArray reach sendCommandWithFilter unchanged; no range or null check
            // happens here.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ((UsbMainActivity) activity).sendCommandWithFilter(message, changeHex, delay, filterArray);
                    }
                }
            });
        }

        @JavascriptInterface
        public void setBtl(int baudRate, boolean includeParity) {
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ((UsbMainActivity) activity).configureSerial(baudRate, includeParity);
                    }
                }
            });
        }

        @JavascriptInterface
        public String getJson() {
            return getJsonValue(UsbFragment.this);
        }

        @JavascriptInterface
        public void isFilterSameOrder(boolean isFilterSameOrder) {
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ((UsbMainActivity) activity).setFilterDuplicates(isFilterSameOrder);
                    }
                }
            });
        }

        @JavascriptInterface
        public void setSubstringIndex(int leftIndex, int rightIndex) {
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ((UsbMainActivity) activity).setFilterOffsets(leftIndex, rightIndex);
                    }
                }
            });
        }

        @JavascriptInterface
        public void setDefaultFilterArray(String[] filterArray) {
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ((UsbMainActivity) activity).setStatusFilters(filterArray);
                    }
                }
            });
        }

        @JavascriptInterface
        public void setDefaultDelay(int defulatedelay) {
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ((UsbMainActivity) activity).setDelayTime(defulatedelay);
                    }
                }
            });
        }

        @JavascriptInterface
        public void sendTimeOut(String message) {
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ((UsbMainActivity) activity).onResponseTimeout(message);
                    }
                }
            });
        }
    }

    /**
     * 更新打开状态
     */
    public void updateState(boolean openState) {
        // openState becomes the text true or false inside quotes, so the page function receives a
        // string, not a boolean.
        String message = "h5UpdateState('" + openState + "')";
        x5Webview.evaluateJavascript(message, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**
     * 开启窗口硬件加速
     */
    public final void enableHardwareAcceleration() {
        // Build.VERSION.SDK is the API level as text, for example "30" parses to 30, and the flag
        // exists from level 11 on. Any exception, including one from a detached fragment with no
        // activity, is swallowed, and the window keeps its flags.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_usb;
    }

    public final void initView() {
        // Registered before any page loads, so the first page already sees window.androidInfo.
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                Timber.e("加载页面====" + s);
                // The progress bar is hidden on every finished load and is never shown again by
                // this class.
                if (progress != null) progress.setVisibility(View.GONE);

                // Example: a finished URL ending in "#/pages/index?isApp=true" contains
                // "pages/index", so history is wiped and a later goBack finishes the activity
                // instead of returning to earlier pages.
                if (checkPageUrl(UsbFragment.this, s)) {
                    if (webView != null) {
                        webView.clearHistory();
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // cancel stops loading a resource whose certificate check failed instead of
                // proceeding with it.
                sslErrorHandler.cancel();
                Timber.e("加载页面====onReceivedSslError");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Non-HTTP schemes such as tel: are handed to the system with ACTION_VIEW and
                // return true, so the web view does not load them; when no app can open one, the
                // exception is only logged. http and https URLs return false and load in place.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception exception) {
                        Timber.e(" Exception is ==== >>> " + exception);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public final boolean isPageUrl(String url) {
        // Checks every entry without stopping early; the result is true when any entry is a
        // substring of url, and false for an empty pagePaths.
        boolean isPageFound = false;
        for (String string : pagePaths) {
            if (url.contains(string)) {
                isPageFound = true;
            }
        }
        return isPageFound;
    }

    /**
     * Entry point for a back press from the host; it behaves the same as goBack.
     */
    public void handleBack() {
        goBack();
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // The bridge and web client must be set before loadUrl, or the first page would load
        // without them.
        initView();
        enableHardwareAcceleration();
        // Both pages get the same isApp=true query parameter; only the source differs.
        if (pageType == 0) {
            x5Webview.loadUrl("https://h5.vendor.example/usb/#/pages/index?isApp=true");
        } else {
            x5Webview.loadUrl("file:///android_asset/usb/index.html?isApp=true");
        }
    }
}
