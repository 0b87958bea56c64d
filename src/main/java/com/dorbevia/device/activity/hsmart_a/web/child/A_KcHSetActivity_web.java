/*
 * Hosts one H5 settings page in an X5 WebView and feeds it launch parameters and device/session
 * data through a JavaScript bridge. onCreateView runs ARouter injection first, so the injected
 * fields are set before initView shows the title and initData serializes them. initData also sets
 * mHomeUrl, which is why loadUrl comes last. The page reads jsonData and jsonParam through the
 * "androidInfo" bridge and can ask to go back or open a camera screen. Back requests from the
 * hardware key, the bar button and the page all go through goToBack.
 */
package com.dorbevia.device.activity.hsmart_a.web.child;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId4;
import com.dorbevia.device.bean.web.WebBean;

import json.JsonUtil;

import event2.GlobalState;
import event2.ApiConfig;

import timber.log.Timber;

import com.alibaba.android.arouter.launcher.ARouter;

import debug.DebugLog;

@Route(path = "/device/A_KcHSetActivity_web")
public class A_KcHSetActivity_web extends BaseAppActivity {

    @BindView(R2.id.x5_webview)
    public X5WebView x5Webview;//X5WebView

    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    @BindView(R2.id.lin_parent)
    public LinearLayout lin_parent;

    @BindView(R2.id.tv_title)
    public TextView tv_title;

    @BindView(R2.id.bar)
    public RelativeLayout bar;

    @BindView(R2.id.lin_back)
    public LinearLayout lin_back;

    @BindView(R2.id.view1)
    public View view1;

    @BindView(R2.id.view2)
    public View view2;

//  传参
    @Autowired(name = "setType")
    public int setType = 0;

    @Autowired(name = "pageType")
    public int pageType = 0;

    @Autowired(name = "title")
    public String title = "";

    @Autowired(name = "getParamId4")
    public A_GetParamId4 getParamId4;

//  H5页面地址
    private String mHomeUrl = "";

//  H5页面数据
    public String jsonData = "";

//  类型
    private int Type = 0;

    public String jsonParam = "";

    public A_KcHSetActivity_web(){

    }

    /**
     * Type is set only here. When it is 1, back never finishes the activity, the back button is
     * hidden on the settings page and the page data gets map use turned on.
     */
    public A_KcHSetActivity_web(int Type){
        this.Type=Type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_com;
    }

