/*
 * Shows a network-card query portal in an X5 web view and drives it for the user. After each page
 * finishes loading, injectScripts runs JavaScript that fills in the card number and submits the
 * query form, hides header and account elements on the result pages, and shows a toast when the
 * failure address appears. The card number and title arrive as route extras injected by ARouter,
 * so injection must come before initView. Back presses first walk the web history; once none is
 * left, two presses within two seconds are needed to leave. Links with schemes other than http and
 * https are handed to outside apps.
 */
package com.dorbevia.home.activity.netcard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.base.BaseActivity;
import com.home.R;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;

import timber.log.Timber;

@Route(path = "/home/WebViewNetCardActivity")
public class WebViewNetCardActivity extends BaseActivity {
    /**
     * Page loaded first. injectScripts matches URLs that contain this string, so the query page
     * still gets the auto-fill script when extra query parameters are appended.
     */
    public static final String QUERY_URL = "http://www.netcard-portal.example/query";
    /**
     * Time of the last back press that showed the exit toast. Starting at zero makes the first
     * press always show the toast.
     */
    public long lastBackTime = 0L;
    /**
     * Filled from the "title" route extra by ARouter.inject in onCreateView and shown in the title
     * bar.
     */
    @Autowired(name = "title")
    public String pageTitle = "";
    /**
     * Filled from the "cardNum" route extra. It is typed into the query form and also used by
     * openWxMiniProgram.
     */
    @Autowired(name = "cardNum")
    public String cardNum = "";
    public MultiStateView multiStateView;
    public X5WebView webView;
    public LinearLayout backLayout;
    public TextView titleView;

