package com.peltanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.peltanex.fragment.UsbFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import stub.hw.MeTab;
import stub.start.Host;
import stub.usb.Ch341Chip;
import stub.usb.Ch9101Chip;
import stub.usb.ShadowChipConnection;
import stub.usb.ShadowChipRequest;
import stub.usb.ShadowChipUsbManager;
import stub.usb.UsbBus;

/**
 * The USB serial tool as a user reaches it: logged in, the Me tab, "USB本地调试" (type 1, the page
 * shipped in the assets). A CH341 chip is plugged in without permission; the page's own bridge
 * calls (window.androidInfo) send hex, and what comes back reaches the page through its h5*
 * functions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowChipConnection.class, ShadowChipRequest.class, ShadowChipUsbManager.class})
public class UsbMainActivityTest {

    static Object[] servers;

    @BeforeClass
    public static void servers() throws Exception {
        servers = MeTab.startServers();
    }

    Host host;

    @After
    public void endRun() {
        MeTab.close(host);
        // The tool's screen goes with its run (its web page's fragment cannot be taken down later).
        if (host != null && host.current != null) {
            host.current.pause().stop().destroy();
        }
    }

    @AfterClass
    public static void stop() {
        MeTab.stopServers(servers);
    }

    @Test
    public void chipIsOpenedAndHexFromThePageGoesOutAndItsReplyComesBack() throws Exception {
        UsbBus.reset();
        Host host = this.host = new Host();
        shadowOf(host.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
        MeTab.open(host);
        host.click("USB本地调试");
        UsbMainActivity activity = (UsbMainActivity) host.run(500);
        UsbFragment fragment = activity.usbFragment;
        ShadowWebView page = shadowOf((android.webkit.WebView) fragment.x5Webview.getView());
        assertEquals("file:///android_asset/usb/index.html?isApp=true", page.getLastLoadedUrl());
        try (InputStream in = host.app.getAssets().open("usb/index.html")) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("androidInfo.androidSendHex(") && html.contains("function h5UpdateReadHex("));
        }

        // Plugged in without permission: the app asks, the user grants, the port opens at 57600.
        Ch341Chip chip = new Ch341Chip("/dev/bus/usb/001/002");
        UsbBus.attach(chip, false);
        host.run(300);
        assertTrue(activity.connected);
        assertEquals("h5UpdateState('true')", page.getLastEvaluatedJavascript());
        assertEquals(57600, chip.baudRate(), 57600 * 0.01);

        UsbFragment.JsBridge bridge = (UsbFragment.JsBridge) page.getJavascriptInterface("androidInfo");
        bridge.setBtl(9600, true);
        host.run(100);
        assertEquals(9600, chip.baudRate(), 9600 * 0.01);

        // The chip's plug loops the command back as its reply; the page gets it after the 50 ms collect.
        bridge.androidSendHex("read", "0103001000020000");
        host.run(300);
        assertEquals("h5UpdateReadHex('read','0103001000020000')", page.getLastEvaluatedJavascript());

        // With a delay and a filter: only a reply that starts with the filter after the offset is shown.
        bridge.setSubstringIndex(0, 2);
        bridge.androidSendHexDelay("write", "AA0600FF", 200, new String[]{"06"});
        host.run(400);
        assertEquals("h5UpdateReadHex('write','AA0600FF')", page.getLastEvaluatedJavascript());
        bridge.androidSendHexDelay("write2", "AA0700FF", 200, new String[]{"06"});
        host.run(400);
        assertEquals("h5UpdateReadHex('write','AA0600FF')", page.getLastEvaluatedJavascript());
        assertTrue(!activity.commandRunning);

        // A reply shorter than the filter offset matches nothing, and the tool goes on.
        bridge.setSubstringIndex(0, 10);
        bridge.androidSendHexDelay("write3", "AA06", 200, new String[]{"06"});
        host.run(400);
        assertEquals("h5UpdateReadHex('write','AA0600FF')", page.getLastEvaluatedJavascript());
        assertTrue(!activity.commandRunning);
    }

    @Test
    public void theLocalToolComesBackOnItsBundledPageAfterARotation() throws Exception {
        UsbBus.reset();
        Host host = this.host = new Host();
        shadowOf(host.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
        MeTab.open(host);
        host.click("USB本地调试");
        host.run(500);
        // The system re-creates the screen and the page it holds from the saved state.
        UsbMainActivity shown = (UsbMainActivity) host.current.recreate().get();
        host.run(300);
        for (androidx.fragment.app.Fragment fragment : shown.getSupportFragmentManager().getFragments()) {
            ShadowWebView page = shadowOf((android.webkit.WebView) ((UsbFragment) fragment).x5Webview.getView());
            assertEquals("file:///android_asset/usb/index.html?isApp=true", page.getLastLoadedUrl());
        }
    }

    /**
     * "USB调试" (type 0) opens the tool on the vendor's web page; a CH9101 plugged in with permission
     * is found by its query and opened, the page is told, and its hex reaches the chip.
     */
    @Test
    public void remotePageToolOpensAnAttachedChip() throws Exception {
        UsbBus.reset();
        Host host = this.host = new Host();
        shadowOf(host.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
        MeTab.open(host);
        host.click("USB调试");
        UsbMainActivity activity = (UsbMainActivity) host.run(500);
        ShadowWebView page = shadowOf((android.webkit.WebView) activity.usbFragment.x5Webview.getView());
        assertEquals("https://h5.vendor.example/usb/#/pages/index?isApp=true", page.getLastLoadedUrl());

        Ch9101Chip chip = new Ch9101Chip("/dev/bus/usb/001/003");
        UsbBus.attach(chip, true);
        host.run(300);
        assertEquals("h5UpdateState('true')", page.getLastEvaluatedJavascript());
        ((UsbFragment.JsBridge) page.getJavascriptInterface("androidInfo")).androidSendHex("read", "0103");
        host.run(300);
        assertEquals("h5UpdateReadHex('read','0103')", page.getLastEvaluatedJavascript());
    }
}