    @Override
    public boolean noStatusBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        goToBack();
    }

    /***
     * 执行返回操作
     * goToBack
     */
    private void goToBack(){
        // Steps back through WebView history first. With no history left the activity finishes,
        // except when Type is 1, where back does nothing.
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        }else if (Type!=1){
            finish();
        }
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        initView();
        setShowView(true);
        initHardwareAccelerate();
        initData();
        x5Webview.loadUrl(mHomeUrl);
    }

    private void initView(){
        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToBack();
            }
        });
        bar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
        tv_title.setText(title);
        // 加载中状态
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {

            @Override
            public void onRetry() {
            }
        });
        // The page reaches AndroidInfo as window.androidInfo, so renaming this string breaks the
        // page's calls.
        x5Webview.addJavascriptInterface(new AndroidInfo(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.e("加载页面===="+url);

                // Only the settings page switches to the content state. Any other page just shows
                // the back button and leaves the state view as it was.
                if (url.contains("environment/set_h/kc_set_h_a")){
                    // After 1.5 s the history is cleared, so a later back press from this page
                    // finishes the activity instead of returning to earlier pages. The bar also
                    // turns transparent and the title is emptied.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.clearHistory();
                            // 内容状态
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            tv_title.setText("");
                            bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                            if (Type==1){
                                lin_back.setVisibility(View.GONE);
                            }else {
                                lin_back.setVisibility(View.VISIBLE);
                            }
                        }
                    },1500);
                }else {
                    lin_back.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Schemes other than http and https, and hosts other than the page's, go to the
                // system as ACTION_VIEW. Returning true stops the WebView from loading them itself.
                // If no app handles the link, the exception is only logged.
                if ((!url.startsWith("http:") && !url.startsWith("https:")) || !isPageHost(url)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Timber.e(" Exception is ==== >>> " + e);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Compares hosts case-insensitively with mHomeUrl's host. A link with no host counts as
     * foreign, and so does a link to another domain; either returns false and is handed to the
     * system.
     */
    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(mHomeUrl).getHost());
    }

    /***
     * 开启硬件加速
     * initHardwareAccelerate
     */
    private void initHardwareAccelerate(){
        try {
            // Build.VERSION.SDK is the API level as a string; a parse failure is swallowed and
            // simply skips the flag.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * setShowView
     */
    private void setShowView(boolean isPortrait){
        // This private method is called only from onCreateView with true, so both spacer views are
        // shown.
        if (isPortrait){
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        }else {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }

    /**
     *  webview内置方法 JS交互&设置页面数据
     */
    public class AndroidInfo {
        public AndroidInfo() {

        }
        /**
         * @return String
         */
        @JavascriptInterface
        public String getJson() {
            // Returns the WebBean JSON that initData builds before the page is loaded.
            return jsonData;
        }

        /**
         * @return String
         */
        @JavascriptInterface
        public String getParam() {
            return jsonParam;
        }

        @JavascriptInterface
        public void androidBack() {
            // Posted to the WebView's thread because bridge calls arrive off the UI thread, and
            // goToBack touches the WebView and may finish the activity.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    goToBack();
                }
            });
        }


        @JavascriptInterface
        public void sendVideoInfoToAndroid(String deviceSerial, String channelNo) {
            Timber.e("视频参数DeviceSerial："+deviceSerial);
            Timber.e("视频参数ChannelNo："+channelNo);
            // channelNo must be a decimal integer string, e.g. "2" becomes 2. Anything else makes
            // parseInt throw NumberFormatException before navigation.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", deviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(channelNo))
                    .navigation();
        }

    }

    /**
     * initData  消息   传参
     */
    private void initData(){
//      传参
        Param  param=new Param(setType,pageType,title,getParamId4);
        // The launch parameters, wrapped in Param, become the string the page fetches through
        // getParam.
        jsonParam=JsonUtil.toJson(param);

//      页面数据
        String url= ApiConfig.createInstance(this).baseUrl+"/";
        // Device and session values are read from MyApplication statics at this moment. Numeric
        // ids become strings by concatenation, and the API base URL gets a trailing slash.
        WebBean bean=new WebBean(
                MyApplication.deviceName,
                MyApplication.authCode,
                MyApplication.userAccount,
                MyApplication.farmId+"",
                MyApplication.deviceId+"",
                MyApplication.deviceType+"",
                MyApplication.deviceNum,
                MyApplication.defaultLocation,
                url,
                GlobalState.smId+"");

        bean.setNoStatusBar(false);
        // Map use is switched on only for Type 1; otherwise it keeps the bean's default.
        if (Type==1){
            bean.setMapUse(true);
        }
        jsonData=JsonUtil.toJson(bean);

        // The page URL is fixed. Its path contains environment/set_h/kc_set_h_a, the text
        // onPageFinished matches to detect the settings page.
        mHomeUrl = "https://h5.app.example/h5/#/pages/dev2/hsmart/activity/environment/set_h/"+"kc_set_h_a"+"?isAndroid=ture";
        DebugLog.print("网页地址："+mHomeUrl);
    }


    /**
     * Serialized by JsonUtil, so its public field names are the keys the page sees; pageData
     * carries the injected getParamId4 object.
     */
    public class Param{

        public int setType=0;

        public int pageType=0;

        public String title="";

        public A_GetParamId4 pageData;

        public Param(int setType, int pageType ,String title,A_GetParamId4 pageData){
            this.setType=setType;
            this.pageType=pageType;
            this.title=title;
            this.pageData=pageData;
        }
    }
}
