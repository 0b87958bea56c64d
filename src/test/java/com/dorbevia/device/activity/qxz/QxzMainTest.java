/*
 * Drives the weather-station screens for device type 6 under Robolectric, against a local cloud
 * server and MQTT broker that every test in the class shares. Each test seeds the server with a
 * user, farm, unit and station, plus whatever one screen needs: current readings, history, a
 * forecast, report days, offline records or a camera. It then records the opened device with
 * DeviceScreens.openDevice, puts the auth code on MyApplication, starts the MQTT service and opens
 * the screen through its route. Results are checked by polling the laid-out text for up to five
 * seconds.
 */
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

    /**
     * Set once in servers() and never replaced, so every test adds its own user, farm and station
     * to this same server rather than getting a fresh one.
     */
    static CloudServer server;
    static MqttBroker broker;

    /**
     * Both URLs are published as system properties under farmnet.server and farmnet.mqtt before
     * any test opens a screen.
     */
    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    /**
     * The broker is stopped before the server, the reverse of the order in which servers() started
     * them.
     */
    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    /**
     * Two current readings are seeded. Temperature 23.5 with unit ℃ carries a time that the first
     * page shows after its 更新时间 prefix. A type-2 reading of 1 with no unit is expected to appear
     * as 有. The activity holds five pages.
     */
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

        // The device, the auth code and the MQTT service are all set up before the route is
        // opened, in the same order the other tests here use.
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 6, "QX001", station.id, "一号气象站");
        MyApplication.authCode = user.authCode;
        DeviceScreens.mqttService();
        QxzMainActivity main = (QxzMainActivity) Taps.open(host, "/device/QxzMainActivity");
        assertEquals(5, main.fragments.size());
        assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(main.fragments.get(0).getView())
                .containsAll(List.of("更新时间:2024-05-01 10:00:00", "23.5", "℃", "有")), 5000));
        Taps.close(host);
    }

    /** A farmer's station on the server stand-in with its air temperature, opened as the home screen opens it. */
    static CloudServer.Device station() {
        CloudServer.User user = server.addUser("farmer", "123456", "13800000000", "农户");
        // nanoTime gives each call's user its own auth code, because every call adds another user
        // with the same name, password and phone to the shared server.
        user.authCode = "AUTH-QXZ-" + System.nanoTime();
        CloudServer.Device station = server.addDevice(server.addUnit(server.addFarm(user, "一号农场"), "东区"), 6, "QX001", "一号气象站");
        station.readings.add(new CloudServer.Reading(0, 0, "", 0, 1, "空气温度", 23.5f, "℃"));
        DeviceScreens.openDevice("farmer", 6, "QX001", station.id, "一号气象站");
        MyApplication.authCode = user.authCode;
        return station;
    }

    /**
     * Builds a history reading with a time stamp; the leading constructor arguments stay zero or
     * empty, as in the other readings of this class.
     */
    static CloudServer.Reading past(String time, int typeId, String name, float value, String unit) {
        CloudServer.Reading r = new CloudServer.Reading(0, 0, "", 0, typeId, name, value, unit);
        r.time = time;
        return r;
    }

    /**
     * Of the four history rows, only type 1 within the chosen days is drawn. The 30-day-old row
     * and the type-2 humidity row drop out, leaving two entries: -2.5 at 08:00 first, then 21 at
     * 09:00. The data set label joins name and unit as 空气温度(℃).
     */
    @Test
    public void historyShowsTheFirstTypesReadingsOfTheChosenDays() throws Exception {
        CloudServer.Device station = station();
        String today = java.time.LocalDate.now().toString();
        station.history.add(past(java.time.LocalDate.now().minusDays(30) + " 08:00:00", 1, "空气温度", 9f, "℃"));
        station.history.add(past(today + " 08:00:00", 1, "空气温度", -2.5f, "℃"));
        station.history.add(past(today + " 09:00:00", 1, "空气温度", 21f, "℃"));
        station.history.add(past(today + " 09:00:00", 2, "空气湿度", 60f, "%"));
        Host host = new Host();
        DeviceScreens.mqttService();
        try {
            QxzMainActivity main = (QxzMainActivity) Taps.open(host, "/device/QxzMainActivity");
            android.view.View page = main.fragments.get(0).getView();
            // Tapping lin_lssj opens the history section. The chart fills asynchronously, so the
            // wait checks both for non-null data and for exactly one data set.
            page.findViewById(com.dorbevia.device.R.id.lin_lssj).performClick();
            com.base.ui.view.charting.charts.LineChart chart = page.findViewById(com.dorbevia.device.R.id.chart);
            assertTrue(DeviceScreens.waitFor(() -> chart.getData() != null && chart.getData().getDataSetCount() == 1, 5000));
            com.base.ui.view.charting.interfaces.datasets.ILineDataSet line = chart.getData().getDataSetByIndex(0);
            assertEquals("空气温度(℃)", line.getLabel());
            assertEquals(2, line.getEntryCount());
            assertEquals(-2.5f, line.getEntryForIndex(0).getY(), 0f);
            // A reading below zero lowers the axis a unit under it.
            assertEquals(-3.5f, chart.getAxisLeft().getAxisMinimum(), 0.001f);
        } finally {
            Taps.close(host);
        }
    }

    /**
     * The forecast is keyed by the location string in MyApplication.defaultLocation. One Forecast
     * feeds both the forecast tab (page 1) and the warning tab (page 2). Its start and end show
     * joined as 10:00 ~ 12:00. Each alert array holds title, level, start, end and text, and the
     * warning tab joins start and end with " ~ " in the same way.
     */
    @Test
    public void forecastAndWarningTabsShowTheServicesForecastAtTheFarm() throws Exception {
        station();
        MyApplication.defaultLocation = "114.25,30.5";
        CloudServer.Forecast f = new CloudServer.Forecast();
        f.nowcast = "未来两小时有小雨";
        f.startTime = "10:00";
        f.endTime = "12:00";
        f.aqi = 42;
        f.aqiLevel = "优";
        f.pm25 = 18;
        f.pm10 = 35;
        f.updated = "2024-05-01 10:00";
        f.alerts.add(new String[]{"暴雨蓝色预警", "蓝色", "2024-05-01 09:00", "2024-05-01 21:00", "预计未来12小时降雨量将达50毫米以上"});
        server.forecasts.put("114.25,30.5", f);
        Host host = new Host();
        DeviceScreens.mqttService();
        try {
            QxzMainActivity main = (QxzMainActivity) Taps.open(host, "/device/QxzMainActivity");
            main.viewPager.setCurrentItem(1);
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(main.fragments.get(1).getView())
                    .containsAll(List.of("未来两小时有小雨", "10:00 ~ 12:00", "42", "优", "18", "35", "2024-05-01 10:00")), 5000));
            // The warning tab beside it, from the same service.
            main.viewPager.setCurrentItem(2);
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(main.fragments.get(2).getView())
                    .containsAll(List.of("暴雨蓝色预警", "蓝色", "2024-05-01 09:00 ~ 2024-05-01 21:00", "预计未来12小时降雨量将达50毫米以上")), 5000));
            // A place the service has no forecast for.
            MyApplication.defaultLocation = "0,0";
            ((com.dorbevia.device.fragment.qxz.FutureDataFragment) main.fragments.get(1)).loadAir();
            // The expected text is read from the qxz_no_forecast resource, so the check follows
            // whatever that string holds. It is shown after the location moves to a key with no
            // forecast and loadAir runs again.
            String none = main.getString(com.dorbevia.device.R.string.qxz_no_forecast);
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(main.fragments.get(1).getView()).contains(none), 5000));
        } finally {
            Taps.close(host);
        }
    }

    /**
     * Today's entry has both max and min, yesterday's has only max, and the day before has none,
     * so its missing values fall back as the existing comment says. Values get °C appended, so
     * 28.5 appears as 28.5°C. Tapping lin_qxbg_c opens the report section.
     */
    @Test
    public void reportShowsTodaysAndTheLastDaysTemperatures() throws Exception {
        CloudServer.Device station = station();
        java.util.Map<String, String> today = new java.util.HashMap<>();
        today.put("temperature.max", "28.5");
        today.put("temperature.min", "16.0");
        station.weatherDays.put(java.time.LocalDate.now().toString(), today);
        station.weatherDays.put(java.time.LocalDate.now().minusDays(1).toString(), java.util.Map.of("temperature.max", "26.0"));
        Host host = new Host();
        DeviceScreens.mqttService();
        try {
            QxzMainActivity main = (QxzMainActivity) Taps.open(host, "/device/QxzMainActivity");
            android.view.View page = main.fragments.get(0).getView();
            page.findViewById(com.dorbevia.device.R.id.lin_qxbg_c).performClick();
            // Today, yesterday and the day before; a day without the value shows "--".
            boolean shown = DeviceScreens.waitFor(() -> Taps.laidOut(page).containsAll(List.of("温度报告", "最高温度", "28.5°C", "26.0°C", "最低温度", "16.0°C", "--")), 5000);
            // The laid-out text is passed as the failure message, so a miss shows what the page
            // actually held.
            assertTrue(Taps.laidOut(page).toString(), shown);
        } finally {
            Taps.close(host);
        }
    }

    /**
     * Each shortcut opens a fresh map screen on one section. Taps.close ends the first screen
     * before the second is opened through mapScreen.
     */
    @Test
    public void mapShortcutsOpenTheirSectionWithItsDataAlreadyShown() throws Exception {
        CloudServer.Device station = station();
        station.weatherDays.put(java.time.LocalDate.now().toString(), java.util.Map.of("temperature.max", "28.5"));
        station.history.add(past(java.time.LocalDate.now() + " 09:00:00", 1, "空气温度", 21f, "℃"));
        Host host = new Host();
        DeviceScreens.mqttService();
        try {
            // The map card's report entry opens the report section; no tap on its header is needed.
            android.view.View report = mapScreen(host, 0);
            assertTrue(Taps.laidOut(report).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(report).containsAll(List.of("最高温度", "28.5°C")), 5000));
            Taps.close(host);
            // Its history entry opens the history section with the first type drawn.
            com.base.ui.view.charting.charts.LineChart chart = mapScreen(host, 1).findViewById(com.dorbevia.device.R.id.chart);
            assertTrue(DeviceScreens.waitFor(() -> chart.getData().getDataSetCount() == 1, 5000));
            assertEquals("空气温度(℃)", chart.getData().getDataSetByIndex(0).getLabel());
        } finally {
            Taps.close(host);
        }
    }

    /** The map card's weather screen opened on one section (0 the report, 1 the history), as its entries open it. */
    static android.view.View mapScreen(Host host, int index) throws Exception {
        // Passes the extras title, type 0 and index through ARouter. host.run(500) then gives the
        // activity that opened, and its data fragment is found by the tag deviceDataFragment.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/NewMapBaseQxzFragmentActivity")
                .withString("title", "气象报告").withInt("type", 0).withInt("index", index).navigation(host.app);
        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity) host.run(500);
        return screen.getSupportFragmentManager().findFragmentByTag("deviceDataFragment").getView();
    }

    /**
     * Two offline records are added for today, and the list shows the newest first, so child 0 is
     * the 09:00 record named 电源断开. Its long press raises a choice whose lin_u1 entry deletes it on
     * the server. That leaves one record in station.offline and only the 网络断开 row on the page.
     */
    @Test
    public void droppedRecordsTabListsTheStationsRecordsAndOneIsDeletedOnTheServer() throws Exception {
        CloudServer.Device station = station();
        // Unlike the other tests in this class, the auth code is also stored in UserManager's
        // settings, not only on MyApplication.
        user.UserManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getSettings().setAuthCode(MyApplication.authCode);
        String today = java.time.LocalDate.now().toString();
        server.addOffline(station, "网络断开", today + " 07:00:00", today + " 07:20:00");
        server.addOffline(station, "电源断开", today + " 09:00:00", today + " 09:05:00");
        Host host = new Host();
        DeviceScreens.mqttService();
        try {
            QxzMainActivity main = (QxzMainActivity) Taps.open(host, "/device/QxzMainActivity");
            main.viewPager.setCurrentItem(3);
            android.view.View page = main.fragments.get(3).getView();
            assertTrue(Taps.laidOut(page).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(page).containsAll(List.of(
                    "电源断开", "掉线开始时间:" + today + " 09:00:00", "网络断开", "掉线结束时间:" + today + " 07:20:00")), 5000));
            // The newest record, long pressed, is deleted on the server; the list is read again.
            androidx.recyclerview.widget.RecyclerView list = page.findViewById(com.dorbevia.device.R.id.recyclerView);
            list.getChildAt(0).findViewById(com.dorbevia.device.R.id.lin_parent).performLongClick();
            // Runs pending main-looper work so the view raised by the long press is on screen
            // before lin_u1 is looked up.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            DeviceScreens.shown(com.dorbevia.device.R.id.lin_u1).performClick();
            assertTrue(DeviceScreens.waitFor(() -> !Taps.laidOut(page).contains("电源断开"), 5000));
            assertEquals(1, station.offline.size());
            assertTrue(Taps.laidOut(page).contains("网络断开"));
        } finally {
            Taps.close(host);
        }
    }

    @Test
    public void cameraTabShowsTheFarmsCameraAndItsChannels() throws Exception {
        CloudServer.Device station = station();
        // The farm is found by the station's farmId. Its video account gets the key, token and id
        // 31 that the globals below repeat, and camera C300 carries the two channel names the tab
        // lists.
        CloudServer.Farm farm = server.farms.stream().filter(f -> f.id == station.farmId).findFirst().get();
        server.setVideoAccount(farm, "ez-app-key", "ez-token", 31);
        server.addCamera(farm, "C300", "气象站摄像头", "站前", "站后");
        // The session the home screen leaves: the farm and its camera account.
        MyApplication.farmId = farm.id;
        event2.GlobalState.smId = 31;
        event2.GlobalState.appKey = "ez-app-key";
        event2.GlobalState.accessToken = "ez-token";
        Host host = new Host();
        DeviceScreens.mqttService();
        try {
            QxzMainActivity main = (QxzMainActivity) Taps.open(host, "/device/QxzMainActivity");
            main.viewPager.setCurrentItem(4);
            android.view.View page = main.fragments.get(4).getView();
            assertTrue(Taps.laidOut(page).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(page)
                    .containsAll(List.of("气象站摄像头", "站前", "站后")), 5000));
        } finally {
            Taps.close(host);
        }
    }

    /**
     * No server data is used: device id 6 is passed directly, and only the WebView client's link
     * rule is checked. A URL made of the loaded page up to its '#' plus another route returns
     * false and loads in place. Any other host returns true and starts an ACTION_VIEW activity for
     * that URL.
     */
    @Test
    public void webScreenOpensLinksToOtherSitesInTheBrowser() throws Exception {
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 6, "QX001", 6, "一号气象站");
        // The home screen's card of a weather station opens it this way.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/MQxzWebActivity").navigation(host.app);
        com.dorbevia.device.activity.qxz.web.MQxzWebActivity screen =
                (com.dorbevia.device.activity.qxz.web.MQxzWebActivity) host.run(500);
        android.webkit.WebView web = (android.webkit.WebView) screen.fragment.x5Webview.getView();
        android.webkit.WebViewClient client = org.robolectric.Shadows.shadowOf(web).getWebViewClient();
        // The loaded URL has to contain '#'; otherwise indexOf returns -1 and the substring below
        // throws.
        String page = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        // Another page of the page's own site loads in place.
        assertEquals(false, client.shouldOverrideUrlLoading(web, page.substring(0, page.indexOf('#')) + "#/pages/home/help"));
        // A link to another site (a manual, a maker's page) opens in the browser.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.org/manual"));
        // The browser intent is read back as the next activity started from the application
        // context.
        android.content.Intent browser = org.robolectric.Shadows.shadowOf(host.app).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/manual", browser.getDataString());
        Taps.close(host);
    }
}
