package com.dorbevia.device.activity.hsmart_c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.fragment.hsmart_c.C_AreaDetailFragment;
import com.dorbevia.device.fragment.hsmart_c.C_MenuFragmentH;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/**
 * The CS16 controller's main screen opened by its route: five tabs, the zone tab on the
 * controller's live state, the connection banner and the menu's alarm badge, against the broker
 * and the device stand-in (it answers on the type-20 topics the screen's tabs use).
 */
@RunWith(RobolectricTestRunner.class)
public class C_HSmartMainActivityTest {

    static CloudServer server;
    static MqttBroker broker;

    Host host;
    DeviceStandIn device;
    ServiceController<MyQmttEventService> service;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    @After
    public void end() throws Exception {
        service.destroy();
        device.disconnect();
    }

    @Test
    public void mainScreenShowsItsTabsTheZoneTheConnectionBannerAndTheAlarmBadge() throws Exception {
        host = new Host();
        host.grantPermissions();
        DeviceScreens.openDevice("farmer", 16, "CS001", 9, "一号CS16");
        device = DeviceStandIn.connect(broker.url(), 20, "CS001").wholeMessages("getParamTopic");
        device.put("getParamTopic", "{\"Id\":0}", "{\"Data\":{\"Id\":0,\"Zone\":0},\"Param\":{\"T\":[\"0\",\"23.5\",\"61\"],"
                + "\"WIND\":[{\"N\":\"东侧风口\",\"V\":40}],\"HEAT\":\"false\",\"FOG\":\"false\",\"FAN\":\"\",\"CUSTOM_DEV\":\"\","
                + "\"CUSTOM_PRO\":[]}}");
        device.put("getStatusTopic", null, "{\"AlarmingList\":[{\"STA\":\"2024-05-03 12:00\",\"DET\":\"2区低温\",\"TP\":2}]}");
        service = DeviceScreens.mqttService();
        ARouter.getInstance().build("/device/C_HSmartMainActivity").navigation(host.app);
        C_HSmartMainActivity main = (C_HSmartMainActivity) host.run(1500);
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("一号CS16", "区域", "手动强制", "天气", "视频", "主菜单")));
        assertEquals(5, main.tabLayout.getTabCount());

        // The zone tab shows the controller's zone 0.
        C_AreaDetailFragment zone = (C_AreaDetailFragment) main.fragments.get(0);
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(zone.getView()).containsAll(List.of("东侧风口", "40%", "(时段1)")), 10000));

        // The controller's status carries an alarm: the menu tab, once chosen, shows its badge.
        main.tabLayout.getTabAt(4).select();
        C_MenuFragmentH menu = (C_MenuFragmentH) main.fragments.get(4);
        assertEquals(View.GONE, menu.ivAlarm.getVisibility());
        assertTrue(DeviceScreens.pushStatusUntil(device, () -> menu.ivAlarm.getVisibility() == View.VISIBLE));

        // The service reconnects: the banner says so and hides itself after 3 s.
        service.destroy();
        service = DeviceScreens.mqttService();
        assertTrue(DeviceScreens.waitFor(() -> "连接MQTT服务器,成功!".contentEquals(main.tvTips.getText())
                && main.tvTips.getVisibility() == View.VISIBLE, 3000));
        assertTrue(DeviceScreens.waitFor(() -> main.tvTips.getVisibility() == View.GONE, 4000));
    }
}
