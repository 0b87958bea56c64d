/*
 * Shows a fixed web page under a themed title bar. setupWebView stores the WebView, builds the
 * title bar and then starts loading the URL. When each page finishes loading, onPageLoaded copies
 * the page title into the bar and reveals the close text once there is history to go back through.
 * The close text always finishes the activity. The back handler goes back in web history if it can
 * and otherwise finishes.
 */
package com.dorbevia.home.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppWebActivity;
import com.home.R;
import com.tencent.smtt.sdk.WebView;

import app.bar.TitleBar;

@Route(path = "/home/ProductActivity")
public class ProductActivity extends BaseAppWebActivity {

    public WebView webView3;
    public TextView titleView, leftTextView;

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor(){
        return false;
    }

    /**
     * setupWebView loads this URL once, as the first page.
     */
    public String url = "http://www.portal.example:8099/Product/Index";

    @Override
    public int getPageLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    public void shouldOpenUrl(WebView webView, String s) {

    }

    @Override
    public void onPageBegin(WebView webView, String s, Bitmap bitmap) {

    }

    @Override
    public void onPageLoaded(WebView webView, String s) {
        titleView.setText(webView.getTitle());
        // The close text starts hidden and becomes visible once the page can go back. Nothing in
        // this class hides it again afterwards.
        if (webView.canGoBack()) {
            leftTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupWebView(WebView webView) {
        super.setupWebView(webView);
        // The back handler reads webView3, so it is stored before the title bar that uses it is
        // built.
        this.webView3 = webView;
        this.setupWebView2(webView);
        // initView runs before loadUrl, so titleView and leftTextView are already assigned when
        // onPageLoaded first uses them.
        this.initView();
        webView.loadUrl(url);
    }

    public final void setupWebView2(WebView webView) {

    }

    public final void initView() {
        initTitle();
    }

    public void initTitle() {
        TitleBar titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle(getString(R.string.cpdq))
                .setLeftText(getString(R.string.gb))
                .setLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With history, this steps back one page and keeps the activity open.
                        // Without history, it closes the screen.
                        if (webView3.canGoBack()) {
                            webView3.goBack();
                        } else {
                            finish();
                        }
                    }
                })
                .createPresenter();

        titleView = titleBar.getTitleText();
        // The left text view is hidden here and shown only by onPageLoaded.
        leftTextView = (TextView) titleBar.findView2(R.id.left_text);
        leftTextView.setVisibility(View.GONE);
    }
}
