/*
 * Drives the screens behind the home's plus menu under Robolectric against a stub cloud server and
 * MQTT broker: adding farms by web page and form, renaming a farm, farm and device detail, adding
 * units, devices and cameras, and SIM cards. Each test seeds its own user with a farm, unit and
 * device on the shared stub server, signs in through home and waits for a seeded name to show. It
 * then opens a screen through plusMenu or Steps.open and acts on it. The checks compare the
 * screens with the server's records, which the server changes in place, so the objects a test
 * created read its updates directly.
 */
package com.dorbevia.farmnet;

import static com.dorbevia.farmnet.Steps.tap;
import static com.dorbevia.farmnet.Steps.type;
import static com.dorbevia.farmnet.Steps.until;
import static com.dorbevia.farmnet.Steps.untilShown;
import static com.dorbevia.farmnet.Steps.untilToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.MyApplication;
import com.base.ui.activity_map.MapActivity;
import com.dorbevia.farmnet.activity.MainActivity;
import com.dorbevia.home.activity.AddDeviceActivity;
import com.dorbevia.home.activity.AddFarmActivity;
import com.dorbevia.home.activity.AddUnitActivity;
import com.dorbevia.home.activity.ChangeFarmNameActivity;
import com.dorbevia.home.activity.DeviceDetailActivity;
import com.dorbevia.home.activity.FarmDetailActivity;
import com.dorbevia.home.activity.netcard.CardBindActivity;
import com.dorbevia.home.activity.netcard.CardDetailActivity;
import com.dorbevia.home.activity.netcard.WebViewNetCardActivity;
import com.dorbevia.home.activity.scan.ScanActivity;
import com.dorbevia.home.activity.webAddFarm.AddFarmWebActivity;
import com.dorbevia.home.fragment.AddNormalDeviceFragment;
import com.dorbevia.home.fragment.AddVideoDeviceFragment;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stub.server.MapSearchServer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/** The "+" menu's screens: add farm (web page and form), rename farm, farm and device detail, add unit and device, SIM cards. */
@RunWith(RobolectricTestRunner.class)
public class FarmsTest {

    /**
     * Started once and shared by all tests of the class; each test adds its own account and device
     * numbers so the order the tests run in does not matter.
     */
    static CloudServer server;
    static MqttBroker broker;

