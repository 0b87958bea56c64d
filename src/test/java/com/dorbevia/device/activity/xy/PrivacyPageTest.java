package com.dorbevia.device.activity.xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stub.start.Host;

/**
 * The generic page screen (J24): opened with the privacy policy's address, as the login screen's
 * 《隐私政策》 link opens it (route /device/XyActivity with the "url" extra), it loads that page
 * and shows it once loaded; the page's bridge "androidInfo" hands the device it picks to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPageTest {

    @Test
    public void privacyPolicyPageLoadsAndItsBridgeSetsTheDevice() throws Exception {
        Host host = new Host();
        // The intent ARouter builds for /device/XyActivity with withString("url", ...).
        host.app.startActivity(new Intent(host.app, XyActivity.class)
                .putExtra("url", MyApplication.privacyPolicyUrl).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity activity = host.run(200);
        assertTrue(activity instanceof XyActivity);
        XyActivity page = (XyActivity) activity;

        WebView web = (WebView) page.x5Webview.getView();
        ShadowWebView shadow = shadowOf(web);
        assertEquals(MyApplication.privacyPolicyUrl, shadow.getLastLoadedUrl());
        assertEquals(4, page.multiStateView.getViewState());

        // The web engine reports the page loaded: the screen shows it and hides its own bar.
        shadow.getWebViewClient().onPageFinished(web, MyApplication.privacyPolicyUrl);
        assertEquals(0, page.multiStateView.getViewState());
        assertEquals(View.GONE, page.barLayout.getVisibility());

        // The page picks a device: name, type, number, id and series reach MyApplication.
        Object bridge = shadow.getJavascriptInterface("androidInfo");
        bridge.getClass().getMethod("sendDvNumToAndroid", String.class, String.class, String.class,
                String.class, String.class, String.class).invoke(bridge, "一号水阀", "37", "A1B2", "15", "1", "2");
        assertEquals("一号水阀", MyApplication.deviceName);
        assertEquals(37, MyApplication.deviceType);
        assertEquals("A1B2", MyApplication.deviceNum);
        assertEquals(15, MyApplication.deviceId);
        assertEquals(2.0, MyApplication.deviceVersion, 0.0);
    }
}
