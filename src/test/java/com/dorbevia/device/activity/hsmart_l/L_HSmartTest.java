package com.dorbevia.device.activity.hsmart_l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/**
 * H-Smart Lite controllers (type 20), each screen opened as the app opens it, against the device
 * stand-in through the app's MQTT service and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class L_HSmartTest {

    static CloudServer server;
    static MqttBroker broker;
    static CloudServer.User user;
    static CloudServer.Device lite;

    DeviceStandIn device;
    Host host;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        user.authCode = "session-20";
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "示例农场"), "一号棚");
        lite = server.addDevice(unit, 20, "L001", "一号Lite");
        lite.zones.put(1, "东区");
        lite.zones.put(2, "西区");
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    @Before
    public void open() throws Exception {
        device = DeviceStandIn.connect(broker.url(), 20, "L001");
        host = new Host();
        // The user has granted what the manifest asks for (the camera tab asks for the microphone).
        shadowOf(host.app).grantPermissions(host.app.getPackageManager().getPackageInfo(host.app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        MyApplication.authCode = user.authCode;
        MyApplication.farmId = lite.farmId;
        MyApplication.ratio = 30;
        MyApplication.ready = false;
        DeviceScreens.openDevice("farmer", 20, "L001", lite.id, "一号Lite");
    }

    @After
    public void close() throws Exception {
        DeviceScreens.closeApp(host);
        device.disconnect();
    }

    /** The app's MQTT service as MainActivity starts it, then the screen by its route. */
    Activity route(String path) throws Exception {
        DeviceScreens.mqttService();
        ARouter.getInstance().build(path).navigation(host.app);
        return host.run(600);
    }

    List<String> texts() {
        try {
            return host.screenTexts();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void mainScreenShowsTabsZonesWithLiveStateBannerAndAlarmBadge() throws Exception {
        device.put("getStatusTopic", null, "{\"ZoneList\":[{\"N\":\"东区\",\"T\":23.5,\"S1\":\"湿度\",\"C1\":61,\"S2\":\"\",\"C2\":-100}],"
                + "\"AlarmingList\":[{\"type\":1,\"time\":\"2024-05-01 10:00\"}]}");
        L_HSmartMainActivity main = (L_HSmartMainActivity) route("/device/L_HSmartMainActivity");

        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("一号Lite", "区域", "手动强制", "天气", "视频", "主菜单")));
        assertEquals(5, main.tabLayout.getTabCount());
        // The zones the server holds, then the live values the controller pushes.
        com.dorbevia.device.fragment.hsmart_l.L_AreaFragment area = (com.dorbevia.device.fragment.hsmart_l.L_AreaFragment) main.fragments.get(0);
        assertTrue(DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList("东区", "西区")), 5000));
        assertTrue(DeviceScreens.pushStatusUntil(device, () -> texts().contains("湿度")));
        com.lib.fastkit.ui.view.progress.circleprogress.ZPArcProgress gauge =
                area.recyclerView.getChildAt(0).findViewById(R.id.zp_progress);
        assertEquals(23.5f, gauge.getProgress(), 0.01f);
        // The alarm in the status lights the menu tab's badge.
        View badge = main.tabLayout.getTabAt(4).getCustomView().findViewById(R.id.iv_tab_red);
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
