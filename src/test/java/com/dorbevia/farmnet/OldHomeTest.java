/*
 * Drives the older home screen end to end under Robolectric, against a local cloud server and MQTT
 * broker that the class setup fills with one user and four farms, each farm using a different map
 * mode. Every test goes through oldHome, which signs in and starts MainTestActivity directly. Most
 * tests then open the map tab, wait until all four farms are loaded, and tap one farm's label
 * through tapOnMap. DeviceStandIn connections on the broker answer or push status messages and are
 * closed in finally blocks. The server, broker and seeded data are shared by all tests, and
 * Steps.closeAll runs after each test.
 */
package com.dorbevia.farmnet;

import static com.dorbevia.farmnet.Steps.tapRow;
import static com.dorbevia.farmnet.Steps.until;
import static com.dorbevia.farmnet.Steps.untilShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevia.device.activity.cq.CqMainActivity;
import com.dorbevia.device.fragment.base.map.MapFragment;
import com.dorbevia.device.fragment.base.newmap.NewMapParentFragment;
import com.dorbevia.device.fragment.base.newmap.child.NewMapFragment;
import com.dorbevia.device.fragment.base.newmap.child.PhotoFragment;
import com.dorbevia.device.fragment.base.newmap.child.Web3DFragment;
import com.dorbevia.device.fragment.base.newmap.dv.QxzFragment;

