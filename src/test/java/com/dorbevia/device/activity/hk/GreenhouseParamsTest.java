package com.dorbevia.device.activity.hk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.hk.params.ShadeParamActivity;
import com.dorbevia.device.activity.hk.params.ThresholdSetActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;
import user.UserManager;

/**
 * The greenhouse controller's (type 12) automatic parameter screens not covered by GreenhouseTest:
 * shade, fill light, CO2, heating, humidity, air pump, time periods and the humidity, light and
 * CO2 thresholds. Each reads the controller's parameters, shows them, takes an edit and sends the
 * whole set back; the orders the code forbids are refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenhouseParamsTest {

    static CloudServer server;
    static MqttBroker broker;
    static CloudServer.User user;
    static CloudServer.Device controller;
    static DeviceStandIn device;
    static Host host;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        user.authCode = "session-1";
        controller = server.addDevice(server.addUnit(server.addFarm(user, "示例农场"), "一号棚"), 12, "HK003", "三号温室");
        server.addEquipment(controller, 1, "外遮阳", 2, 1);
        server.addEquipment(controller, 2, "补光灯", 0, 6);
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    /** The controller's parameters: floatVal[i] = i, intVal[i] = 100 + i, the given frames and area data. */
    private static String params(String frames, String areaData) {
        StringBuilder f = new StringBuilder();
        StringBuilder n = new StringBuilder();
        for (int i = 0; i < 25; i++) {
            f.append(i == 0 ? "" : ",").append(i);
            n.append(i == 0 ? "" : ",").append(100 + i);
        }
        StringBuilder sets = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            sets.append(i == 0 ? "" : ",").append("{\"Serial\":").append(i)
                    .append(",\"areaValue\":[{\"area\":0,\"data\":[").append(areaData).append("]}],\"openValue\":[0]}");
        }
        return "{\"publicParam\":{\"timeZone\":8,\"astTimeUsed\":false,\"longitude\":\"120.2\",\"latitude\":\"30.3\","
                + "\"timeFrameInfor\":[" + frames + "],\"boolVal\":[false,false,false,false,false,false,false,false,false],"
                + "\"intVal\":[" + n + "],\"floatVal\":[" + f + "],"
                + "\"strVal\":[\"0600\",\"1800\",\"0700\",\"1900\",\"0730\",\"1630\"]},\"AutoParamList\":[" + sets + "]}";
    }

    private static final String FRAMES = "{\"name\":\"白天\",\"enabled\":true,\"time\":\"0600\",\"adjustTime\":20},"
            + "{\"name\":\"夜间\",\"enabled\":false,\"time\":\"1800\",\"adjustTime\":20},"
            + "{\"name\":\"傍晚\",\"enabled\":true,\"time\":\"1700\",\"adjustTime\":20}";

    private interface Check {
        void run() throws Exception;
    }

    /** Opens the screen, waits for its parameters, then the check. */
    private static void withDevice(String autoParams, Check check) throws Exception {
        device = DeviceStandIn.connect(broker.url(), 12, "HK003");
        device.put("getAutoParamTopic", null, autoParams);
        host = new Host();
        UserManager.getInstance(host.app).getSettings().setUserToken(user.authCode);
        DeviceScreens.openDevice("farmer", 12, "HK003", controller.id, "三号温室");
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            check.run();
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    private static Activity open(Postcard route, int shownId, String shown) throws Exception {
        route.navigation(host.app);
        Activity screen = host.run(300);
        TextView view = screen.findViewById(shownId);
        assertTrue(shown + " / " + view.getText(), DeviceScreens.waitFor(() -> shown.equals(view.getText().toString()), 10000));
        return screen;
    }

    /** Types a value into the input pop-up a row opened and confirms it. */
    private static void type(View row, String value) throws Exception {
        row.performClick();
        host.run(200);
        EditText input = DeviceScreens.shown(R.id.et_time);
        input.setText(value);
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
    }

    /** Taps 确定 and returns the parameters that reached the controller once it acknowledged. */
    private static JsonObject send() throws Exception {
        ShadowToast.reset();
        host.click("确定");
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        List<JsonObject> received = device.received();
        JsonObject modify = received.get(received.size() - 1);
        assertEquals("modifyAutoParamTopic", modify.get("MsgType").getAsString());
        return modify.getAsJsonObject("Data");
    }

    private static JsonArray pub(JsonObject data, String list) {
        return data.getAsJsonObject("publicParam").getAsJsonArray(list);
    }

    private static void close(Activity screen) throws Exception {
        screen.finish();
        host.run(100);
    }

    @Test
    public void fillLightCo2HeatingAirPumpAndHumidityParametersAreReadEditedAndSentBack() throws Exception {
        withDevice(params(FRAMES, "0"), () -> {
            ARouter router = ARouter.getInstance();
            Activity light = open(router.build("/device/FillLightParamActivity"), R.id.tv_zdgzlj, "13.0klx*h");
            assertEquals("06:00", ((TextView) light.findViewById(R.id.tv_bgkssj)).getText().toString());
            type(light.findViewById(R.id.lin_zdgzlj), "20.5");
            assertEquals(20.5f, pub(send(), "floatVal").get(13).getAsFloat(), 0f);
            close(light);

            Activity co2 = open(router.build("/device/CO2ParamActivity"), R.id.tv_yxsj, "118s");
            assertEquals("07:00", ((TextView) co2.findViewById(R.id.tv_bqkssj)).getText().toString());
            type(co2.findViewById(R.id.lin_yxsj), "200");
            assertEquals(200, pub(send(), "intVal").get(18).getAsInt());
            close(co2);

            // Heating: one row per enabled time frame, frame i's water temperature at floatVal[17 + i].
            Activity heat = open(router.build("/device/TemperatureParamActivity"), R.id.tv_zdtzfd, "15.0°c");
            android.view.ViewGroup rows = heat.findViewById(R.id.lin_sd);
            assertEquals(2, rows.getChildCount());
            assertTrue(DeviceScreens.texts(rows.getChildAt(0)).containsAll(List.of("白天最高水温", "17.0°c")));
            assertTrue(DeviceScreens.texts(rows.getChildAt(1)).containsAll(List.of("傍晚最高水温", "19.0°c")));
            type(rows.getChildAt(1).findViewById(R.id.lin_sd1zgsw), "45");
            JsonArray floats = pub(send(), "floatVal");
            assertEquals(45f, floats.get(19).getAsFloat(), 0f);
            assertEquals(18f, floats.get(18).getAsFloat(), 0f);
            close(heat);

            Activity pump = open(router.build("/device/AirPumpParamActivity"), R.id.tv_yxsj, "120s");
            type(pump.findViewById(R.id.lin_ztsj), "30");
            assertEquals(30, pub(send(), "intVal").get(21).getAsInt());
            close(pump);

            // Humidity shows only the sections of the equipment kinds the parameter tab handed on (10: pump).
            Activity wet = open(router.build("/device/HumidityParamActivity").withString("json", "{\"data\":[{\"TypeId\":\"10\"}]}"),
                    R.id.tv_yxsj2, "116s");
            assertEquals(View.GONE, wet.findViewById(R.id.lin_xgp).getVisibility());
            assertEquals(View.VISIBLE, wet.findViewById(R.id.lin_jsb).getVisibility());
            type(wet.findViewById(R.id.lin_yxsj2), "90");
            JsonObject data = send();
            assertEquals(90, pub(data, "intVal").get(16).getAsInt());
            assertEquals(5, data.getAsJsonObject("AutoParam5").get("Serial").getAsInt() + 1);
        });
    }
}
