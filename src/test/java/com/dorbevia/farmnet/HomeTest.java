/*
 * Drives the app's home tab end to end under Robolectric, against a stub cloud server and MQTT
 * broker started once for the whole class. Each test seeds its own user with farms, units,
 * devices, readings or SIM cards on the server. It signs in through Steps, acts on views, then
 * checks both the screen and the server's objects. Steps.closeAll runs after every test, but the
 * server and broker live until the class ends, so data added by one test stays for the later ones;
 * each test therefore uses its own account name. Private helpers find device tiles and farm-menu
 * rows by their visible text.
 */
package com.dorbevia.farmnet;

import static com.dorbevia.farmnet.Steps.tap;
import static com.dorbevia.farmnet.Steps.tapRow;
import static com.dorbevia.farmnet.Steps.until;
import static com.dorbevia.farmnet.Steps.untilShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.dorbevia.farmnet.activity.MainActivity;
import com.dorbevia.farmnet.fragment.NewHomeFragment;
import com.dorbevia.home.activity.netcard.WebViewNetCardActivity;
import com.dorbevia.home.activity.scan.ScanActivity;
import com.dorbevia.home.bean.GetUnitListNew;
import com.lib.fastkit.ui.view.springview.widget.SpringView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/** The home tab: farms, units and devices with their state, the farm menu, device edits, pop-ups. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Shared by every test and changed by them: users, farms, units and devices added in one test
     * remain on the server for the rest of the class.
     */
    static CloudServer server;
    static MqttBroker broker;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        // Set once, before any test starts the app through Steps.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @After
    public void closeApp() throws Exception {
        // Runs after each test, so the next one starts from the login screen with nothing left
        // open.
        Steps.closeAll();
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    /** The app started and logged in as a new user with the given farms. */
    private static Host home(String account) throws Exception {
        // The password matches the one every addUser call in this class gives its user.
        Host host = Steps.atLogin();
        Steps.signIn(host, account, "123456");
        return host;
    }

    private static NewHomeFragment homeFragment(Host host) {
        // Casts the front activity, so this works only while MainActivity is in front; any other
        // screen throws ClassCastException.
        return ((MainActivity) host.current.get()).newHomeFragment;
    }

    /** The device tile (of the home's unit grid) that shows this device number. */
    private static View tile(Host host, String displayNo) {
        // Throws instead of returning null, so a missing tile fails with the device number in its
        // message.
        View found = findTile(host.current.get().findViewById(R.id.recyclerView), displayNo);
        if (found == null) {
            throw new AssertionError("no tile of " + displayNo);
        }
        return found;
    }

    /**
     * Depth-first search of the whole tree below the view, so a tile nested at any depth under the
     * grid is found, and the first match in child order wins. A view matches when it is a
     * lin_parent whose tv3 text equals the number exactly; contentEquals compares the CharSequence
     * without toString. It returns null when nothing matches, and the device test uses that to
     * check that a tile is gone.
     */
    private static View findTile(View view, String displayNo) {
        // The instanceof check also skips a lin_parent that has no tv3, because findViewById then
        // gives null and null is never an instance.
        if (view.getId() == R.id.lin_parent && view.findViewById(R.id.tv3) instanceof TextView
                && displayNo.contentEquals(((TextView) view.findViewById(R.id.tv3)).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTile(((ViewGroup) view).getChildAt(i), displayNo);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Units and their devices with online state and alarms; the offline poll notes devices gone offline. */
    @Test
    public void homeShowsTheFarmsUnitsAndDevicesWithTheirState() throws Exception {
        CloudServer.User user = server.addUser("home1", "123456", "", "一号用户");
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "一号农场"), "一号棚");
        CloudServer.Device pump = server.addDevice(unit, 16, "16000000001", "灌溉机");
        CloudServer.Device mixer = server.addDevice(unit, 15, "15000000001", "水肥机");
        // Status 0 shows the mixer as offline and alarm 1 makes its tile's iv2 icon visible. The
        // pump keeps the server's defaults and shows online with iv2 gone.
        mixer.status = 0;
        mixer.alarm = 1;
        Host host = home("home1");
        untilShown(host, "灌溉机");
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("一号农场", "一号棚", "灌溉机", "在线", "16000000001",
                "水肥机", "离线", "15000000001")));
        // Polled for up to 3000 ms, because the icon may be set after the texts are already on
        // screen.
        until(host, () -> tile(host, "15000000001").findViewById(R.id.iv2).getVisibility() == View.VISIBLE, 3000);
        assertEquals(View.GONE, tile(host, "16000000001").findViewById(R.id.iv2).getVisibility());

        // Ten seconds on, the home asks which devices went offline and notes them on their unit.
        pump.status = 0;
        // Moving the main looper's clock ten seconds on fires the home's offline poll, which now
        // also finds the pump at status 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        @SuppressWarnings("unchecked")
        List<GetUnitListNew.DataBean> units = (List<GetUnitListNew.DataBean>) Steps.field(homeFragment(host), "list");
        until(host, () -> units.get(0).getUnityStateTips().contains("16离线"), 3000);
        // The mixer was offline from the start and is noted in the same unit's tips as the pump.
        assertTrue(units.get(0).getUnityStateTips().contains("15离线"));
    }

    /** A poll answered after the home was left starts no polling then; back on the home, it polls again. */
    @Test
    public void offlinePollingStopsWhileTheHomeIsLeftAndGoesOnWhenItComesBack() throws Exception {
        CloudServer.User user = server.addUser("poll1", "123456", "", "轮询用户");
        CloudServer.Device pump = server.addDevice(server.addUnit(server.addFarm(user, "轮询农场"), "一号棚"),
                16, "16000000002", "灌溉机");
        Host host = home("poll1");
        untilShown(host, "灌溉机");
        @SuppressWarnings("unchecked")
        List<GetUnitListNew.DataBean> units = (List<GetUnitListNew.DataBean>) Steps.field(homeFragment(host), "list");

        // The ten-second poll goes out, and the user leaves the app before its answer comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Pausing then stopping puts MainActivity in the state of a user who left the app, while
        // the request sent by the first ten-second poll is still unanswered.
        host.current.pause().stop();
        // Lets that late answer arrive while the activity is stopped.
        host.run(1000);
        pump.status = 0;
        // If the late answer had started polling again, this second ten seconds would fire a poll,
        // and with the pump now offline that poll would write a tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        host.run(1000);
        // An empty tip string shows that no poll ran while the home was stopped.
        assertEquals("", units.get(0).getUnityStateTips());

        // Restart then resume brings the home back; polling starts again and picks up the pump's
        // offline state within three seconds.
        host.current.restart().resume();
        until(host, () -> units.get(0).getUnityStateTips().contains("16离线"), 3000);
    }

    /** The farm menu lists the farms; picking one shows it; deleting one asks first, then it is gone. */
    @Test
    public void farmMenuPicksAndDeletesFarms() throws Exception {
        CloudServer.User user = server.addUser("menu1", "123456", "", "菜单用户");
        CloudServer.Farm east = server.addFarm(user, "东区农场");
        server.addDevice(server.addUnit(east, "东棚"), 16, "16000000011", "东区灌溉");
        CloudServer.Farm west = server.addFarm(user, "西区农场");
        server.addDevice(server.addUnit(west, "西棚"), 16, "16000000012", "西区灌溉");
        CloudServer.Farm south = server.addFarm(user, "南区果园");
        Host host = home("menu1");
        untilShown(host, "东区灌溉");

        // Tapping the current farm's name opens the farm menu, f_menu.
        tapRow(host, "东区农场");
        assertEquals(View.VISIBLE, host.current.get().findViewById(R.id.f_menu).getVisibility());
        assertTrue(host.screenTexts().containsAll(List.of("西区农场", "南区果园")));
        tapRow(host, "西区农场");
        untilShown(host, "西区灌溉");
        // Picking a farm stores its server id in the static MyApplication.farmId and closes the
        // menu.
        assertEquals(west.id, MyApplication.farmId);
        assertEquals(View.GONE, host.current.get().findViewById(R.id.f_menu).getVisibility());

        // Now that 西区农场 is the current farm, tapping its name opens the menu again.
        tapRow(host, "西区农场");
        View row = rowOf(host, "南区果园");
        // The long press comes first, and only then is the row's delete icon clicked.
        row.performLongClick();
        row.findViewById(R.id.iv_delete).performClick();
        // 100 ms lets the confirm dialog appear before its text is read.
        host.run(100);
        assertTrue(host.screenTexts().contains("请确认是否要删除该农场"));
        tap(host, "确定");
        // Waits for the server's deletion first, then for the row to leave the screen.
        until(host, () -> !server.farms.contains(south), 3000);
        until(host, () -> {
            // screenTexts throws a checked ReflectiveOperationException, so this lambda wraps it;
            // the tile lambdas elsewhere need no such wrapping.
            try {
                return !host.screenTexts().contains("南区果园");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, 3000);
    }

    /** Searching the menu by farm name, or by an 11-digit device number, shows the farms that match. */
    @Test
    public void farmMenuSearchesByNameAndByDeviceNumber() throws Exception {
        CloudServer.User user = server.addUser("search1", "123456", "", "搜索用户");
        CloudServer.Farm east = server.addFarm(user, "东区农场");
        server.addDevice(server.addUnit(east, "东棚"), 16, "16000000021", "东区灌溉");
        server.addDevice(server.addUnit(server.addFarm(user, "北区果园"), "北棚"), 17, "17000000021", "北区卷膜");
        Host host = home("search1");
        untilShown(host, "东区灌溉");
        openMenu(host);
        // The name query 果园 matches only 北区果园. Searching switches the home to that farm, shown by
        // its device and by tv_farmName.
        Steps.type(host, R.id.et, "果园");
        tap(host, "搜索");
        untilShown(host, "北区卷膜");
        assertEquals("北区果园", ((TextView) host.current.get().findViewById(R.id.tv_farmName)).getText().toString());

        openMenu(host);
        // Clearing the name field keeps the earlier query out of the device-number search.
        Steps.type(host, R.id.et, "");
        Steps.type(host, R.id.et2, "16000000021");
        tap(host, "搜索");
        untilShown(host, "东区灌溉");
        // The searched number is kept in the static MyApplication.searchDeviceNum, and that
        // device's tile gets the bg_h_white_border background.
        assertEquals("16000000021", MyApplication.searchDeviceNum);
        View found = tile(host, "16000000021").findViewById(R.id.lin_bg);
        assertEquals(R.drawable.bg_h_white_border, shadowOf(found.getBackground()).getCreatedFromResId());
        // Reset by hand because it is a static field of the app.
        MyApplication.searchDeviceNum = "";
    }

    /** Pulling the farm menu up loads the next page of farms. */
    @Test
    public void farmMenuLoadsTheNextPage() throws Exception {
        CloudServer.User user = server.addUser("many1", "123456", "", "多农场");
        // 22 farms: the menu shows a first page of 20, as asserted below, and pulling up loads the
        // remaining 2.
        for (int i = 1; i <= 22; i++) {
            server.addFarm(user, String.format("农场%02d", i));
        }
        Host host = home("many1");
        untilShown(host, "农场01");
        tapRow(host, "农场01");
        RecyclerView menu = ((MainActivity) host.current.get()).menuFragment.recyclerView;
        assertEquals(20, menu.getAdapter().getItemCount());
        // Scrolls to the last loaded row, index 19, so the menu is at its bottom before the drag.
        menu.scrollToPosition(19);
        host.run(100);
        SpringView spring = host.current.get().findViewById(R.id.f_menu).findViewById(R.id.springView);
        // All events share the down time and event time t. The drag presses at y 400, moves up in
        // 20-pixel steps from 380 to 100 (15 moves), and releases at 100.
        long t = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 380; y >= 100; y -= 20) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
        // 20 + 2 = 22 once the next page has been appended.
        until(host, () -> menu.getAdapter().getItemCount() == 22, 3000);
    }

    /** Opens the farm menu (a tap on the farm's name) unless it is open. */
    private static void openMenu(Host host) throws Exception {
        // The visibility check keeps a second call from clicking lin_menuShow while the menu is
        // already open.
        if (host.current.get().findViewById(R.id.f_menu).getVisibility() != View.VISIBLE) {
            host.current.get().findViewById(R.id.lin_menuShow).performClick();
            host.run(100);
        }
    }

    /**
     * Looks only at the menu's attached child rows, so a row that has been scrolled out of view is
     * not found and the call fails with an AssertionError.
     */
    private static View rowOf(Host host, String farmName) {
        RecyclerView menu = ((MainActivity) host.current.get()).menuFragment.recyclerView;
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (farmName.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no menu row " + farmName);
    }

    /** A unit's menu renames it (name and remark) or deletes it after asking. */
    @Test
    public void unitMenuRenamesAndDeletesAUnit() throws Exception {
        CloudServer.User user = server.addUser("unit1", "123456", "", "单元用户");
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "单元农场"), "旧棚名");
        server.addDevice(unit, 16, "16000000031", "棚里设备");
        Host host = home("unit1");
        untilShown(host, "旧棚名");
        // With a single unit on the home, the first iv_image found is that unit's. Its pop-up
        // offers lin_u1 to rename and lin_u2 to delete.
        host.current.get().findViewById(R.id.iv_image).performClick();
        Steps.popupView(host, R.id.lin_u1).performClick();
        host.run(100);
        // The remark field is shown only with a remark to edit; this unit has none.
        List<EditText> fields = Steps.popupFields(host);
        // Only the name field is shown, as the unit has no remark.
        assertEquals(1, fields.size());
        assertEquals("旧棚名", fields.get(0).getText().toString());
        fields.get(0).setText("新棚名");
        tap(host, "确定");
        untilShown(host, "新棚名");
        // The server's own Unit object carries the new name.
        assertEquals("新棚名", unit.name);

        host.current.get().findViewById(R.id.iv_image).performClick();
        Steps.popupView(host, R.id.lin_u2).performClick();
        host.run(100);
        assertTrue(host.screenTexts().contains("请确认是否要删除该单元"));
        tap(host, "确定");
        // With its only unit deleted, the farm shows the prompt to add a unit.
        untilShown(host, "添加一个单元");
        assertFalse(server.units.contains(unit));
    }

    /** A long press on a device renames it, or deletes it after asking. */
    @Test
    public void deviceMenuRenamesAndDeletesADevice() throws Exception {
        CloudServer.User user = server.addUser("dev1", "123456", "", "设备用户");
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "设备农场"), "设备棚");
        CloudServer.Device device = server.addDevice(unit, 16, "16000000041", "旧设备名");
        server.addDevice(unit, 17, "17000000041", "另一台");
        Host host = home("dev1");
        untilShown(host, "旧设备名");
        // A long press on the tile opens a pop-up with the same lin_u1 and lin_u2 choices as the
        // unit's menu.
        tile(host, "16000000041").performLongClick();
        Steps.popupView(host, R.id.lin_u1).performClick();
        host.run(100);
        EditText name = Steps.popupFields(host).get(0);
        assertEquals("旧设备名", name.getText().toString());
        name.setText("一号泵");
        tap(host, "确定");
        untilShown(host, "一号泵");
        assertEquals("一号泵", device.name);

        tile(host, "16000000041").performLongClick();
        Steps.popupView(host, R.id.lin_u2).performClick();
        host.run(100);
        assertTrue(host.screenTexts().contains("请确认是否删除设备"));
        tap(host, "确定");
        until(host, () -> !server.devices.contains(device), 3000);
        // findTile gives null once the deleted device's tile has left the grid.
        until(host, () -> findTile(host.current.get().findViewById(R.id.recyclerView), "16000000041") == null, 3000);
    }

    /**
     * Tapping a device sets the app's current device from it (id, number, name, firmware version)
     * and asks the router for the screen of its type.
     */
    @Test
    public void tappingADeviceOpensTheScreenOfItsType() throws Exception {
        CloudServer.User user = server.addUser("tap1", "123456", "", "点击用户");
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "点击农场"), "点击棚");
        CloudServer.Device device = server.addDevice(unit, 16, "16000000051", "灌溉主机");
        // The app reads 35.5 out of this version string, as asserted below.
        device.version = "Version35.5(2025.06.17)";
        Host host = home("tap1");
        untilShown(host, "灌溉主机");
        // Collects the router's warnings and errors, so that a failed check below prints them.
        List<String> lost = new ArrayList<>();
        ARouter.setLogger(new RouteLog(lost));
        tile(host, "16000000051").performClick();
        // host.run returns the activity in front after 300 ms.
        Activity opened = host.run(300);
        assertEquals(device.id, MyApplication.deviceId);
        assertEquals("16000000051", MyApplication.deviceNum);
        assertEquals(16, MyApplication.deviceType);
        assertEquals("灌溉主机", MyApplication.deviceName);
        // A delta of 0 demands exact equality.
        assertEquals(35.5, MyApplication.deviceVersion, 0);
        // The router opens the screen of type 16; a path it reports as lost fails here.
        assertTrue(lost.toString(), opened.getClass().getName().endsWith("HSmartWebActivity"));
    }

    /** The router's log: keeps what it reports (an unknown path among them). */
    static final class RouteLog implements ILogger {
        /**
         * The same list the test passed in. Only warning and both error methods add to it; the
         * other levels are dropped.
         */
        final List<String> messages;

        RouteLog(List<String> messages) {
            this.messages = messages;
        }

        @Override
        public void showLog(boolean isShowLog) {
        }

        @Override
        public void showStackTrace(boolean isShowStackTrace) {
        }

        @Override
        public void debug(String tag, String message) {
        }

        @Override
        public void info(String tag, String message) {
        }

        @Override
        public void warning(String tag, String message) {
            messages.add(message);
        }

        @Override
        public void error(String tag, String message) {
            messages.add(message);
        }

        @Override
        public void error(String tag, String message, Throwable e) {
            messages.add(message);
        }

        @Override
        public void monitor(String message) {
        }

        @Override
        public boolean isMonitorMode() {
            return false;
        }

        @Override
        public String getDefaultTag() {
            return "ARouter";
        }
    }

    /** A farm whose devices' SIM cards run low shows the function-card pop-up; top-up opens the card page. */
    @Test
    public void lowSimCardsShowTheFunctionCardPopup() throws Exception {
        CloudServer.User user = server.addUser("card1", "123456", "", "卡用户");
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "卡农场"), "卡棚");
        CloudServer.Device device = server.addDevice(unit, 16, "16000000061", "缺流量设备");
        // The two cards differ in their third argument, 12.5 against 800, and only the first
        // device's card brings up the pop-up.
        server.addSimCard("89860000000000000061", 1, 12.5, "2099-12-31");
        device.netCard = "89860000000000000061";
        CloudServer.Device fine = server.addDevice(unit, 16, "16000000062", "流量充足");
        server.addSimCard("89860000000000000062", 1, 800, "2099-12-31");
        fine.netCard = "89860000000000000062";
        Host host = home("card1");
        untilShown(host, "设备名称：缺流量设备");
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.contains("网卡编号：89860000000000000061"));
        // The device whose card has 800 is left out of the pop-up.
        assertFalse(texts.contains("设备名称：流量充足"));
        tap(host, "立即续费");
        // until returns the activity in front once the condition holds.
        WebViewNetCardActivity page = (WebViewNetCardActivity) until(host,
                () -> host.current.get() instanceof WebViewNetCardActivity, 3000);
        // The card page receives the low card's number in its cardNum field.
        assertEquals("89860000000000000061", page.cardNum);
    }

    /**
     * Web QR login: the scanner reads the web page's code and the server logs the page in as this
     * user; a code of another kind is refused on the phone.
     */
    @Test
    public void scanningTheWebPagesCodeLogsItIn() throws Exception {
        CloudServer.User user = server.addUser("qr1", "123456", "", "扫码用户");
        server.addDevice(server.addUnit(server.addFarm(user, "扫码农场"), "扫码棚"), 16, "16000000071", "扫码设备");
        // The server gives back the uuid of a pending web login and later records which user
        // confirmed it.
        String uuid = server.newQrLogin();
        Host host = home("qr1");
        untilShown(host, "扫码设备");

        // Text without the expected form is refused on the phone with an error toast.
        scan(host, "not-a-login-code");
        Steps.untilToast(host, "二维码有误，请使用正确的二维码");

        // The code is "farmnet;" followed by the uuid. The server then maps that uuid to this
        // user's id in qrLogins.
        scan(host, "farmnet;" + uuid);
        Steps.untilToast(host, "网页端登录成功");
        assertEquals(user.id, (int) server.qrLogins.get(uuid));
    }

    /** Opens the scanner from the "+" menu, and the scanner reads this text. */
    private static void scan(Host host, String text) throws Exception {
        // iv_add opens the "+" pop-up, and its lin_menu5 entry starts ScanActivity.
        host.current.get().findViewById(R.id.iv_add).performClick();
        Steps.popupView(host, R.id.lin_menu5).performClick();
        ScanActivity scanner = (ScanActivity) until(host, () -> host.current.get() instanceof ScanActivity, 3000);
        // Sets the result the scanner hands back, with the text under SCAN_RESULT, then finishes
        // it so that MainActivity comes back to the front.
        scanner.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        scanner.finish();
        until(host, () -> host.current.get() instanceof MainActivity, 3000);
    }

    /**
     * The data overview tile (the farm's shortcut "1") shows the farm's data table: per device and
     * area, the configured readings and the area's temperature statistics.
     */
    @Test
    public void dataOverviewShowsTheFarmsTable() throws Exception {
        CloudServer.User user = server.addUser("data1", "123456", "", "数据用户");
        CloudServer.Farm farm = server.addFarm(user, "数据农场");
        // The farm's shortcut is set to "1", which gives it the 数据总览 tile.
        farm.shortcut = "1";
        CloudServer.Device device = server.addDevice(server.addUnit(farm, "数据棚"), 16, "16000000081", "环境监测");
        device.readings.add(new CloudServer.Reading(1, 101, "东侧探头", 1, 24, "空气温度", 22.5f, "℃"));
        device.readings.add(new CloudServer.Reading(1, 102, "西侧探头", 1, 24, "空气温度", 20.5f, "℃"));
        device.readings.add(new CloudServer.Reading(1, 102, "西侧探头", 1, 25, "空气湿度", 61f, "%"));
        // The first column pairs sId 101 with tId 24, the same pair as the first reading, whose
        // value shows as 空气温度:22.5℃.
        farm.dataConf = "{\"rows\":[{\"deviceId\":" + device.id + ",\"area\":1,\"cols\":["
                + "{\"sId\":101,\"tId\":24},{\"sId\":-3,\"tId\":24},{\"sId\":0,\"tId\":0}]}]}";
        Host host = home("data1");
        untilShown(host, "数据总览");
        tapRow(host, "数据总览");
        untilShown(host, "空气温度:22.5℃");
        List<String> texts = host.screenTexts();
        // 21.50 is the mean of the two 空气温度 readings, (22.5 + 20.5) / 2. The 61 humidity reading
        // does not enter it.
        assertTrue(texts.toString(), texts.containsAll(List.of("环境监测", "区域1", "平均温度:21.50°C", "--")));
    }

    /** The overview tile of the group farm (420) shows the outdoor weather station's readings. */
    @Test
    public void seeAllShowsTheWeatherStation() throws Exception {
        CloudServer.User user = server.addUser("all1", "123456", "", "总览用户");
        CloudServer.Farm farm = server.addFarm(user, "集团农场");
        // The id is overwritten after the farm is created; the overview tile appears for this id.
        farm.id = 420;
        CloudServer.Device station = server.addDevice(server.addUnit(farm, "气象站"), 31, "31000000091", "气象站");
        station.readings.add(new CloudServer.Reading(1, 201, "气象站", 0, 1, "温度", 18.5f, "℃"));
        station.readings.add(new CloudServer.Reading(1, 201, "气象站", 0, 2, "湿度", 60f, "%"));
        station.readings.add(new CloudServer.Reading(1, 201, "气象站", 0, 5, "雨雪", 0f, ""));
        Host host = home("all1");
        untilShown(host, "总览");
        tapRow(host, "总览");
        untilShown(host, "室外气象站");
        List<String> texts = host.screenTexts();
        // The 60f reading prints as 60.0, the 雨雪 reading of 0 shows as 无, and with no light
        // reading the light line shows --.
        assertTrue(texts.toString(), texts.containsAll(List.of("室外温度：18.5℃", "室外湿度：60.0%", "室外雨雪：无", "室外光照：--")));
    }
}