    @BeforeClass
    public static void servers() throws Exception {
        // Unlike the account tests, no WeChat address is set, as nothing here logs in through
        // WeChat.
        server = CloudServer.start();
        broker = MqttBroker.start();
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @After
    public void closeApp() throws Exception {
        // Runs after each test, so the next test's home starts from a closed app.
        Steps.closeAll();
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    /**
     * Signs in with password 123456, so every account passed here must have been added with it;
     * waiting for a seeded name shows the home has loaded its data.
     */
    private static Host home(String account, String shown) throws Exception {
        Host host = Steps.atLogin();
        Steps.signIn(host, account, "123456");
        untilShown(host, shown);
        return host;
    }

    /** Taps an entry of the home's "+" menu. */
    private static Activity plusMenu(Host host, int entry) throws Exception {
        // The 50 ms run lets the popup menu show before its entry is looked up by id; the 300 ms
        // after the click lets the chosen screen start, and run returns it.
        host.current.get().findViewById(R.id.iv_add).performClick();
        host.run(50);
        Steps.popupView(host, entry).performClick();
        return host.run(300);
    }

    /** Add farm on the web page: the page reads the app's data, and its success brings the new farm home. */
    @Test
    public void addFarmWebPageAddsAFarm() throws Exception {
        // The seeded device gives the home a name to wait for before the menu is used.
        CloudServer.User user = server.addUser("web1", "123456", "", "网页用户");
        server.addDevice(server.addUnit(server.addFarm(user, "老农场"), "老棚"), 16, "16000000101", "老设备");
        Host host = home("web1", "老设备");
        AddFarmWebActivity page = (AddFarmWebActivity) plusMenu(host, R.id.lin_menu1);
        // The page's web view is read as an Android WebView so Robolectric's shadow can report its
        // loaded URL and registered script interfaces.
        android.webkit.WebView web = (android.webkit.WebView) page.fragment.x5Webview.getView();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/dvRoute/dvRoute"));
        Object bridge = shadowOf(web).getJavascriptInterface("androidInfo");
        // The interface registered as androidInfo is called by reflection, as the page's script
        // would call it, and its getJson answer is parsed.
        JSONObject json = new JSONObject((String) bridge.getClass().getMethod("getJson").invoke(bridge));
        assertEquals("-2", json.getString("DevType"));

        // The page saves the farm on the server, then tells the app.
        server.addFarm(user, "新农场");
        // addFarmSuccess tells the app the page saved a farm, and the app goes back to the home.
        bridge.getClass().getMethod("addFarmSuccess").invoke(bridge);
        until(host, () -> host.current.get() instanceof MainActivity, 3000);
        // Opening the farm list on the home shows the farm the server now has.
        host.current.get().findViewById(R.id.lin_menuShow).performClick();
        untilShown(host, "新农场");
    }

    /** The form: without a place it is refused; a place picked on the map completes it. */
    @Test
    public void addFarmFormTakesItsPlaceFromTheMap() throws Exception {
        CloudServer.User user = server.addUser("form1", "123456", "", "表单用户");
        server.addDevice(server.addUnit(server.addFarm(user, "老农场"), "老棚"), 16, "16000000111", "老设备");
        Host host = home("form1", "老设备");
        AddFarmActivity form = (AddFarmActivity) Steps.open(host, "/home/AddFarmActivity");
        type(host, R.id.et_name, "河边农场");
        tap(host, "确定");
        // With a name but no address the form refuses with a toast.
        untilToast(host, "请选择农场地址!");

        // The place lies at latitude 30.28, longitude 120.12; the default location is written
        // longitude first, giving 120.12,30.28, which is the value the saved farm's map point is
        // checked against below.
        MapSearchServer.addPlace("河边", 30.2800, 120.1200, "浙江省", "杭州市", "西湖区", "文三路");
        MyApplication.defaultLocation = "120.12,30.28";
        form.findViewById(R.id.iv_location).performClick();
        MapActivity map = (MapActivity) until(host, () -> host.current.get() instanceof MapActivity, 3000);
        // Robolectric does not lay views out on its own, so the map view is given an 800 by 600
        // size and the tap goes to its centre, 400 by 300.
        map.mapView.measure(800, 600);
        map.mapView.layout(0, 0, 800, 600);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap on the map, which starts the
        // place search.
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 400, 300, 0));
        host.run(100);
        // The place list is laid out so its rows exist as children; the second row is clicked.
        map.rvPoi.measure(800, 1000);
        map.rvPoi.layout(0, 0, 800, 1000);
        map.rvPoi.getChildAt(1).performClick();
        tap(host, "确定");
        until(host, () -> host.current.get() instanceof AddFarmActivity, 3000);
        // The address joins province, city, district and the place's name; the street is left out.
        assertEquals("浙江省杭州市西湖区河边", ((TextView) form.findViewById(R.id.et_address)).getText().toString());

        tap(host, "确定");
        // Waits for the farm to reach the server, since saving runs in the background.
        until(host, () -> server.farms.stream().anyMatch(f -> f.name.equals("河边农场")), 3000);
        CloudServer.Farm farm = server.farms.stream().filter(f -> f.name.equals("河边农场")).findFirst().get();
        assertEquals("浙江省杭州市西湖区河边", farm.address);
        assertEquals("西湖区", farm.region);
        assertEquals("120.12,30.28", farm.mapPoint);
    }

    /** Rename farm: an empty name is refused; the new name is saved and shown on the home. */
    @Test
    public void renamingTheFarm() throws Exception {
        CloudServer.User user = server.addUser("rename1", "123456", "", "改名用户");
        CloudServer.Farm farm = server.addFarm(user, "旧农场");
        server.addDevice(server.addUnit(farm, "棚"), 16, "16000000121", "设备");
        Host host = home("rename1", "设备");
        // Entry lin_menu4 of the plus menu opens the rename screen.
        assertTrue(plusMenu(host, R.id.lin_menu4) instanceof ChangeFarmNameActivity);
        tap(host, "确定");
        untilToast(host, "请输入农场名称!");
        type(host, R.id.et_farm, "新农场名");
        tap(host, "确定");
        until(host, () -> host.current.get() instanceof MainActivity, 3000);
        assertEquals("新农场名", farm.name);
        // contentEquals compares against the CharSequence getText returns without turning it into
        // a String first.
        until(host, () -> "新农场名".contentEquals(((TextView) host.current.get().findViewById(R.id.tv_farmName)).getText()), 3000);
    }