    @Override
    public int setStatusBarColor() {
        return R.color.colorCard;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {


        return R.layout.activity_webview_test;
    }

    @Override
    public void onCreateView() {
        // Must run first so pageTitle and cardNum hold the route extras before initView reads
        // them.
        ARouter.getInstance().inject(this);
        initHardwareAccelerate();
        initView();

    }

    @Override
    public void onDestroy() {
        // webView is only set once initView has run.
        if (webView != null) {
            webView.destroy();
        }

        super.onDestroy();
    }

    public final void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is the API level as a string, and the hardware-acceleration flag
            // exists from level 11. Any parsing or window failure is swallowed, leaving the flags
            // unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception localException) {
        }
    }

    public final void initView() {

        //页面状态布局
        multiStateView = findViewById(R.id.multiStateView);
        if (multiStateView != null) {

            // The loading state stays until the account or traffic page finishes and injectScripts
            // switches to content.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {

            }
        });
        //返回键
        backLayout = findViewById(R.id.lin_back);
        backLayout.setOnClickListener((View v) -> {
            goToBack();
        });
        //页面标题
        titleView = findViewById(R.id.tv_title);
        titleView.setText(pageTitle);

        webView = findViewById(R.id.x5_webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Runs on every finished page, so each script is chosen by the URL rather than by
                // how the page was reached.
                injectScripts(webView, url);
                // Clearing history on the portal home page stops later back presses from returning
                // into the query steps. With the history empty, goToBack falls through to the
                // double-press exit.
                if (webView.getTitle().equals("流量管理平台-首页")) {
                    webView.clearHistory();
                }

            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // 只有 http 与 https 由 webview 加载
                if (s.startsWith("http:") || s.startsWith("https:")) {
                    return false;
                }
                /*
                 *   将此次跳转交由外部应用处理，例如打电话、发邮件、发短信等等
                 */
                try {
                    // Non-web schemes go to whatever app handles ACTION_VIEW. When no app does,
                    // startActivity throws and the error is logged, but returning true still keeps
                    // the web view from loading the link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    startActivity(intent);

                } catch (Exception e) {
                    Timber.e(" Exception is ==== >>> " + e);
                }
                return true;

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时停止加载
                handler.cancel();
            }
        });
        // Starts the flow; every later step is driven by onPageFinished.
        webView.loadUrl(QUERY_URL);


    }


    //注入js脚本自动完成操作
    public final void injectScripts(WebView webView, String url) {
        Timber.e("加载页面:" + url);

        // 查询页：自动填入卡号并提交查询
        if (url.contains(QUERY_URL)) {
            Log.e("====(包含)===", "" + url);
            // 转义卡号，避免破坏脚本
            String safeCardNum = String.valueOf(cardNum).replace("\\", "\\\\").replace("\"", "\\\"");
            String autoClickCodes = "iccInput.value=" + "\"" + safeCardNum + "\"" + ";";
            StringBuilder javaScript = new StringBuilder();
            // load1 hides the app bar and enables the submit button. It then sets the input and
            // fires an input event so the page's own listeners see the new value, and finally
            // clicks submit.
            javaScript.append("javascript: function load1() { ")
                    .append("        var iccInput = document.getElementById(\"iccid\");\n")
                    .append("        var btn = document.getElementsByClassName(\"submit\");")
                    .append("        var title = document.getElementsByClassName(\"appbar\");")
                    .append("        if (title.length>0) title[0].style.display=\"none\";")
                    .append("        if (btn.length>0) btn[0].removeAttribute(\"disabled\");")
                    .append(autoClickCodes)
                    .append("        var evt = document.createEvent('HTMLEvents');")
                    .append("        evt.initEvent('input', true, true);")
                    .append("        iccInput.dispatchEvent(evt);")
                    .append("        if (btn.length>0) btn[0].click();")
                    .append("}");
            // This load only defines load1 in the page and the next load calls it, so the
            // definition has to go first.
            webView.loadUrl(javaScript.toString());
            webView.loadUrl("javascript: load1();");
        }

        // 账号信息页与流量包页：隐藏多余的页面元素
        if (url.contains("http://www.netcard-portal.example/personal") | url.contains("http://www.netcard-portal.example/intelligent-diagnosis?usageCode=")) {
            Log.e("====(包含)===", "" + url);
            StringBuilder javaScript = new StringBuilder();
            javaScript.append("javascript: function load2() { ")
                    .append("        var img_right = document.getElementsByClassName(\"img_right\");")
                    .append("        var infos = document.getElementsByClassName(\"infos\");")
                    .append("        var exit = document.getElementsByClassName(\"exit\");")
                    .append("        var title = document.getElementsByClassName(\"van-nav-bar__content\");")

                    .append("        if (title.length>0) title[0].style.display=\"none\";")
                    .append("        if (infos.length>0) infos[0].style.display=\"none\";")
                    .append("        if (exit.length>0) exit[0].style.display=\"none\";")
                    .append("        if (img_right.length>0) img_right[0].style.display=\"none\";")

                    .append("}");
            webView.loadUrl(javaScript.toString());
            webView.loadUrl("javascript: load2();");
            // Reaching either page ends the loading state set in initView.
            if (multiStateView != null)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }

        // Reaching this address is reported to the user as a failed card query.
        if (url.contains("wx.simcard-check.example/?iccid")) {
            Toast.makeText(this, "网卡查询失败！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        goToBack();
    }

    public final void goToBack() {
        // Web history comes first; the two-second double-press rule applies only when none is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // For example, a press at t=10000 ms shows the toast and stores 10000. A second press
            // at 11500 (1500 ms later) exits through the default back handling, while one at 12500
            // would show the toast again and restart the window.
            if ((System.currentTimeMillis() - this.lastBackTime) > 2000) {
                Toast.makeText(this.getApplicationContext(), "再按一次退出充值页面", Toast.LENGTH_SHORT).show();
                this.lastBackTime = System.currentTimeMillis();
            } else
                super.onBackPressed();
        }

    }

    /**
     * Puts the text on the system clipboard as a plain-text clip under a fixed label, replacing
     * the current clip.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("HSFAppDemoClip", text);
        cm.setPrimaryClip(mClipData);
    }

    public final void openWxMiniProgram() {
        // The card number is copied first so it is on the clipboard while the mini program opens;
        // it is also passed in the page path's query.
        copyToClipboard(this, cardNum);
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");//填应用AppId
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/index/card/wk?cardNum=" + cardNum;  //拉起小程序页面的可带参路径

        req.miniprogramType = 0;// 小程序版本类型
        wxapi.sendReq(req);//拉起微信小程序
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With web history, the hardware back key goes back in the page and is consumed; otherwise
        // the default key handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