import com.base.MyApplication;
import com.dorbevia.farmnet.activity.MainTestActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/**
 * The older home screen (MainTestActivity: HomeFragment, the map shell, the me tab), which the
 * manifest declares and nothing in the app starts: the host starts it after the user logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {

    /**
     * Started once for the whole class in servers and stopped in stop; the app in every test talks
     * to this server and to the broker below.
     */
    static CloudServer server;
    static MqttBroker broker;
    /**
     * The first farm added, whose map mode is set to 4.
     */
    static CloudServer.Farm farm;
    /**
     * Kept so that a test can build a status message that names this sensor by the addr and
     * sensorType values that addSensor filled in.
     */
    static CloudServer.Sensor probe;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        // Both URLs go into system properties during class setup, so they are in place before
        // oldHome starts the app in any test.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
        // One user owns every farm created here, so after sign-in the map lists all four farms.
        // This is why the map tests wait for farmByKey.size() == 4.
        CloudServer.User user = server.addUser("oldhome", "123456", "13900000000", "老用户");
        farm = server.addFarm(user, "老农场");
        CloudServer.Unit unit = server.addUnit(farm, "东区");
        CloudServer.Device qxz = server.addDevice(unit, 6, "QXZ001", "气象站一");
        // The unit-tap test expects MyApplication.deviceVersion to read 3.1 once this device is
        // opened, which is the number inside this string.
        qxz.version = "Version3.1(b2)";
        server.addDevice(unit, 23, "2300001", "虫情一");
        qxz.readings.add(new CloudServer.Reading(0, 0, "", 0, 1, "空气温度", 23.5f, "℃"));
        // Points take longitude first, then latitude, matching the separate lng and lat values set
        // on the probe and the monitor below.
        farm.mapPoint = "116.397128,39.916527";
        // The farm's map is the 3D page.
        farm.mapMode = 4;
        // A second farm whose map is an image of the farm, a greenhouse controller placed on it.
        CloudServer.Farm imageFarm = server.addFarm(user, "图农场");
        imageFarm.mapPoint = "117.200983,39.084158";
        imageFarm.mapMode = 3;
        imageFarm.mapImage = "map/farm2.png";
        imageFarm.mapImageSize = "2000,1000";
        CloudServer.Device hsmart = server.addDevice(server.addUnit(imageFarm, "温室"), 16, "1600001", "环控一");
        hsmart.point = "500,250";
        // The controller starts offline; the image-map test later lights its pin with a status
        // push.
        hsmart.status = 0;
        // A third farm shown on the leaflet page (map mode 5), with a soil probe and a camera.
        CloudServer.Farm leafletFarm = server.addFarm(user, "播报农场");
        leafletFarm.mapPoint = "121.473701,31.230416";
        leafletFarm.mapMode = 5;
        server.addDevice(server.addUnit(leafletFarm, "果园"), 28, "2800001", "墒情一");
        server.addCamera(leafletFarm, "CAM001", "果园摄像头", "1号通道");
        // A fourth farm on the old satellite map (map mode 1): an irrigation controller with a
        // sensor and a valve, the pump house, a camera and an insect monitor, each placed.
        CloudServer.Farm irrigated = server.addFarm(user, "灌溉农场");
        irrigated.mapPoint = "113.264385,23.129112";
        irrigated.mapMode = 1;
        irrigated.pumpName = "1号泵房";
        irrigated.pumpPoint = "113.2640,23.1290";
        irrigated.bounds.addAll(java.util.List.of("113.2630,23.1280", "113.2650,23.1280", "113.2650,23.1300"));
        CloudServer.Unit field = server.addUnit(irrigated, "稻田");
        CloudServer.Device irrigation = server.addDevice(field, 14, "1400001", "灌溉一");
        probe = server.addSensor(irrigation, "田间探头", 1);
        probe.lat = "23.1285";
        probe.lng = "113.2635";
        // This reading of 41.5 is expected in the probe's window as 土壤湿度:41.50%, with two decimals
        // and the kind's unit.
        server.addKind(probe, 3, "土壤湿度", "%").readings.add(new CloudServer.Reading("2026-12-16 08:00:00", 41.5f));
        CloudServer.Valve valve = new CloudServer.Valve();
        valve.no = "1";
        valve.name = "东渠阀";
        valve.type = 2;
        valve.lat = "23.1295";
        valve.lng = "113.2645";
        irrigation.valves.add(valve);
        server.addCamera(irrigated, "CAM014", "田头摄像头", "田头通道").channels.get(0).lat = "23.1288";
        CloudServer.Device insects = server.addDevice(field, 23, "2300014", "稻田虫情");
        insects.lat = "23.1292";
        insects.lng = "113.2638";
        // Zone controllers just added to the 3D farm, no zone configured yet.
        server.addDevice(unit, 19, "1900001", "环控二");
        server.addDevice(unit, 20, "2000001", "环控三");
    }

    @After
    public void closeApp() throws Exception {
        // Runs after every test, so the next test does not start with a screen left open by this
        // one.
        Steps.closeAll();
    }

    @AfterClass
    public static void stop() {
        // Both were started in servers; they stay up across all tests and are stopped only here.
        broker.stop();
        server.stop();
    }

    /** Logged in, then the older home started as the host starts a declared screen. */
    private static Host oldHome() throws Exception {
        Host host = Steps.atLogin();
        Steps.signIn(host, "oldhome", "123456");
        // The new-task flag is needed because the start comes from the application context rather
        // than from an activity. The wait then makes sure the host's current activity is the home
        // before any test casts it.
        host.app.startActivity(new Intent(host.app, MainTestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        until(host, () -> host.current.get() instanceof MainTestActivity, 3000);
        return host;
    }

    @Test
    public void unitTapListsItsDevicesAndOpensTheWeatherStationByType() throws Exception {
        Host host = oldHome();
        // The unit's row has to be on screen before it can be tapped; tapping it lists the devices
        // of that unit.
        untilShown(host, "东区");
        tapRow(host, "东区");
        until(host, () -> {
            // screenTexts throws a checked reflective exception that the condition lambda cannot
            // pass on, so it is rethrown as an AssertionError, which fails the test.
            try {
                return host.screenTexts().stream().anyMatch(t -> t.startsWith("气象站一"));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, 3000);
        // The device row's text starts with the device name but may hold more, so the full text is
        // found first and tapped exactly as shown.
        String row = host.screenTexts().stream().filter(t -> t.startsWith("气象站一")).findFirst().get();
        tapRow(host, row);
        // Leaving MainTestActivity means the tap opened a device screen; the asserts then check
        // which screen opened for type 6.
        until(host, () -> !(host.current.get() instanceof MainTestActivity), 3000);
        assertEquals("QxzMainActivity", host.current.get().getClass().getSimpleName());
        // The tap also leaves the chosen device's number and type in MyApplication's static
        // fields, which these asserts read.
        assertEquals("QXZ001", MyApplication.deviceNum);
        assertEquals(6, MyApplication.deviceType);
        // The firmware version the screens gate features on, read from "Version3.1(b2)".
        assertEquals(3.1, MyApplication.deviceVersion, 1e-9);
    }

    @Test
    public void oldSatelliteMapPlacesTheFarmsDevicesAndTheInsectMonitorOpensItsScreen() throws Exception {
        Host host = oldHome();
        // The cast holds because oldHome waited for MainTestActivity to be current; clicking
        // lin_zn opens the map shell whose fragments are read next.
        MainTestActivity main = (MainTestActivity) host.current.get();
        main.findViewById(R.id.lin_zn).performClick();
        NewMapParentFragment shell = main.newMapParentFragment;
        NewMapFragment map = shell.newMapFragment;
        // farmByKey is filled as the farms load; four is the number of farms seeded in servers.
        until(host, () -> map.farmByKey != null && map.farmByKey.size() == 4, 3000);
        // Connected before the tap, so the request the map sends the controller when the farm
        // opens is received and can be checked below.
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 14, "1400001");
        try {
            tapOnMap(host, map.map, "灌溉农场");
            // A mode 1 farm opens in the shell's MapFragment. Its mapData being set marks that the
            // farm's data has arrived.
            until(host, () -> shell.mapFragment != null && shell.mapFragment.mapData != null, 3000);
            MapFragment old = shell.mapFragment;
            // One window a device, each with what the server holds of it.
            java.util.List<String> shown = com.dorbevia.device.DeviceScreens.texts(old.map);
            assertTrue(shown.toString(), shown.containsAll(java.util.List.of("1号泵房", "田间探头",
                    "土壤湿度:41.50%", "东渠阀", "田头通道", "稻田虫情")));
            // For this farm, five entries are expected in the map's type list.
            assertEquals(5, old.typeList.size());
            // Opening this farm makes its irrigation controller the current device.
            assertEquals("1400001", MyApplication.deviceNum);
            // The map asks the controller for its valves' charge.
            until(host, () -> device.received().stream()
                    .anyMatch(r -> "getValvePowerTopic".equals(r.get("MsgType").getAsString())), 3000);
            // The controller's status with the probe's new reading redraws its window.
            device.statusAtTopLevel(true).put("getStatusTopic", null, "{\"Data\":{\"S3\":0,\"S5\":{\"ON\":[1],"
                    + "\"F\":[12.5],\"FU\":[\"m³/h\"],\"P\":[0.3],\"PU\":[\"MPa\"],\"L\":[1.2],\"LU\":[\"m\"]}},"
                    + "\"SensorList\":[{\"AD\":" + probe.addr + ",\"TP\":" + probe.sensorType + ",\"VOL\":3.6,\"DV\":[{\"T\":3,\"V\":55.5}]}]}");
            // pushStatusUntil is given the condition to wait for. The window is expected to change
            // from 41.50% to 55.50%, where 55.5 is the V value for kind T 3 in the pushed
            // SensorList.
            assertTrue(com.dorbevia.device.DeviceScreens.pushStatusUntil(device,
                    () -> com.dorbevia.device.DeviceScreens.texts(old.map).contains("土壤湿度:55.50%")));
            // The insect monitor's window leads into its screen.
            View monitor = findText(old.map, "稻田虫情");
            // Climbs from the monitor's label to the first ancestor that also holds the 点击进入>
            // label. This way the click hits the link in this monitor's window and not the link in
            // another window.
            while (findText(monitor, "点击进入>") == null) {
                monitor = (View) monitor.getParent();
            }
            findText(monitor, "点击进入>").performClick();
            until(host, () -> host.current.get() instanceof CqMainActivity, 3000);
            // The opened screen receives the monitor's number as its DisplayNo extra.
            assertEquals("2300014", host.current.get().getIntent().getStringExtra("DisplayNo"));
        } finally {
            // Runs even when an assertion fails, so the broker connection does not outlive the
            // test.
            device.disconnect();
        }
    }

    @Test
    public void oldSatelliteMapKeepsItsPartsAndWindowsAcrossAppSwitches() throws Exception {
        Host host = oldHome();
        MainTestActivity main = (MainTestActivity) host.current.get();
        main.findViewById(R.id.lin_zn).performClick();
        NewMapParentFragment shell = main.newMapParentFragment;
        NewMapFragment map = shell.newMapFragment;
        until(host, () -> map.farmByKey != null && map.farmByKey.size() == 4, 3000);
        tapOnMap(host, map.map, "灌溉农场");
        until(host, () -> shell.mapFragment != null && shell.mapFragment.mapData != null, 3000);
        MapFragment old = shell.mapFragment;
        // The number of views on the map once it has loaded; switching apps must neither add nor
        // drop any.
        int parts = old.map.getChildCount();
        // The user switches to another app and back, three times.
        for (int i = 0; i < 3; i++) {
            // Pause then stop, followed by restart, start and resume, is the lifecycle order of
            // leaving the app and coming back. host.run(500) lets the app act on each round trip.
            host.current.pause().stop();
            host.current.restart().start().resume();
            host.run(500);
        }
        // An equal child count after three round trips shows that no markers or windows were added
        // twice or removed.
        assertEquals(parts, old.map.getChildCount());
        assertTrue(com.dorbevia.device.DeviceScreens.texts(old.map).containsAll(
                java.util.List.of("1号泵房", "田间探头", "东渠阀", "田头通道", "稻田虫情")));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, checking a
     * view before its children and the children in index order. contentEquals compares the
     * CharSequence the view holds, which need not be a String. A view that is not a ViewGroup
     * skips the loop, and null comes back when nothing matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The user taps the farm's label on the satellite map. */
    private static void tapOnMap(Host host, View view, String text) throws Exception {
        // On a matching label, the tap goes to the nearest view that has a click listener,
        // starting with the label itself and moving up through its parents.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.hasOnClickListeners()) {
                target = (View) target.getParent();
            }
            target.performClick();
            // host.run(100) lets the click's work run before the search goes on.
            host.run(100);
            return;
        }
        // The scan does not stop after a match, so every label in the tree with this text is
        // tapped.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                tapOnMap(host, ((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void mapTabOpensTheTappedFarmIn3dAndItsWeatherStationPanelShowsReadings() throws Exception {
        Host host = oldHome();
        MainTestActivity main = (MainTestActivity) host.current.get();
        main.findViewById(R.id.lin_zn).performClick();
        NewMapParentFragment shell = main.newMapParentFragment;
        NewMapFragment map = shell.newMapFragment;
        until(host, () -> map.farmByKey != null && map.farmByKey.size() == 4, 3000);
        tapOnMap(host, map.map, "老农场");
        // The farm's map mode 4 is the 3D page; its icon bar shows the kinds of device it has.
        until(host, () -> shell.web3DFragment != null && shell.web3DFragment.isAdded(), 3000);
        assertEquals(View.VISIBLE, shell.linBar.getVisibility());
        // Index 3 is expected shown and index 5, the cameras' icon, hidden; this farm has no
        // camera.
        assertTrue(shell.itemVisible[3]);
        assertTrue(!shell.itemVisible[5]);
        // The page hands the app the tapped weather station and asks for its control panel.
        Web3DFragment.JsInterface bridge = (Web3DFragment.JsInterface) org.robolectric.Shadows.shadowOf(
                (android.webkit.WebView) shell.web3DFragment.x5Webview.getView()).getJavascriptInterface("androidInfo");
        // The arguments are the device's name, type, number and server id, followed by two more.
        // The sixth is the version the page hands over, which is 0 here and 31 in the version
        // helper.
        bridge.sendDvNumToAndroid("气象站一", "6", "QXZ001",
                String.valueOf(server.devices.get(0).id), "0", "0");
        until(host, () -> shell.qxzFragment != null && shell.qxzFragment.isResumed(), 3000);
        // linParent becoming visible shows that the panel area opened.
        assertEquals(View.VISIBLE, shell.linParent.getVisibility());
        RecyclerView list = shell.qxzFragment.recyclerView;
        // One item, for the single reading seeded on the station.
        until(host, () -> list.getAdapter().getItemCount() == 1, 3000);
        assertTrue(host.screenTexts().contains("空气温度"));
    }

    @Test
    public void imageMapOfTheTappedFarmPlacesItsDevicesOnTheImage() throws Exception {
        Host host = oldHome();
        MainTestActivity main = (MainTestActivity) host.current.get();
        main.findViewById(R.id.lin_zn).performClick();
        NewMapParentFragment shell = main.newMapParentFragment;
        NewMapFragment map = shell.newMapFragment;
        until(host, () -> map.farmByKey != null && map.farmByKey.size() == 4, 3000);
        tapOnMap(host, map.map, "图农场");
        until(host, () -> shell.photoFragment != null && shell.photoFragment.isAdded(), 3000);
        assertEquals(View.VISIBLE, shell.linBar.getVisibility());
        // This farm holds only the type 16 controller, so its icon bar differs from the 3D farm's:
        // index 9 is shown and index 3 is hidden.
        assertTrue(shell.itemVisible[9]);
        assertTrue(!shell.itemVisible[3]);
        // diviceData holds the farm's pins; with a single device on the farm, index 0 is the
        // controller.
        com.dorbevia.device.bean.newMap.PointBean pin = shell.photoFragment.diviceData.get(0);
        assertEquals("环控一", pin.getName());
        // Both fractions are 0.25: the point 500,250 over the image size 2000,1000 gives 500/2000
        // and 250/1000.
        assertEquals(0.25f, pin.getLeft(), 1e-6);
        assertEquals(0.25f, pin.getTop(), 1e-6);
        assertTrue(!pin.isOnLine());
        // The controller comes online: its status push lights its pin.
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 16, "1600001");
        try {
            // The status reply has an empty sensor list. It is set before any push, so every
            // sendStatus carries it.
            device.put("getStatusTopic", null, "{\"SensorList\":[]}");
            PhotoFragment photo = shell.photoFragment;
            // Each check sends a fresh status, so the pin lights as soon as the app has
            // subscribed, however long that takes within the limit.
            until(host, () -> {
                device.sendStatus();
                return !photo.diviceData.isEmpty() && photo.diviceData.get(0).isOnLine();
            }, 10000);
            // The user taps the pin: the controller's panel is asked for, the user's role kept.
            int role = MyApplication.role;
            photo.idlIdlPhoto.findViewById(R.id.iv_point).performClick();
            // currentDevType becoming 16 shows that the shell took the pin tap as a request for
            // this controller's panel.
            until(host, () -> shell.currentDevType == 16, 3000);
            assertEquals(role, MyApplication.role);
        } finally {
            device.disconnect();
        }
    }

    @Test
    public void leafletMapOfTheTappedFarmShowsTheKindsOfDeviceItHolds() throws Exception {
        Host host = oldHome();
        MainTestActivity main = (MainTestActivity) host.current.get();
        main.findViewById(R.id.lin_zn).performClick();
        NewMapParentFragment shell = main.newMapParentFragment;
        NewMapFragment map = shell.newMapFragment;
        until(host, () -> map.farmByKey != null && map.farmByKey.size() == 4, 3000);
        tapOnMap(host, map.map, "播报农场");
        until(host, () -> shell.leafletMapFragment != null && shell.leafletMapFragment.isAdded(), 3000);
        // mapType takes the tapped farm's map mode, which is 5 here.
        assertEquals(5, shell.mapType);
        assertEquals(View.VISIBLE, shell.linBar.getVisibility());
        // Soil probes (0) and cameras (5) are on the icon bar; nothing else.
        for (int i = 0; i < shell.itemVisible.length; i++) {
            // The message names the index that failed.
            assertEquals("icon " + i, i == 0 || i == 5, shell.itemVisible[i]);
        }
        // The page hands the app the tapped soil probe: its panel opens the probe's page.
        com.dorbevia.device.fragment.base.newmap.child.LeafletMapFragment.WebJsBridge bridge =
                (com.dorbevia.device.fragment.base.newmap.child.LeafletMapFragment.WebJsBridge) org.robolectric.Shadows.shadowOf(
                (android.webkit.WebView) shell.leafletMapFragment.x5Webview.getView()).getJavascriptInterface("androidInfo");
        bridge.sendDvNumToAndroid("墒情一", "28", "2800001", "0", "0", "0");
        until(host, () -> shell.soilFragment != null && shell.soilFragment.isResumed(), 3000);
        android.webkit.WebView page = (android.webkit.WebView) ((com.lib.fastkit.ui.view.webview_x5.X5WebView)
                shell.soilFragment.getView().findViewById(R.id.x5_webview)).getView();
        // Only the end of the URL is checked, so the server part in front of it may vary.
        assertTrue(org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl().endsWith("/dvRoute/dvRoute"));
    }

    @Test
    public void mapPagesOpenLinksToOtherSitesInTheBrowser() throws Exception {
        Host host = oldHome();
        MainTestActivity main = (MainTestActivity) host.current.get();
        main.findViewById(R.id.lin_zn).performClick();
        NewMapParentFragment shell = main.newMapParentFragment;
        NewMapFragment map = shell.newMapFragment;
        until(host, () -> map.farmByKey != null && map.farmByKey.size() == 4, 3000);
        // The 3D map of one farm, then the leaflet map of another.
        for (String farm : new String[] {"老农场", "播报农场"}) {
            tapOnMap(host, map.map, farm);
            until(host, () -> farm.equals("老农场") ? shell.web3DFragment != null && shell.web3DFragment.isAdded()
                    : shell.leafletMapFragment != null && shell.leafletMapFragment.isAdded(), 3000);
            android.webkit.WebView web = (android.webkit.WebView) (farm.equals("老农场")
                    ? shell.web3DFragment.x5Webview : shell.leafletMapFragment.x5Webview).getView();
            // The client the fragment installed answers shouldOverrideUrlLoading: false lets a
            // link load in place, while true means the app handles it.
            android.webkit.WebViewClient client = org.robolectric.Shadows.shadowOf(web).getWebViewClient();
            // The loaded URL has to contain '#'. The help link keeps everything before it and
            // swaps the part after it, so it stays on the same site.
            String page = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
            // Another page of the map's own site loads in place.
            assertEquals(farm, false, client.shouldOverrideUrlLoading(web, page.substring(0, page.indexOf('#')) + "#/pages/home/help"));
            // A link on the map to another site (a manual, a maker's page) opens in the browser.
            assertTrue(farm, client.shouldOverrideUrlLoading(web, "https://www.example.org/manual"));
            // getNextStartedActivity takes the intent started by the true answer off the
            // application's queue, so each farm's round reads its own intent.
            Intent browser = org.robolectric.Shadows.shadowOf(host.app).getNextStartedActivity();
            assertEquals(farm, Intent.ACTION_VIEW, browser.getAction());
            assertEquals(farm, "https://www.example.org/manual", browser.getDataString());
        }
    }

    @Test
    public void controllerPanelFromThe3dPagePollsAtTheVersionThePageHands() throws Exception {
        handControllerOfVersion31("老农场", 14, "1400001", "灌溉一");
    }

    @Test
    public void controllerPanelFromTheLeafletPagePollsAtTheVersionThePageHands() throws Exception {
        handControllerOfVersion31("播报农场", 16, "1600001", "环控一");
    }

    /** The farm's map page hands the app a controller of version 31: its panel polls the controller. */
    private static void handControllerOfVersion31(String farm, int type, String no, String name) throws Exception {
        Host host = oldHome();
        MainTestActivity main = (MainTestActivity) host.current.get();
        main.findViewById(R.id.lin_zn).performClick();
        NewMapParentFragment shell = main.newMapParentFragment;
        NewMapFragment map = shell.newMapFragment;
        until(host, () -> map.farmByKey != null && map.farmByKey.size() == 4, 3000);
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), type, no);
        try {
            // The device opened before had a firmware older than 30, whose panels are not polled.
            MyApplication.deviceVersion = 3.1;
            tapOnMap(host, map.map, farm);
            // The id is the server's own, looked up by display number, so it matches what the page
            // would hand over.
            String id = String.valueOf(idOf(no));
            // Only the 3D farm's name selects the Web3DFragment bridge; any other farm name goes
            // through the leaflet bridge.
            if (farm.equals("老农场")) {
                until(host, () -> shell.web3DFragment != null && shell.web3DFragment.isAdded(), 3000);
                ((Web3DFragment.JsInterface) org.robolectric.Shadows.shadowOf((android.webkit.WebView) shell.web3DFragment.x5Webview.getView())
                        .getJavascriptInterface("androidInfo")).sendDvNumToAndroid(name, "" + type, no, id, "0", "31");
            } else {
                until(host, () -> shell.leafletMapFragment != null && shell.leafletMapFragment.isAdded(), 3000);
                ((com.dorbevia.device.fragment.base.newmap.child.LeafletMapFragment.WebJsBridge) org.robolectric.Shadows.shadowOf(
                        (android.webkit.WebView) shell.leafletMapFragment.x5Webview.getView()).getJavascriptInterface("androidInfo"))
                        .sendDvNumToAndroid(name, "" + type, no, id, "0", "31");
            }
            // A status request reaching the controller shows that its panel polls it. Since the
            // stored 3.1 is below 30, this means the panel went by the 31 the page handed over.
            until(host, () -> device.received().stream()
                    .anyMatch(r -> "getStatusTopic".equals(r.get("MsgType").getAsString())), 3000);
        } finally {
            device.disconnect();
        }
    }

    private static int idOf(String displayNo) {
        // Finds a seeded device's server id by display number; Optional.get throws
        // NoSuchElementException when no device has that number.
        return server.devices.stream().filter(d -> displayNo.equals(d.displayNo)).findFirst().get().id;
    }

    @Test
    public void aDeviceKindWithoutAControlPanelIsReported() throws Exception {
        Host host = oldHome();
        MainTestActivity main = (MainTestActivity) host.current.get();
        main.findViewById(R.id.lin_zn).performClick();
        NewMapParentFragment shell = main.newMapParentFragment;
        NewMapFragment map = shell.newMapFragment;
        until(host, () -> map.farmByKey != null && map.farmByKey.size() == 4, 3000);
        tapOnMap(host, map.map, "老农场");
        until(host, () -> shell.web3DFragment != null && shell.web3DFragment.isAdded(), 3000);
        Web3DFragment.JsInterface bridge = (Web3DFragment.JsInterface) org.robolectric.Shadows.shadowOf(
                (android.webkit.WebView) shell.web3DFragment.x5Webview.getView()).getJavascriptInterface("androidInfo");
        // A gateway (type 27) has no panel on the map.
        bridge.sendDvNumToAndroid("网关", "27", "GW001", "0", "0", "0");
        Steps.untilToast(host, "未发现该设备类型！");
        // The type is still recorded even though no panel opened.
        assertEquals(27, shell.currentDevType);
    }

    @Test
    public void sporeTrapPanelFromThe3dPageShowsTheTrapsLiveState() throws Exception {
        Host host = oldHome();
        MainTestActivity main = (MainTestActivity) host.current.get();
        main.findViewById(R.id.lin_zn).performClick();
        NewMapParentFragment shell = main.newMapParentFragment;
        NewMapFragment map = shell.newMapFragment;
        until(host, () -> map.farmByKey != null && map.farmByKey.size() == 4, 3000);
        tapOnMap(host, map.map, "老农场");
        until(host, () -> shell.web3DFragment != null && shell.web3DFragment.isAdded(), 3000);
        assertTrue(shell.itemVisible[7]);
        Web3DFragment.JsInterface bridge = (Web3DFragment.JsInterface) org.robolectric.Shadows.shadowOf(
                (android.webkit.WebView) shell.web3DFragment.x5Webview.getView()).getJavascriptInterface("androidInfo");
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 23, "2300001");
        try {
            // Collecting a sample: 5 of 20 minutes left.
            device.put("getStatusTopic", null, "{\"AlarmingList\":[],\"RunList\":[\"0\",\"0\",\"0\",\"0\",\"0\",\"0\",\"3\",\"2365\",\"0\",\"0\",\"250\",\"420\",\"1\",\"0\",\"12500\"],"
                    + "\"DeviceState\":[1,0,0,0,0,0,0,0,1,0],\"SysRunStatus\":{\"DateIndex\":0,\"TimeIndex\":0,"
                    + "\"RestTime\":300,\"TotalTime\":1200,\"StartMode\":0,\"Runstatus\":2}}");
            // The status is set before the tap so that the panel's first status already holds it.
            // get(1) relies on the type 23 device being the second device added in servers.
            bridge.sendDvNumToAndroid("虫情一", "23", "2300001", String.valueOf(server.devices.get(1).id), "0", "0");
            until(host, () -> shell.cqFragment != null && shell.cqFragment.isResumed(), 3000);
            assertEquals("虫情一", shell.cqFragment.tvTitle.getText().toString());
            // Sends a status on each round until the panel's state text matches.
            until(host, () -> {
                device.sendStatus();
                return "正在收集样本".contentEquals(shell.cqFragment.tvState.getText());
            }, 10000);
            assertEquals(View.VISIBLE, shell.cqFragment.tvTime.getVisibility());
            // TotalTime 1200 becomes the bar's maximum and RestTime 300 its progress.
            assertEquals(1200, shell.cqFragment.progress.getMax());
            assertEquals(300, (int) shell.cqFragment.progress.getProgress());
        } finally {
            device.disconnect();
        }
    }

    @Test
    public void irrigationPanelFromThe3dPageShowsTheControllersState() throws Exception {
        Host host = oldHome();
        MainTestActivity main = (MainTestActivity) host.current.get();
        main.findViewById(R.id.lin_zn).performClick();
        NewMapParentFragment shell = main.newMapParentFragment;
        NewMapFragment map = shell.newMapFragment;
        until(host, () -> map.farmByKey != null && map.farmByKey.size() == 4, 3000);
        tapOnMap(host, map.map, "老农场");
        until(host, () -> shell.web3DFragment != null && shell.web3DFragment.isAdded(), 3000);
        Web3DFragment.JsInterface bridge = (Web3DFragment.JsInterface) org.robolectric.Shadows.shadowOf(
                (android.webkit.WebView) shell.web3DFragment.x5Webview.getView()).getJavascriptInterface("androidInfo");
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 14, "1400001");
        try {
            // Paused, 90 s of the pause left.
            device.put("getStatusTopic", null, "{\"S1\":2,\"S2\":90,\"S3\":0,\"S4\":\"\"}");
            // The id comes from idOf, because this controller was added to the irrigated farm and
            // not to the 3D farm's unit.
            bridge.sendDvNumToAndroid("灌溉一", "14", "1400001", String.valueOf(idOf("1400001")), "0", "0");
            until(host, () -> shell.iSmartFragment != null && shell.iSmartFragment.isResumed(), 3000);
            until(host, () -> {
                device.sendStatus();
                return "暂停".contentEquals(shell.iSmartFragment.tvState.getText());
            }, 10000);
            // The tip label follows the state; the paused state selects the remaining-pause tip.
            assertEquals("剩余暂停时间", shell.iSmartFragment.tvTips.getText().toString());
        } finally {
            device.disconnect();
        }
    }

    @Test
    public void zoneControllersWithoutZonesOpenTheirPanelsFromThe3dPage() throws Exception {
        Host host = oldHome();
        MainTestActivity main = (MainTestActivity) host.current.get();
        main.findViewById(R.id.lin_zn).performClick();
        NewMapParentFragment shell = main.newMapParentFragment;
        NewMapFragment map = shell.newMapFragment;
        until(host, () -> map.farmByKey != null && map.farmByKey.size() == 4, 3000);
        tapOnMap(host, map.map, "老农场");
        until(host, () -> shell.web3DFragment != null && shell.web3DFragment.isAdded(), 3000);
        Web3DFragment.JsInterface bridge = (Web3DFragment.JsInterface) org.robolectric.Shadows.shadowOf(
                (android.webkit.WebView) shell.web3DFragment.x5Webview.getView()).getJavascriptInterface("androidInfo");
        // B32, A32 and Lite: the cloud's config reply for each has no zone list; each panel stays open.
        String[][] controllers = {{"环控一", "16", "1600001"}, {"环控二", "19", "1900001"}, {"环控三", "20", "2000001"}};
        // Each row gives a controller's name, type and display number.
        for (String[] c : controllers) {
            int id = idOf(c[2]);
            bridge.sendDvNumToAndroid(c[0], c[1], c[2], String.valueOf(id), "0", "0");
            // host.run(2000) leaves time for the config reply to arrive and be handled before the
            // check.
            host.run(2000);
            // The panel is still visible after the reply, which shows that a missing zone list
            // does not close it.
            assertEquals(View.VISIBLE, shell.linParent.getVisibility());
            // A second tap on the device closes its panel.
            bridge.sendDvNumToAndroid(c[0], c[1], c[2], String.valueOf(id), "0", "0");
            host.run(100);
        }
        // All three fragments being added at the end shows that each type opened its own panel
        // fragment.
        assertTrue(shell.hSmartB32Fragment.isAdded() && shell.hSmartA32Fragment.isAdded() && shell.hSmartLiteFragment.isAdded());
    }
}