    /** Add unit: an empty name is refused; the unit is added to the farm and shown. */
    @Test
    public void addingAUnit() throws Exception {
        CloudServer.User user = server.addUser("unitadd1", "123456", "", "单元用户");
        CloudServer.Farm farm = server.addFarm(user, "单元农场");
        server.addDevice(server.addUnit(farm, "一号棚"), 16, "16000000131", "设备");
        Host host = home("unitadd1", "设备");
        assertTrue(plusMenu(host, R.id.lin_menu1B) instanceof AddUnitActivity);
        tap(host, "确定");
        untilToast(host, "请填写单元名称!");
        type(host, R.id.et_unit, "二号棚");
        type(host, R.id.et_note, "育苗");
        tap(host, "确定");
        until(host, () -> host.current.get() instanceof MainActivity, 3000);
        untilShown(host, "二号棚");
        // The new unit is the last one the server appended.
        CloudServer.Unit unit = server.units.get(server.units.size() - 1);
        assertEquals(farm.id, unit.farmId);
        assertEquals("育苗", unit.remark);
    }

    /**
     * Farm detail: units with their device counts and the cameras (renamed, deleted); a unit's
     * devices are renamed, unbound from it and deleted.
     */
    @Test
    public void farmDetailAndDeviceDetail() throws Exception {
        CloudServer.User user = server.addUser("detail1", "123456", "", "详情用户");
        CloudServer.Farm farm = server.addFarm(user, "详情农场");
        CloudServer.Unit unit = server.addUnit(farm, "详情棚");
        CloudServer.Device pump = server.addDevice(unit, 16, "16000000141", "灌溉机");
        CloudServer.Device sensor = server.addDevice(unit, 33, "33000000141", "传感器");
        // Status 0 makes the sensor show offline while the pump shows online.
        sensor.status = 0;
        CloudServer.Video camera = server.addVideo(farm, "E12345678", "大门");
        Host host = home("detail1", "灌溉机");
        FarmDetailActivity detail = (FarmDetailActivity) plusMenu(host, R.id.lin_menu3);
        // The unit's row counts its two devices; the camera's serial shows in the second list.
        untilShown(host, "2个设备");
        untilShown(host, "E12345678");
        assertTrue(host.screenTexts().containsAll(List.of("详情农场", "详情棚", "大门")));

        // A long press on the camera: rename, then delete.
        detail.recyclerView2.getChildAt(0).findViewById(R.id.lin_parent).performLongClick();
        // lin_u1 is the long-press menu's rename entry and lin_u2 below its delete entry; the new
        // name goes into the popup's first text field.
        Steps.popupView(host, R.id.lin_u1).performClick();
        host.run(100);
        Steps.popupFields(host).get(0).setText("后门");
        tap(host, "确定");
        // The server renames the camera object this test holds, so waiting on its field shows the
        // request arrived.
        until(host, () -> camera.name.equals("后门"), 3000);
        untilShown(host, "后门");
        detail.recyclerView2.getChildAt(0).findViewById(R.id.lin_parent).performLongClick();
        Steps.popupView(host, R.id.lin_u2).performClick();
        host.run(100);
        assertTrue(host.screenTexts().contains("请确认是否要删除此视频设备"));
        tap(host, "确定");
        until(host, () -> !server.videos.contains(camera), 3000);

        // The unit's devices.
        Steps.tapRow(host, "详情棚");
        // until returns the activity that met the condition, here the unit's device list.
        DeviceDetailActivity devices = (DeviceDetailActivity) until(host,
                () -> host.current.get() instanceof DeviceDetailActivity, 3000);
        untilShown(host, "16000000141");
        assertTrue(host.screenTexts().containsAll(List.of("详情棚", "灌溉机", "设备类型16", "在线", "传感器", "离线")));
        // Rows are found by their device number, since the order of the list is not relied on.
        View pumpRow = row(devices.recyclerView, "16000000141");
        pumpRow.findViewById(R.id.lin_name).performClick();
        host.run(100);
        // An empty name is refused with a toast before the confirm dialog; a real name asks for
        // confirmation, and the second tap confirms.
        Steps.popupFields(host).get(0).setText("");
        tap(host, "确定");
        untilToast(host, "录入为空");
        Steps.popupFields(host).get(0).setText("主泵");
        tap(host, "确定");
        assertTrue(host.screenTexts().contains("请确认是否修改设备名称"));
        tap(host, "确定");
        until(host, () -> pump.name.equals("主泵"), 3000);

        // Unbinding closes the device list and returns to the farm detail.
        row(devices.recyclerView, "33000000141").findViewById(R.id.btn_unbind).performClick();
        host.run(100);
        assertTrue(host.screenTexts().contains("请确认是否要解绑该设备"));
        tap(host, "确定");
        until(host, () -> host.current.get() instanceof FarmDetailActivity, 3000);
        // The server marks an unbound device with unit id 0, and the unit's count drops from 2 to
        // 1.
        assertEquals(0, sensor.unitId);
        untilShown(host, "1个设备");

        Steps.tapRow(host, "详情棚");
        // The new device list must differ from the one closed above, which could otherwise still
        // match the check.
        DeviceDetailActivity again = (DeviceDetailActivity) until(host,
                () -> host.current.get() instanceof DeviceDetailActivity && host.current.get() != devices, 3000);
        untilShown(host, "主泵");
        row(again.recyclerView, "16000000141").findViewById(R.id.btn_delete).performClick();
        host.run(100);
        assertTrue(host.screenTexts().contains("请确认是否要删除该设备"));
        tap(host, "确定");
        until(host, () -> host.current.get() instanceof FarmDetailActivity, 3000);
        // Deleting removes the pump from the server's device list.
        assertFalse(server.devices.contains(pump));
    }

