package com.lannenex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import com.lannenex.fragment.NfcFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.nfc.transfer.HexCodec;
import app.nfc.transfer.NfcTransfer;
import stub.hw.MeTab;
import stub.nfc.PassThroughTag;
import stub.nfc.ShadowTagTechnology;
import stub.start.Host;

/**
 * The NFC tool as a user reaches it (Me tab, "NFC调试"), its web page driving it through
 * window.androidInfo, a controller's pass-through tag held to the phone, and a firmware file on a
 * web server. NfcTransfer's tag commands are blank in the code, so the tag gets empty frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTagTechnology.class)
public class NfcMainActivityTest {

    static Object[] servers;
    static HttpServer files;
    static byte[] firmware;

    @BeforeClass
    public static void servers() throws Exception {
        servers = MeTab.startServers();
        // A 1100-byte image; its key words at 1024 are little-endian 1..9.
        ByteBuffer image = ByteBuffer.allocate(1100).order(ByteOrder.LITTLE_ENDIAN);
        image.position(1024);
        for (int i = 1; i <= 9; i++) {
            image.putInt(i);
        }
        firmware = image.array();
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/firmware/nfc_v2.bin", exchange -> {
            exchange.sendResponseHeaders(200, firmware.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(firmware);
            }
        });
        files.start();
    }

    Host host;

    @After
    public void endRun() {
        MeTab.close(host);
    }

    @AfterClass
    public static void stop() {
        files.stop(0);
        MeTab.stopServers(servers);
    }

    private static NfcMainActivity openTool(Host host) throws Exception {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(host.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(host.app)).setEnabled(true);
        MeTab.open(host);
        host.click("NFC调试");
        return (NfcMainActivity) host.run(500);
    }

    private static ShadowWebView page(NfcMainActivity activity) {
        return shadowOf((android.webkit.WebView) activity.fragment.x5Webview.getView());
    }

    /** The tag is held to the phone: the system hands it to the page in front (foreground dispatch). */
    private static void tap(Host host, PassThroughTag tag) {
        Intent intent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag.tag());
        host.current.newIntent(intent);
    }

    @Test
    public void tagShowsAsConnectedAndItsStatusIsRead() throws Exception {
        Host host = this.host = new Host();
        NfcMainActivity activity = openTool(host);
        assertEquals(activity, shadowOf(NfcAdapter.getDefaultAdapter(host.app)).getEnabledActivity());

        PassThroughTag tag = new PassThroughTag();
        tap(host, tag);
        host.run(100);
        assertEquals("h5CallbackResultHex('status_nfc','true')", page(activity).getLastEvaluatedJavascript());

        NfcFragment.JavascriptBridge bridge = (NfcFragment.JavascriptBridge) page(activity).getJavascriptInterface("androidInfo");
        bridge.androidGetNfcStatus();
        host.run(100);
        assertEquals("h5CallbackResultHex('status_nfc','true')", page(activity).getLastEvaluatedJavascript());

        // The status-read command is blank: the tag gets an empty frame, does not answer, and the
        // page is told the tag is gone.
        bridge.androidTopicHex("status_nfc2str", "");
        host.run(100);
        assertEquals(1, tag.frames.size());
        assertEquals(0, tag.frames.get(0).length);
        assertEquals("h5CallbackResultHex('status_nfc','false')", page(activity).getLastEvaluatedJavascript());
    }

    @Test
    public void firmwareIsDownloadedAndItsKeyDataReadBackToThePage() throws Exception {
        Host host = this.host = new Host();
        NfcMainActivity activity = openTool(host);
        PassThroughTag tag = new PassThroughTag();
        tap(host, tag);
        host.run(100);
        NfcFragment.JavascriptBridge bridge = (NfcFragment.JavascriptBridge) page(activity).getJavascriptInterface("androidInfo");

        String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/firmware/nfc_v2.bin";
        bridge.androidTopicHex("download_bin_file", HexCodec.bytesToHexUpper(url.getBytes(StandardCharsets.US_ASCII)));
        String script = null;
        for (int i = 0; i < 40 && (script == null || !script.contains("download_bin_file")); i++) {
            host.run(50);
            script = page(activity).getLastEvaluatedJavascript();
        }
        String pathHex = script.substring("h5CallbackResultHex('download_bin_file','".length(), script.length() - 2);
        File saved = new File(HexCodec.hexToText(pathHex));
        assertEquals("nfc_v2.bin", saved.getName());
        assertArrayEquals(firmware, Files.readAllBytes(saved.toPath()));

        // The page asks for the file's key data: the nine words at 1024 turned big-endian, then the size.
        bridge.androidTopicHex("read_update_file", pathHex);
        host.run(100);
        assertEquals("h5CallbackResultHex('read_update_file','"
                + "000000010000000200000003000000040000000500000006000000070000000800000009" + "0000044C')",
                page(activity).getLastEvaluatedJavascript());
        assertTrue(NfcTransfer.isConnected());
    }

    /**
     * NfcTransfer checks the data to write against a hex pattern that is blank in the code: no
     * non-empty data passes it, so single, multi-packet and file writes end in their worker thread
     * before a frame goes to the tag, and no result comes back to the page.
     */
    @Test
    public void writesStopAtTheBlankedHexCheck() throws Exception {
        Host host = this.host = new Host();
        NfcMainActivity activity = openTool(host);
        PassThroughTag tag = new PassThroughTag();
        tap(host, tag);
        host.run(100);
        NfcFragment.JavascriptBridge bridge = (NfcFragment.JavascriptBridge) page(activity).getJavascriptInterface("androidInfo");

        bridge.androidTopicHex("write_single", "A10203");
        bridge.androidTopicHex("write_multiple", "B1".repeat(100));
        host.run(300);

        assertTrue(tag.frames.isEmpty());
        assertEquals("h5CallbackResultHex('status_nfc','true')", page(activity).getLastEvaluatedJavascript());
    }
}
