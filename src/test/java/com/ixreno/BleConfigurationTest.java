package com.ixreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.peltanex.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import org.robolectric.shadows.ShadowToast;

import stub.ble.SensorPeripheral;
import stub.hw.MeTab;
import stub.server.CloudServer;
import stub.start.Host;

/**
 * BLE configuration as a user reaches it: Me tab, "蓝牙调试", the scan finds a six-value sensor,
 * picking it opens the configuration host, which connects, subscribes to fff1, sends the data
 * page's JSON read command on fff2 and shows the sensor's reply.
 */
@RunWith(RobolectricTestRunner.class)
public class BleConfigurationTest {

    static Object[] servers;

    @BeforeClass
    public static void servers() throws Exception {
        servers = MeTab.startServers();
        CloudServer server = (CloudServer) servers[0];
        server.addSensorType(1, "气象站", "");
        server.addSensorType(2, "土壤墒情", "");
    }

    Host host;

    @After
    public void endRun() {
        MeTab.close(host);
    }

    @AfterClass
    public static void stop() {
        MeTab.stopServers(servers);
    }

    @Test
    public void scannedSensorIsConnectedAndItsReadingsAreShown() throws Exception {
        Host host = this.host = new Host();
        shadowOf(SensorPeripheral.adapter()).setEnabled(true);
        MeTab.open(host);
        host.click("蓝牙调试");
        BleScanActivity scan = (BleScanActivity) host.run(300);

        SensorPeripheral sensor = new SensorPeripheral("C8:47:8C:11:22:33", "FN-S6-0007");
        sensor.answer("readMes", "{\"MsgType\":\"readMes\",\"BatRev\":96,\"VS\":\"v2.0\",\"Data\":["
                + "{\"name\":\"空气温度\",\"unity\":\"℃\",\"V\":23.5,\"T\":1},"
                + "{\"name\":\"空气湿度\",\"unity\":\"%\",\"V\":61.2,\"T\":2}]}");
        sensor.advertise(-58);
        host.run(100);
        assertTrue(host.screenTexts().contains("FN-S6-0007  C8:47:8C:11:22:33  -58dBm"));

        ListView list = scan.findViewById(R.id.lv_device);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ConnectionDvBaseActivity config = (ConnectionDvBaseActivity) host.run(300);
        sensor.acceptConnection();
        host.run(500);
        assertEquals("已连接|订阅成功", config.titleView.getText().toString());

        host.click("读取");
        host.run(1000);
        assertEquals(List.of("{\"MsgType\":\"readMes\"}"), sensor.commands);
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("空气温度", "23.5℃", "空气湿度", "61.2%")));
    }

    /** Me tab, "蓝牙调试", the page mode chosen, the peripheral picked and its connection taken. */
    private ConnectionDvBaseActivity connect(String mode, SensorPeripheral peripheral) throws Exception {
        Host host = this.host = new Host();
        shadowOf(SensorPeripheral.adapter()).setEnabled(true);
        MeTab.open(host);
        host.click("蓝牙调试");
        BleScanActivity scan = (BleScanActivity) host.run(300);
        host.click(mode);
        peripheral.advertise(-60);
        host.run(100);
        ListView list = scan.findViewById(R.id.lv_device);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ConnectionDvBaseActivity config = (ConnectionDvBaseActivity) host.run(300);
        peripheral.acceptConnection();
        return config;
    }

    private static String hex(int value, int bytes) {
        return String.format("%0" + 2 * bytes + "X", value);
    }

    /** A text as the gateway frames carry it: each char in two bytes. */
    private static String chars(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(hex(c, 2));
        }
        return hex.toString();
    }

    /**
     * A gateway page (mode 1 or the IC-card copy, mode 3): once connected and the server's sensor
     * types are in, it reads the sensors (F1), the wireless modules (F3) and the system (F5) with
     * CRC-checked hex frames and shows what the gateway holds; saving the system settings sends them
     * back as an F6 frame the gateway accepts.
     */
    private void gatewayJob(String mode) throws Exception {
        SensorPeripheral gateway = new SensorPeripheral("C8:47:8C:44:55:66", "FN-GW-0003");
        gateway.answerFrame(0xF1, hex(1, 2) + hex(2, 2)
                + hex(1, 2) + hex(3, 1) + hex(0, 1) + hex(10, 4) + chars("一号气象站")
                + hex(2, 2) + hex(5, 1) + hex(0, 1) + hex(8, 4) + chars("土壤墒情"));
        gateway.answerFrame(0xF3, hex(1, 2) + hex(10, 1) + hex(2, 1) + hex(3, 1) + hex(0, 4));
        String system = "3FC00000" + hex(22, 2) + chars("28012345678") + hex(60, 2) + hex(3, 1) + hex(8, 1)
                + hex(0, 1) + hex(1, 1);
        gateway.answerFrame(0xF5, system);
        gateway.answerFrame(0xF6, "00");
        ConnectionDvBaseActivity config = connect(mode, gateway);
        host.run(3000);

        assertEquals(3, gateway.commands.size());
        assertTrue(gateway.commands.toString(), gateway.commands.get(0).startsWith("F10000")
                && gateway.commands.get(1).startsWith("F30000") && gateway.commands.get(2).startsWith("F50000"));
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("一号气象站", "3", "土壤墒情", "5", "28012345678",
                "E30", "4800", "(UTC+08:00)北京,重庆,香港特别行政区,乌鲁木齐", "是", "60S", "V1.5", "10", "9600")));

        config.findViewById(R.id.btn_save2).performClick();
        host.run(1500);
        String sent = gateway.commands.get(3);
        assertEquals("F6" + hex(system.length() / 2, 2) + system, sent.substring(0, sent.length() - 4));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gatewaySettingsAreReadAndSaved() throws Exception {
        gatewayJob("网关");
    }
}