    /**
     * Only children the list has laid out are scanned; rows without a number view are skipped, and
     * the test fails if no row matches.
     */
    private static View row(RecyclerView list, String displayNo) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = list.getChildAt(i).findViewById(R.id.tv_device_num);
            if (no != null && displayNo.contentEquals(no.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + displayNo);
    }

    /**
     * Add an IoT device: an empty name is refused; the number comes from its QR code, the unit from
     * the unit picker, and the server adds it with its type. A camera is added by serial and code.
     */
    @Test
    public void addingADeviceAndACamera() throws Exception {
        CloudServer.User user = server.addUser("add1", "123456", "", "添加用户");
        CloudServer.Farm farm = server.addFarm(user, "添加农场");
        CloudServer.Unit unit = server.addUnit(farm, "添加棚");
        server.addDevice(unit, 16, "16000000151", "已有设备");
        // The server knows number 17000000151 as hardware of type 17, and adds the device with
        // that type.
        server.hardware.put("17000000151", 17);
        Host host = home("add1", "已有设备");
        AddDeviceActivity add = (AddDeviceActivity) plusMenu(host, R.id.lin_menu2);
        // Fragment 0 of the add screen is the IoT device form and fragment 1 below the camera
        // form.
        AddNormalDeviceFragment normal = (AddNormalDeviceFragment) add.fragments.get(0);
        normal.btnSure.performClick();
        untilToast(host, "请输入设备名称！");
        normal.etName.setText("卷膜机");

        normal.getView().findViewById(R.id.iv_scan).performClick();
        ScanActivity scanner = (ScanActivity) until(host, () -> host.current.get() instanceof ScanActivity, 3000);
        // Finishing the scanner with this result returns to the add screen, which takes the number
        // from the URL's dvNum parameter, as the next check shows.
        scanner.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://farm.example/d?dvNum=17000000151"));
        scanner.finish();
        until(host, () -> host.current.get() instanceof AddDeviceActivity, 3000);
        assertEquals("17000000151", normal.etNum.getText().toString());

        normal.etUnit.performClick();
        untilShown(host, "添加棚");
        Steps.tapRow(host, "添加棚");
        // btn_sure confirms the unit picked in the picker popup.
        Steps.popupView(host, R.id.btn_sure).performClick();
        assertEquals("添加棚", normal.etUnit.getText().toString());
        normal.btnSure.performClick();
        // Adding the device goes back to the home; the new device is the last one the server
        // appended.
        until(host, () -> host.current.get() instanceof MainActivity, 3000);
        CloudServer.Device added = server.devices.get(server.devices.size() - 1);
        assertEquals("17000000151", added.displayNo);
        assertEquals("卷膜机", added.name);
        assertEquals(17, added.devType);
        assertEquals(unit.id, added.unitId);
        untilShown(host, "卷膜机");

        AddDeviceActivity again = (AddDeviceActivity) plusMenu(host, R.id.lin_menu2);
        // Tapping the tab shows the camera form.
        Steps.tapRow(host, "添加视频设备");
        AddVideoDeviceFragment video = (AddVideoDeviceFragment) again.fragments.get(1);
        video.etName.setText("门口");
        video.btnSure.performClick();
        // With a name but no number the camera form refuses with a toast.
        untilToast(host, "请输入设备编号");
        video.etNum.setText("F98765432");
        video.etCode.setText("ABCDEF");
        video.btnSure.performClick();
        until(host, () -> host.current.get() instanceof MainActivity, 3000);
        CloudServer.Video camera = server.videos.get(server.videos.size() - 1);
        assertEquals("F98765432", camera.serial);
        assertEquals("ABCDEF", camera.validateCode);
        // The camera is attached to the user's farm, not to a unit.
        assertEquals(farm.id, camera.farmId);
    }

