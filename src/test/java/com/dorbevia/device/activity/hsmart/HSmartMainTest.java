package com.dorbevia.device.activity.hsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.hsmart.area.AreaDetailActivity;
import com.dorbevia.device.fragment.hsmart.AreaFragment;
import com.dorbevia.device.fragment.hsmart.ManualFragment;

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
 * The B32 zone controller (type 16) as the home screen's device picker opens it: its main screen
 * with five tabs, the zones from the cloud with the live state the controller pushes, and one
 * zone's parameters, all against the server stand-in and the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HSmartMainTest {

    /**
     * Set once in servers and shared by every test; tests read user.authCode and controller.id
     * from them.
     */
    static CloudServer server;
    static MqttBroker broker;
    static CloudServer.User user;
    static CloudServer.Device controller;

    static final String STATUS = "{\"ZoneList\":[{\"N\":\"一区\",\"T\":23.5,\"S1\":\"北温\",\"C1\":21.0,\"S2\":\"\",\"C2\":-100}],"
            + "\"AlarmingList\":[{\"STA\":\"2024-05-01 10:00\",\"END\":\"\",\"DET\":\"一区高温\",\"A2\":1,\"A3\":0}]}";

    Host host;
    DeviceStandIn device;
    ServiceController<MyQmttEventService> service;

    @BeforeClass
    public static void servers() throws Exception {
        // The servers must be running and the properties set before any screen starts; the web
        // test checks that the page's apiUrl is server.url() plus a trailing slash.
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        // The session the app must carry; open copies it into MyApplication.authCode, and the web
        // test expects the bridge to hand back the same value.
        user.authCode = "session-1";
        controller = server.addDevice(server.addUnit(server.addFarm(user, "示例农场"), "一号棚"), 16, "B32001", "一号控制器");
        // Two zones in the cloud's configuration; the zone list must show both names although the
        // pushed status carries only the first.
        controller.zones.put(1, "一区");
        controller.zones.put(2, "二区");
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
        // The null checks cover the web test, which never sets service or device.
        if (service != null) {
            service.destroy();
        }
        if (device != null) {
            device.disconnect();
        }
    }

    /** What the device picker (ChoseSystemPopup) sets before it opens a type-16 controller. */
    private Activity open(String route) throws Exception {
        host = new Host();
        // The user has granted what the manifest asks for.
        host.grantPermissions();
        // After this call, MyApplication.deviceName holds the name passed here, which the web test
        // uses as the page title.
        DeviceScreens.openDevice("farmer", 16, "B32001", controller.id, "一号控制器");
        MyApplication.authCode = user.authCode;
        MyApplication.deviceVersion = 32.1;
        device = DeviceStandIn.connect(broker.url(), 16, "B32001");
        device.put("getStatusTopic", null, STATUS);
        device.wholeMessages("getParamTopic");
        // end destroys this service after each test.
        service = DeviceScreens.mqttService();
        ARouter.getInstance().build(route).navigation(host.app);
        // 1500 ms gives the main screen time to start and make its first round trips; the caller
        // casts what comes back, so a different screen fails the test at once.
        return host.run(1500);
    }

    @Test
    public void mainScreenShowsItsTabsTheConnectionBannerAndTheAlarmBadge() throws Exception {
        HSmartMainActivity main = (HSmartMainActivity) open("/device/HSmartMainActivity");
        List<String> texts = host.screenTexts();
        // The title plus the five tab labels; on failure the message prints every text on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("一号控制器", "区域", "手动强制", "天气", "视频", "主菜单")));
        assertEquals(5, main.tabLayout.getTabCount());

        // The service reconnects: the banner says so, green, and hides itself after 3 s.
        service.destroy();
        // Destroying the service and creating a new one makes it connect again, and that
        // connection is what raises the banner.
        service = DeviceScreens.mqttService();
        assertTrue(DeviceScreens.waitFor(() -> "连接MQTT服务器,成功!".contentEquals(main.tvTips.getText())
                && main.tvTips.getVisibility() == View.VISIBLE, 3000));

        // The controller's status carries an alarm: the menu tab shows its badge.
        View badge = main.tabLayout.getTabAt(4).getCustomView().findViewById(R.id.iv_tab_red);
        assertTrue(DeviceScreens.pushStatusUntil(device, () -> badge.getVisibility() == View.VISIBLE));
        // This check comes after the badge, so most of the 3 s hide has usually passed; the 4000
        // ms wait leaves slack.
        assertTrue(DeviceScreens.waitFor(() -> main.tvTips.getVisibility() == View.GONE, 4000));
    }

    @Test
    public void zonesShowTheirLiveStateAndAZoneOpensItsParameters() throws Exception {
        HSmartMainActivity main = (HSmartMainActivity) open("/device/HSmartMainActivity");
        // Fragment 0 is the zone tab. The names come from the cloud and the live values come later
        // from the pushed status, so the second wait is longer.
        AreaFragment zones = (AreaFragment) main.fragments.get(0);
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(zones.recyclerView).containsAll(List.of("一区", "二区")), 3000));
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(zones.recyclerView).containsAll(List.of("北温", "21.0°C")), 5000));

        // Held before the tap, so the detail screen's first request, Id 0 for zone 1, is answered
        // with the temperature at 23.5 and the window at 30.
        device.put("getParamTopic", "{\"Id\":0,\"Zone\":1}", zone1("23.5", 30));
        // Row 0 of the zone list is zone 1; lin_top is its clickable header, and the detail screen
        // records the zone it was opened for.
        zones.recyclerView.getChildAt(0).findViewById(R.id.lin_top).performClick();
        AreaDetailActivity detail = (AreaDetailActivity) host.run(1500);
        assertEquals(1, detail.zone);
        View root = detail.getWindow().getDecorView();
        // 25°C is TEMP.C and 30% is the WIND entry's V. 热风机 is the HEAT entry's name, all from
        // zone1("23.5", 30).
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).containsAll(List.of("北温", "25°C", "天窗1", "30%", "热风机")), 3000));

        // The controller's values change; the screen asks again every 6 s and shows the new ones.
        device.get("getParamTopic", "{\"Id\":0,\"Zone\":1}").getAsJsonObject()
                .add("Param", com.google.gson.JsonParser.parseString(zone1("24.0", 55)).getAsJsonObject().get("Param"));
        // 8000 ms covers one 6 s poll plus the round trip.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).contains("55%"), 8000));
    }

    /**
     * Builds zone 1's Id 0 block with every output list present. Only TEMP.V and the WIND entry's
     * opening vary: zone1("24.0", 55) gives TEMP.V "24.0" and WIND V 55.
     */
    static String zone1(String temp, int window) {
        return "{\"Data\":{\"Id\":0,\"Zone\":1},\"Param\":{\"T1\":0,\"T2\":0,"
                + "\"TEMP\":{\"V\":\"" + temp + "\",\"C\":\"25\",\"S\":\"北温\"},\"HUMID\":{\"V\":\"60\",\"C\":\"70\",\"S\":\"北湿\"},"
                + "\"CO2\":[],\"COOL\":[],\"HEAT\":[{\"ON\":true,\"N\":\"热风机\",\"S\":\"开\"}],\"FOG\":[],\"LIGHT\":[],\"FAN\":[],"
                + "\"WIND\":[{\"V\":" + window + ",\"N\":\"天窗1\"}],\"CUSTOM_DEV\":[],\"CUSTOM_PRO\":[],\"CURT\":[],\"MIX\":[]}}";
    }

    @Test
    public void webVersionHandsThePageTheSessionAndDeviceAndClosesOnItsBack() throws Exception {
        // The home screen's device card opens the web version of a type-16 controller.
        host = new Host();
        DeviceScreens.openDevice("farmer", 16, "B32001", controller.id, "一号控制器");
        MyApplication.authCode = user.authCode;
        // The title extra is the name openDevice left in MyApplication.deviceName; type 0 is
        // passed as the page kind.
        ARouter.getInstance().build("/device/HSmartWebActivity").withString("title", MyApplication.deviceName)
                .withInt("type", 0).navigation(host.app);
        com.dorbevia.device.activity.hsmart.web.HSmartWebActivity web =
                (com.dorbevia.device.activity.hsmart.web.HSmartWebActivity) host.run(800);
        assertEquals("一号控制器", web.webFragment.tv_title.getText().toString());

        // Robolectric's WebView shadow returns the object registered under androidInfo. Its
        // methods are called by reflection, the way the page's script would call them.
        Object bridge = org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.webFragment.x5Webview.getView())
                .getJavascriptInterface("androidInfo");
        com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(
                (String) bridge.getClass().getMethod("getJson").invoke(bridge)).getAsJsonObject();
        // getJson must carry the session, the device type as a string, the display number, the
        // cloud id and the server base with a trailing slash.
        assertEquals(user.authCode, json.get("authCode").getAsString());
        assertEquals("16", json.get("DevType").getAsString());
        assertEquals("B32001", json.get("DisplayNo").getAsString());
        assertEquals(String.valueOf(controller.id), json.get("deviceId").getAsString());
        assertEquals(server.url() + "/", json.get("apiUrl").getAsString());

        // hideTitle empties the title text, as the check below shows; host.run(100) lets any UI
        // work the call posts finish first.
        bridge.getClass().getMethod("hideTitle").invoke(bridge);
        host.run(100);
        assertEquals("", web.webFragment.tv_title.getText().toString());
        // androidBack must finish the activity; 300 ms lets that take effect.
        bridge.getClass().getMethod("androidBack").invoke(bridge);
        host.run(300);
        assertTrue(web.isFinishing());
    }

    @Test
    public void manualTabOpensAnOutputTypeWhoseChangedModeIsStoredOnTheController() throws Exception {
        HSmartMainActivity main = (HSmartMainActivity) open("/device/HSmartMainActivity");
        // Held before the tab opens. Block Id 20 lists the output kinds under Set, and its one
        // HEAT entry's P holds the name and mode "0"; the test later expects mode "1".
        device.put("getParamTopic", "{\"Id\":20}", "{\"Data\":{\"Id\":20,\"Zone\":0},\"Param\":{\"Set\":{"
                + "\"WIND\":[],\"CURT\":[],\"COOL\":[],\"HEAT\":[{\"P\":[\"热风机\",\"0\"],\"T\":[]}],\"FOG\":[],\"FAN\":[],"
                + "\"SOIL\":[],\"LIGHT\":[],\"CO2\":[],\"BACK\":[],\"SIN\":[],\"DOU\":[],\"ALARM\":[],\"MIX\":[],\"PUMP\":[]}}}");
        main.tabLayout.getTabAt(1).select();
        ManualFragment manual = (ManualFragment) main.fragments.get(1);
        // Only the output types the zone has are listed: here heating.
        assertTrue(DeviceScreens.waitFor(() -> manual.paramId20 != null, 5000));
        host.run(200);
        // equals, not containsAll: the kinds with empty lists must show no text.
        assertTrue(DeviceScreens.texts(manual.recyclerView).toString(), DeviceScreens.texts(manual.recyclerView).equals(List.of("加热设备")));

        // The heating row is taken by adapter position 3, not by its text, so this depends on the
        // order in which the fragment lays out the kinds.
        manual.recyclerView.getLayoutManager().findViewByPosition(3).findViewById(R.id.lin_parent).performClick();
        com.dorbevia.device.activity.hsmart.area.set.base.BaseManualActivity heat =
                (com.dorbevia.device.activity.hsmart.area.set.base.BaseManualActivity) host.run(800);
        View root = heat.getWindow().getDecorView();
        assertTrue(DeviceScreens.texts(root).toString(), DeviceScreens.texts(root).containsAll(List.of("加热设备", "热风机", "控制方式", "自动档")));

        // The heater forced on: picked on the wheel, then confirmed.
        View level = textView(root, "自动档");
        // The label found by text is a child of the row; climbing to the lin_parent ancestor
        // reaches the view that owns the click.
        while (level.getId() != R.id.lin_parent) {
            level = (View) level.getParent();
        }
        level.performClick();
        host.run(100);
        android.view.ViewGroup content = heat.findViewById(android.R.id.content);
        // Wheel item 1 is the forced-on mode. It shows as 强制开 after submit and is stored as "1" in
        // P.
        wheel(content).setCurrentItem(1);
        // The picker's confirm button carries the tag "submit"; it is searched under
        // android.R.id.content because the picker is laid over the activity's content.
        content.findViewWithTag("submit").performClick();
        host.run(100);
        assertTrue(DeviceScreens.texts(root).contains("强制开"));
        host.click("确定");
        assertTrue(DeviceScreens.waitFor(() -> "[\"热风机\",\"1\"]".equals(device.get("getParamTopic", "{\"Id\":20}").getAsJsonObject()
                .getAsJsonObject("Param").getAsJsonObject("Set").getAsJsonArray("HEAT").get(0).getAsJsonObject().get("P").toString()), 3000));
    }

    /** The picker's wheel laid over the screen. */
    private static com.contrarywind.view.WheelView wheel(View view) {
        // The search is depth-first and the first wheel found wins; it returns null when none is
        // under the view.
        if (view instanceof com.contrarywind.view.WheelView) {
            return (com.contrarywind.view.WheelView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                com.contrarywind.view.WheelView w = wheel(((android.view.ViewGroup) view).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The shown text view under root with this text. */
    private static View textView(View view, String text) {
        // contentEquals compares a CharSequence, so styled text matches as well; the search is
        // depth-first, the first match wins, and it returns null when no text view matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View v = textView(((android.view.ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
