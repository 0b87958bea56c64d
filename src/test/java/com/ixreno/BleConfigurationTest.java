package com.ixreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * page's JSON read command on fff2 and shows the sensor's reply; the gateway, IC-card gateway and
 * soil sensor pages speak hex frames with CRC16 the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class BleConfigurationTest {

    static Object[] servers;

    @BeforeClass
    public static void servers() throws Exception {
        servers = MeTab.startServers();
        CloudServer server = (CloudServer) servers[0];
        server.addSensorType(1, "空气温度", "℃");
        server.addSensorType(2, "空气湿度", "%");
        server.addSensorModel(1, "气象站");
        server.addSensorModel(2, "土壤墒情");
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
                + "{\"name\":\"温度\",\"unity\":\"C\",\"V\":23.5,\"T\":1},"
                + "{\"name\":\"湿度\",\"unity\":\"RH\",\"V\":61.2,\"T\":2}]}");
        sensor.advertise(-58);
        host.run(100);
        assertTrue(host.screenTexts().contains("FN-S6-0007  C8:47:8C:11:22:33  -58dBm"));

        ListView list = scan.findViewById(R.id.lv_device);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ConnectionDvBaseActivity config = (ConnectionDvBaseActivity) host.run(300);
        sensor.acceptConnection();
        host.run(500);
        assertEquals("已连接|订阅成功", config.titleView.getText().toString());

        // With the server's value types in, the data page reads by itself; their names and units
        // take the place of the sensor's own.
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
     * The gateway's answers: two E30 sensors, its wireless modules, its system settings with this
     * wireless module type (returned as sent); saves accepted.
     */
    private static String answerAsGateway(SensorPeripheral gateway, int module) {
        gateway.answerFrame(0xF1, hex(1, 2) + hex(2, 2)
                + hex(1, 2) + hex(3, 1) + hex(0, 1) + hex(10, 4) + chars("一号气象站")
                + hex(2, 2) + hex(5, 1) + hex(0, 1) + hex(8, 4) + chars("土壤墒情"));
        gateway.answerFrame(0xF3, hex(1, 2) + hex(10, 1) + hex(2, 1) + hex(3, 1) + hex(0, 4));
        String system = "3FC00000" + hex(22, 2) + chars("28012345678") + hex(60, 2) + hex(3, 1) + hex(8, 1)
                + hex(module, 1) + hex(1, 1);
        gateway.answerFrame(0xF5, system);
        gateway.answerFrame(0xF6, "00");
        return system;
    }

    /**
     * A gateway page (mode 1 or the IC-card copy, mode 3): once connected and the server's sensor
     * types are in, it reads the sensors (F1), the wireless modules (F3) and the system (F5) with
     * CRC-checked hex frames and shows what the gateway holds; saving the system settings sends them
     * back as an F6 frame the gateway accepts.
     */
    private void gatewayJob(String mode) throws Exception {
        SensorPeripheral gateway = new SensorPeripheral("C8:47:8C:44:55:66", "FN-GW-0003");
        String system = answerAsGateway(gateway, 0);
        ConnectionDvBaseActivity config = connect(mode, gateway);
        host.run(3000);

        assertEquals(3, gateway.commands.size());
        assertTrue(gateway.commands.toString(), gateway.commands.get(0).startsWith("F10000")
                && gateway.commands.get(1).startsWith("F30000") && gateway.commands.get(2).startsWith("F50000"));
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("一号气象站", "3", "土壤墒情", "5", "28012345678",
                "E30", "4800", "(UTC+08:00)北京,重庆,香港特别行政区,乌鲁木齐", "是", "60S", "V1.5", "10", "9600")));
        // The first sensor's edit dialog names its type as the server lists it.
        config.findViewById(R.id.iv_edit).performClick();
        host.run(100);
        assertTrue(host.screenTexts().contains("气象站"));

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

    @Test
    public void icCardGatewaySettingsAreReadAndSaved() throws Exception {
        gatewayJob("IC卡网关");
    }

    /** Clearing the gateway's sensors empties the list and saves it without them. */
    @Test
    public void gatewaySensorsAreCleared() throws Exception {
        SensorPeripheral gateway = new SensorPeripheral("C8:47:8C:44:55:67", "FN-GW-0004");
        answerAsGateway(gateway, 0);
        ConnectionDvBaseActivity config = connect("网关", gateway);
        host.run(3000);
        assertTrue(host.screenTexts().contains("一号气象站"));

        config.findViewById(R.id.lin_clear).performClick();
        host.run(1500);
        String sent = gateway.commands.get(3);
        assertTrue(sent, sent.startsWith("F2") && !sent.contains(chars("一号气象站")) && !sent.contains(chars("土壤墒情")));
        assertFalse(host.screenTexts().contains("一号气象站"));
    }

    private static String ascii(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(hex(c, 1));
        }
        return hex.toString();
    }

    /**
     * Soil sensor (mode 2): once connected the parameter page reads the configuration (F1) and
     * shows it; the measure page's refresh reads again and shows the layers' readings; saving the
     * parameters sends them back as an F2 frame the sensor accepts.
     */
    @Test
    public void soilSensorConfigurationAndReadingsAreShownAndSaved() throws Exception {
        SensorPeripheral soil = new SensorPeripheral("C8:47:8C:77:88:99", "FN-SOIL-0012");
        String settings = hex(3, 1) + hex(0, 1) + hex(1, 1) + hex(300, 2) + hex(2, 1) + hex(1, 1) + hex(0, 1)
                + hex(12, 2) + hex(3, 1) + hex(4, 1) + hex(2, 1) + hex(0, 1) + ascii("28012345678")
                + hex(8, 1) + ascii("10.0.0.5") + hex(1883, 2) + hex(4, 1) + ascii("farm") + hex(5, 1) + ascii("pw123")
                + hex(9600, 2);
        soil.answerFrame(0xF1, settings + hex(1, 1) + hex(3650, 2) + hex(2534, 2)
                + hex(2210, 2) + hex(3550, 2) + hex(120, 2) + hex(2050, 2) + hex(4010, 2) + hex(95, 2)
                + hex(1, 1) + hex(0, 1));
        soil.answerFrame(0xF2, "00");
        ConnectionDvBaseActivity config = connect("土壤传感器", soil);
        host.run(1500);
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("4G", "28012345678", "10.0.0.5", "1883", "farm",
                "含EC", "300S", "12", "3", "AirSpeed9600", "WakeTime750", "V:3.0", "(toast) 读取成功")));

        host.click("测量数据");
        config.findViewById(R.id.lin_shuaxin).performClick();
        host.run(1500);
        assertEquals(2, soil.commands.size());
        texts = host.screenTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("(3.65V)", "地表温度25.34°C", "10CM", "22.10°C",
                "35.50%", "1.20mS/cm", "20CM", "20.50°C", "40.10%", "0.95mS/cm", "(toast) 刷新成功")));

        host.click("参数配置");
        config.findViewById(R.id.btn_save).performClick();
        host.run(1500);
        String sent = soil.commands.get(2);
        assertEquals("F2" + hex(settings.length() / 2 + 1, 2) + settings + "00", sent.substring(0, sent.length() - 4));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A gateway's saves need its sensors on the wireless module type it is set to: with E32 chosen
     * and only E30 sensors, the sensor, system and wireless saves are refused and nothing goes out.
     */
    @Test
    public void gatewaySavesAreRefusedWhileTheSensorsDoNotFitItsModuleType() throws Exception {
        SensorPeripheral gateway = new SensorPeripheral("C8:47:8C:44:55:67", "FN-GW-0004");
        answerAsGateway(gateway, 1);
        ConnectionDvBaseActivity config = connect("网关", gateway);
        host.run(3000);
        assertTrue(host.screenTexts().contains("E32"));

        config.findViewById(R.id.btn_save1).performClick();
        host.run(100);
        assertEquals("无线模块类型需选择E30与E32并保存", ShadowToast.getTextOfLatestToast());
        config.findViewById(R.id.btn_save2).performClick();
        config.findViewById(R.id.btn_save3).performClick();
        host.run(500);
        assertEquals(3, gateway.commands.size());
    }

    /**
     * The scan needs Bluetooth on: off, it says so and scans nothing; on, the scan button starts it,
     * and a device heard again stays one row with its newest signal.
     */
    @Test
    public void scanWaitsForBluetoothAndListsEachDeviceOnce() throws Exception {
        Host host = this.host = new Host();
        MeTab.open(host);
        host.click("蓝牙调试");
        host.run(300);
        assertEquals("请打开蓝牙", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(SensorPeripheral.adapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());

        shadowOf(SensorPeripheral.adapter()).setEnabled(true);
        host.click("扫描");
        SensorPeripheral sensor = new SensorPeripheral("C8:47:8C:11:22:34", "FN-S6-0008");
        sensor.advertise(-70);
        sensor.advertise(-52);
        host.run(100);
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.contains("FN-S6-0008  C8:47:8C:11:22:34  -52dBm")
                && !texts.contains("FN-S6-0008  C8:47:8C:11:22:34  -70dBm") && texts.contains("停止扫描"));
    }

    /** A soil sensor sending over RS485 needs a device number starting 29: its save is refused. */
    @Test
    public void soilSaveIsRefusedForANumberOfTheWrongChannel() throws Exception {
        SensorPeripheral soil = new SensorPeripheral("C8:47:8C:77:88:98", "FN-SOIL-0013");
        soil.answerFrame(0xF1, hex(2, 1) + hex(0, 1) + hex(0, 1) + hex(300, 2) + hex(0, 1) + hex(0, 1) + hex(0, 1)
                + hex(12, 2) + hex(3, 1) + hex(4, 1) + hex(2, 1) + hex(0, 1) + ascii("28012345678")
                + hex(0, 1) + hex(0, 2) + hex(0, 1) + hex(0, 1) + hex(9600, 2) + hex(1, 1) + hex(3650, 2) + hex(2534, 2));
        soil.answerFrame(0xF2, "00");
        ConnectionDvBaseActivity config = connect("土壤传感器", soil);
        host.run(1500);
        assertTrue(host.screenTexts().contains("RS485"));

        config.findViewById(R.id.btn_save).performClick();
        host.run(500);
        assertEquals("设备编号需带29开头", ShadowToast.getTextOfLatestToast());
        assertEquals(1, soil.commands.size());
    }
}