    /** SIM cards: each unit's devices with their card; binding a card shows its flow, and top-up opens the card page. */
    @Test
    public void simCardsAreListedBoundAndToppedUp() throws Exception {
        CloudServer.User user = server.addUser("sim1", "123456", "", "网卡用户");
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "网卡农场"), "网卡棚");
        CloudServer.Device device = server.addDevice(unit, 16, "16000000161", "网卡设备");
        // The card holds 800 of remaining flow, which the list shows as 800.0MB.
        server.addSimCard("89860000000000000161", 1, 800, "2099-12-31");
        Host host = home("sim1", "网卡设备");
        CardDetailActivity cards = (CardDetailActivity) plusMenu(host, R.id.lin_menu6);
        untilShown(host, "网卡棚");
        Steps.tapRow(host, "网卡棚");
        // Opening the unit shows its devices with their numbers, each with a bind button while it
        // has no card.
        untilShown(host, "设备编号：16000000161");
        tap(host, "绑定");
        CardBindActivity bind = (CardBindActivity) until(host, () -> host.current.get() instanceof CardBindActivity, 3000);
        assertEquals("绑定网卡", bind.tvTitle.getText().toString());
        tap(host, "绑定");
        // An empty card number is refused with a toast.
        untilToast(host, "请输入网卡编号！");
        type(host, R.id.et_phone, "89860000000000000161");
        tap(host, "绑定");
        until(host, () -> host.current.get() instanceof CardDetailActivity, 3000);
        // The server sets the card on the device object this test holds.
        assertEquals("89860000000000000161", device.netCard);

        // Back on the list, it reloads the cards (collapsed), then its unit is opened again.
        until(host, () -> "89860000000000000161".equals(cards.cardList.get(0).getDevice().get(0).getNetCard()), 3000);
        // Gives the reloaded, collapsed list 100 ms to draw its rows before the unit is opened
        // again.
        host.run(100);
        Steps.tapRow(host, "网卡棚");
        untilShown(host, "网卡编号：89860000000000000161");
        assertTrue(host.screenTexts().containsAll(List.of("剩余流量：800.0MB", "有效期：2099-12-31", "修改")));
        tap(host, "充值");
        WebViewNetCardActivity page = (WebViewNetCardActivity) until(host,
                () -> host.current.get() instanceof WebViewNetCardActivity, 3000);
        // The top-up page gets the card number and shows the device's name as its title.
        assertEquals("89860000000000000161", page.cardNum);
        assertEquals("网卡设备", page.titleView.getText().toString());
    }
}
