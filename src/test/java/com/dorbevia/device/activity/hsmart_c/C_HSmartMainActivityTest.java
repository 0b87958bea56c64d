package com.dorbevia.device.activity.hsmart_c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.hsmart_c.C_AreaDetailFragment;
import com.dorbevia.device.fragment.hsmart_c.C_AlarmFragment;
import com.dorbevia.device.fragment.hsmart_c.C_MenuFragmentH;
import com.dorbevia.device.fragment.hsmart_c.alarm.CS16_DroppedRecordsFragment;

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
import user.UserManager;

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

    static CloudServer.User user;
    static CloudServer.Device controller;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        user.authCode = "session-1";
        controller = server.addDevice(server.addUnit(server.addFarm(user, "示例农场"), "一号棚"), 16, "CS001", "一号CS16");
        controller.zones.put(0, "一区");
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

    /** What the home screen's device card leaves behind, then the main screen opened by its route. */
    private C_HSmartMainActivity open() throws Exception {
        host = new Host();
        host.grantPermissions();
        DeviceScreens.openDevice("farmer", 16, "CS001", controller.id, "一号CS16");
        MyApplication.authCode = user.authCode;
        MyApplication.farmId = controller.farmId;
        // The session the login leaves in the settings.
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        device = DeviceStandIn.connect(broker.url(), 20, "CS001").wholeMessages("getParamTopic");
        device.put("getParamTopic", "{\"Id\":0}", "{\"Data\":{\"Id\":0,\"Zone\":0},\"Param\":{\"T\":[\"0\",\"23.5\",\"61\"],"
                + "\"WIND\":[{\"N\":\"东侧风口\",\"V\":40}],\"HEAT\":\"false\",\"FOG\":\"false\",\"FAN\":\"\",\"CUSTOM_DEV\":\"\","
                + "\"CUSTOM_PRO\":[]}}");
        device.put("getStatusTopic", null, "{\"AlarmingList\":[{\"STA\":\"2024-05-03 12:00\",\"DET\":\"2区低温\",\"TP\":2}]}");
        service = DeviceScreens.mqttService();
        ARouter.getInstance().build("/device/C_HSmartMainActivity").navigation(host.app);
        return (C_HSmartMainActivity) host.run(1500);
    }

    @Test
    public void mainScreenShowsItsTabsTheZoneTheConnectionBannerAndTheAlarmBadge() throws Exception {
        C_HSmartMainActivity main = open();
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

    @Test
    public void droppedRecordsFromTheMenusAlarmLogAreListedAndOneIsDeletedOnTheServer() throws Exception {
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        server.addOffline(controller, "", day + " 08:00:00", day + " 09:30:00");
        CloudServer.Offline later = server.addOffline(controller, "", day + " 11:00:00", day + " 11:05:00");
        C_HSmartMainActivity main = open();
        main.tabLayout.getTabAt(4).select();
        ((C_MenuFragmentH) main.fragments.get(4)).linBj.performClick();
        android.app.Activity alarms = host.run(500);
        C_AlarmFragment tabs = (C_AlarmFragment) ((androidx.fragment.app.FragmentActivity) alarms)
                .getSupportFragmentManager().findFragmentByTag("alarmFragment");
        tabs.viewpager.setCurrentItem(2);
        CS16_DroppedRecordsFragment records = (CS16_DroppedRecordsFragment) tabs.fragments.get(2);
        View dropped = records.getView();
        String ended = host.app.getString(R.string.dxjssj);
        // Newest first.
        assertTrue(DeviceScreens.waitFor(() -> records.rowList.size() == 2, 5000));
        assertTrue(DeviceScreens.texts(dropped).toString(), DeviceScreens.texts(dropped).contains(ended + day + " 11:05:00"));
        assertEquals(day + " 08:00:00", records.rowList.get(1).getTime());

        // A long press on the newest offers deletion; the server drops that one and the list reloads.
        ((View) dropped.findViewById(R.id.tv_start).getParent()).performLongClick();
        DeviceScreens.<View>shown(R.id.lin_u1).performClick();
        assertTrue(DeviceScreens.waitFor(() -> "删除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, controller.offline.size());
        assertTrue(!controller.offline.contains(later));
        assertTrue(DeviceScreens.waitFor(() -> records.rowList.size() == 1
                && DeviceScreens.texts(dropped).contains(ended + day + " 09:30:00"), 5000));
    }

    @Test
    public void powerChartShowsTheDaysAndHoursTheControllerReports() throws Exception {
        C_HSmartMainActivity main = open();
        device.wholeMessages("getPowerTopic");
        device.put("getPowerTopic", null, "{\"Data\":{\"Id\":0,\"Zone\":0},\"Param\":{\"Dev\":[0,4],"
                + "\"Days\":[[\"1.5\",\"0.5\"],[\"2\",\"1\"],[\"0\",\"1\"]],\"Hour\":[\"0.2\",\"0.4\",\"0.1\"]}}");
        // No row of the CS16 screens opens it and its route leads to the B32 chart: Android starts
        // the screen the manifest declares, in the main screen's session.
        main.startActivity(new android.content.Intent(main, com.dorbevia.device.activity.hsmart_c.chart.C_HSmartPowerChartActivity.class));
        com.dorbevia.device.activity.hsmart_c.chart.C_HSmartPowerChartActivity power =
                (com.dorbevia.device.activity.hsmart_c.chart.C_HSmartPowerChartActivity) host.run(600);
        assertTrue(DeviceScreens.waitFor(() -> power.powerTopic != null, 8000));
        com.google.gson.JsonObject asked = device.received().stream().filter(m -> "getPowerTopic".equals(m.get("MsgType").getAsString()))
                .reduce((a, b) -> b).get().getAsJsonObject("Data");
        assertEquals(power.startDate, asked.get("S_Date").getAsString());
        assertEquals(power.endDate, asked.get("E_Date").getAsString());
        // Bars: one a day, the sum of its outputs, labelled from the start date on.
        assertEquals(3, power.chartBar.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(3f, power.chartBar.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.001f);
        assertEquals(power.startDate, power.barDates.get(0));
        // Line: the day's hours after the 00:00 origin.
        assertEquals(4, power.lineData.getDataSetByIndex(0).getEntryCount());
        assertEquals(0.4f, power.lineData.getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.001f);
        assertEquals("02:00", power.hourLabels.get(2));
        // Pie: each output's share of the whole period (3.5 and 2.5 of 6).
        com.base.ui.view.charting.data.PieDataSet pie = (com.base.ui.view.charting.data.PieDataSet) power.chartPie.getData().getDataSet();
        assertEquals(2, pie.getEntryCount());
        assertEquals(3.5f, pie.getEntryForIndex(0).getValue(), 0.001f);
        assertTrue(pie.getEntryForIndex(1).getLabel(), pie.getEntryForIndex(1).getLabel().startsWith(power.getString(R.string.mw)));
    }
}
