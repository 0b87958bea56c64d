package com.dorbevia.device.activity.qxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.base.MyApplication;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.Taps;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/**
 * The weather station (type 6) opened by its route as the older home screen opens it, against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QxzMainTest {

    static CloudServer server;
    static MqttBroker broker;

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

    @Test
    public void currentDataShowsWhatTheStationReported() throws Exception {
        CloudServer.User user = server.addUser("farmer", "123456", "13800000000", "农户");
        user.authCode = "AUTH-QXZ";
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "一号农场"), "东区");
        CloudServer.Device station = server.addDevice(unit, 6, "QX001", "一号气象站");
        CloudServer.Reading temp = new CloudServer.Reading(0, 0, "", 0, 1, "空气温度", 23.5f, "℃");
        temp.time = "2024-05-01 10:00:00";
        station.readings.add(temp);
        station.readings.add(new CloudServer.Reading(0, 0, "", 0, 2, "雨雪", 1f, ""));

        Host host = new Host();
        DeviceScreens.openDevice("farmer", 6, "QX001", station.id, "一号气象站");
        MyApplication.authCode = user.authCode;
        DeviceScreens.mqttService();
        QxzMainActivity main = (QxzMainActivity) Taps.open(host, "/device/QxzMainActivity");
        assertEquals(5, main.fragments.size());
        assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(main.fragments.get(0).getView())
                .containsAll(List.of("更新时间:2024-05-01 10:00:00", "23.5", "℃", "有")), 5000));
    }
}
