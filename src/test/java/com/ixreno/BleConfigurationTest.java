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

import stub.ble.SensorPeripheral;
import stub.hw.MeTab;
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
}
