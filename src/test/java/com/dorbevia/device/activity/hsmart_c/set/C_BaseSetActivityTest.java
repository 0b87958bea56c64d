package com.dorbevia.device.activity.hsmart_c.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.hsmart_c.set.child.C_CLSetActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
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

/**
 * A CS16 controller's parameter pages opened by their route as a zone's card opens them, against
 * the device stand-in. The variant's screens ask on one request topic and listen on the type-16 or
 * the type-20 reply topic, so the controller answers on both (two stand-ins, one device number).
 */
@RunWith(RobolectricTestRunner.class)
public class C_BaseSetActivityTest {

    /**
     * Started once in servers() and shared by every test in the class, so its state outlives
     * single tests.
     */
    static CloudServer server;
    static MqttBroker broker;

    /**
     * Reply block for the request keyed {"Id":1}, used by the pageType 1 tests. Set.PARAM entries
     * 2, 5 and 7 ("东风口", "30", "南风口") back the settings editor's checks. Alarm's six strings back
     * the alarm editor, whose third entry "35" is the one the test replaces. Status supplies the
     * state page's 22.5°C, 开, 70% and 65%, and its first value is "1" where the page shows 时段2.
     * SENSOR's ListT offers the second temperature sensor that the config test picks.
     */
    static final String PARAM1 = "{\"Data\":{\"Id\":1,\"Zone\":0},\"Param\":{\"SENSOR\":{\"H\":\"1号湿度\",\"T\":\"1号温度\",\"ListH\":[\"1号湿度\",\"2号湿度\"],\"ListT\":[\"1号温度\",\"2号温度\"]},"
            + "\"Set\":{\"TIME\":[[\"1\",\"08:00\",\"50\",\"10\",\"20\"],[\"0\",\"12:00\",\"40\",\"10\",\"20\"],[\"0\",\"16:00\",\"30\",\"10\",\"20\"],[\"0\",\"20:00\",\"20\",\"10\",\"20\"]],"
            + "\"PARAM\":[\"1\",\"0\",\"东风口\",\"0\",\"西风口\",\"30\",\"1\",\"南风口\",\"2\",\"10\",\"20\"],\"TYPE\":[\"东风口\",\"西风口\",\"南风口\"]},"
            + "\"Alarm\":[\"1\",\"5\",\"35\",\"0\",\"20\",\"90\"],\"Status\":[\"1\",\"22.5\",\"关\",\"1\",\"开\",\"70\",\"65\",\"关\"]}}";

    DeviceStandIn device16;
    /**
     * Same device number on type 20; the settings-menu and heating-editor tests read their saved
     * block from here instead.
     */
    DeviceStandIn device20;
    /**
     * After each navigation or dialog, run(ms) is called and its result is cast to the expected
     * screen, so it is the test's way to get the activity now in front.
     */
    Host host;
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

    @Before
    public void controller() throws Exception {
        device16 = DeviceStandIn.connect(broker.url(), 16, "CS001").wholeMessages("getParamTopic");
        device20 = DeviceStandIn.connect(broker.url(), 20, "CS001").wholeMessages("getParamTopic");
        DeviceScreens.openDevice("farmer", 16, "CS001", 9, "一号CS16");
        host = new Host();
        service = DeviceScreens.mqttService();
    }

    @After
    public void end() throws Exception {
        service.destroy();
        device16.disconnect();
        device20.disconnect();
    }

    /** Both reply topics' stand-ins hold the block. */
    void put(String msgType, Object key, String data) {
        device16.put(msgType, key, data);
        device20.put(msgType, key, data);
    }

    /**
     * Opens the menu with zone 0 and the given pageType and title, as a zone card would. The tests
     * use pageType 1, 4, 7, 8, 9, 12 and 15, each paired with the matching param field they wait
     * on. host.run(300) gives the new activity, which callers cast to C_BaseSetActivity.
     */
    Activity openPage(int pageType, String title) throws Exception {
        ARouter.getInstance().build("/device/C_BaseSetActivity").withInt("pageType", pageType)
                .withString("title", title).withInt("zone", 0).navigation();
        return host.run(300);
    }

    /** A finger on the row showing this text: the tap goes to the row (the nearest clickable view). */
    static void tap(Activity activity, String text) {
        // find returns the TextView itself. The loop then climbs its parents until one is
        // clickable, because the click listener sits on the row layout, not on the label.
        android.view.View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = (android.view.View) view.getParent();
        }
        // Null here means either that no visible TextView shows the text or that none of its
        // ancestors is clickable; both fail the test with the same message.
        if (view == null) {
            throw new AssertionError("no row shows " + text);
        }
        view.performClick();
    }

    /**
     * Pre-order depth-first search for a TextView whose text equals the given string.
     * contentEquals compares characters, so a styled CharSequence still matches its plain text. A
     * view that is not VISIBLE is skipped together with its whole subtree, so labels on hidden
     * panels or collapsed rows are never found. The first hit in tree order wins, so when several
     * rows show the same text, the earliest one in the tree is returned. Null means no match.
     */
    static android.view.View find(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        // Only TextView subclasses (EditText and Button included) are compared; other views are
        // searched only through their children.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void statePageShowsTheZonesMeasuredValues() throws Exception {
        put("getParamTopic", "{\"Id\":1}", PARAM1);
        C_BaseSetActivity menu = (C_BaseSetActivity) openPage(1, "控制策略");
        assertTrue(DeviceScreens.waitFor(() -> menu.param1 != null, 10000));
        tap(menu, menu.getString(R.string.zt_));
        // The row tap starts a new activity; run(300) returns it, and the simple-name check
        // confirms which screen the zt_ row opens.
        Activity state = host.run(300);
        assertEquals("C_BaseStateActivity", state.getClass().getSimpleName());
        List<String> texts = DeviceScreens.texts(state.getWindow().getDecorView());
        // The list's toString is the failure message, so a missing label shows everything that was
        // on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("时段2", "温度测量值", "22.5°C", "加热状态", "开", "70%", "65%")));
    }

    @Test
    public void alarmEditorHoldsAnOutOfRangeLimitToTheRangeAndSendsTheBlockBack() throws Exception {
        put("getParamTopic", "{\"Id\":1}", PARAM1);
        C_BaseSetActivity menu = (C_BaseSetActivity) openPage(1, "控制策略");
        assertTrue(DeviceScreens.waitFor(() -> menu.param1 != null, 10000));
        tap(menu, menu.getString(R.string.bj));
        Activity alarm = host.run(300);
        assertEquals("C_BaseAlarmActivity", alarm.getClass().getSimpleName());
        android.view.View decor = alarm.getWindow().getDecorView();
        assertTrue(DeviceScreens.texts(decor).containsAll(List.of("温度报警", "5.0°C", "35.0°C", "湿度报警", "90.0%")));

        // The high temperature limit: 150 °C is past the unit's range and is held to its end.
        android.view.View item = find(decor, "温度报警");
        // Climbs to the RecyclerView's direct child so that the lin2 lookup below stays inside
        // this item, rather than finding the first lin2 anywhere on the screen.
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            item = (android.view.View) item.getParent();
        }
        // lin2 of the 温度报警 item opens the dialog for the high limit. The typed 150 comes back as
        // 100.0°C, so 100 is the top of that field's range.
        item.findViewById(R.id.lin2).performClick();
        host.run(100);
        EditText input = DeviceScreens.shown(R.id.et);
        input.setText("150");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        assertTrue(DeviceScreens.texts(decor).contains("100.0°C"));

        host.click(alarm.getString(R.string.qd));
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject held = device16.get("getParamTopic", "{\"Id\":1}").getAsJsonObject();
        // Only the third entry changes, from "35" to "100.0". The untouched entries keep their
        // original text ("5", not "5.0"), so the edited value alone takes the one-decimal form.
        assertEquals("[\"1\",\"5\",\"100.0\",\"0\",\"20\",\"90\"]", held.getAsJsonObject("Param").getAsJsonArray("Alarm").toString());
    }

    @Test
    public void sensorChoiceEditorSendsTheChosenSensorBack() throws Exception {
        put("getParamTopic", "{\"Id\":1}", PARAM1);
        C_BaseSetActivity menu = (C_BaseSetActivity) openPage(1, "控制策略");
        assertTrue(DeviceScreens.waitFor(() -> menu.param1 != null, 10000));
        // The pz row opens the sensor configuration, which shows SENSOR's current T and H choices.
        tap(menu, menu.getString(R.string.pz));
        Activity config = host.run(300);
        assertEquals("C_BaseDvConfigActivity", config.getClass().getSimpleName());
        android.view.View decor = config.getWindow().getDecorView();
        assertTrue(DeviceScreens.texts(decor).containsAll(List.of("1号温度", "1号湿度")));

        // The temperature sensor row: turned to the second sensor the controller offers.
        tap(config, "1号温度");
        host.run(100);
        // findType returns the first WheelView in tree order. Item 1 is the second entry of ListT,
        // "2号温度", and the picker's confirm button is found by its "submit" tag.
        com.contrarywind.view.WheelView wheel = (com.contrarywind.view.WheelView) findType(decor, com.contrarywind.view.WheelView.class);
        wheel.setCurrentItem(1);
        decor.findViewWithTag("submit").performClick();
        assertTrue(DeviceScreens.texts(decor).contains("2号温度"));

        host.click(config.getString(R.string.qd));
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject held = device16.get("getParamTopic", "{\"Id\":1}").getAsJsonObject();
        JsonObject sensor = held.getAsJsonObject("Param").getAsJsonObject("SENSOR");
        assertEquals("2号温度", sensor.get("T").getAsString());
        // H keeps its value: changing the temperature sensor leaves the humidity choice as it was.
        assertEquals("1号湿度", sensor.get("H").getAsString());
    }

    /**
     * Pre-order depth-first search for the first view that is an instance of the given class, null
     * if there is none. Unlike find it does not check visibility, so a hidden WheelView earlier in
     * the tree would be returned first.
     */
    static android.view.View findType(android.view.View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findType(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsMenuOpensTheEditorWhichSendsTheWholeBlockBack() throws Exception {
        put("getParamTopic", "{\"Id\":1}", PARAM1);
        C_BaseSetActivity menu = (C_BaseSetActivity) openPage(1, "控制策略");
        assertTrue(DeviceScreens.waitFor(() -> menu.param1 != null, 10000));
        // The menu shows its title and the four row labels 状态, 设置, 报警 and 配置 for pageType 1.
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("控制策略", "状态", "设置", "报警", "配置")));

        tap(menu, menu.getString(R.string.sz));
        C_CLSetActivity editor = (C_CLSetActivity) host.run(300);
        // tvCs1 and tvCs4 show PARAM entries 2 and 5 of the reply, "东风口" and "30".
        assertEquals("东风口", editor.tvCs1.getText().toString());
        assertEquals("30", editor.tvCs4.getText().toString());

        editor.linCs4.performClick();
        host.run(100);
        EditText input = DeviceScreens.shown(R.id.et);
        // The dialog opens filled with the row's current value.
        assertEquals("30", input.getText().toString());
        input.setText("45");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        // The accepted 45 is shown as 45.0, and the saved block below keeps that same one-decimal
        // text.
        assertEquals("45.0", editor.tvCs4.getText().toString());

        host.click(editor.getString(R.string.qd));
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        List<JsonObject> received = device20.received();
        JsonObject sent = received.get(received.size() - 1);
        assertEquals("modifyParamTopic", sent.get("MsgType").getAsString());
        assertEquals(1, sent.getAsJsonObject("Data").get("Id").getAsInt());
        JsonObject held = device20.get("getParamTopic", "{\"Id\":1}").getAsJsonObject();
        assertEquals("45.0", held.getAsJsonObject("Param").getAsJsonObject("Set").getAsJsonArray("PARAM").get(5).getAsString());
        // Entry 7 is checked to show that the save sends the whole PARAM array back with untouched
        // entries intact, not only the edited one.
        assertEquals("南风口", held.getAsJsonObject("Param").getAsJsonObject("Set").getAsJsonArray("PARAM").get(7).getAsString());
    }

    @Test
    public void customDevicesEditorRaisesShortTimesToTenSecondsAndSendsTheBlockBack() throws Exception {
        // Block for Id 12: two custom devices in Set.DEV, each with a name N and two times OT and
        // CT, which the editor shows with an S suffix, as in 30S and 40S.
        put("getParamTopic", "{\"Id\":12}", "{\"Data\":{\"Id\":12,\"Zone\":0},\"Param\":{"
                + "\"Set\":{\"DEV\":[{\"N\":\"卷帘A\",\"OT\":\"30\",\"CT\":\"40\"},{\"N\":\"卷帘B\",\"OT\":\"50\",\"CT\":\"60\"}]},"
                + "\"Status\":{\"DOU\":[{\"N\":\"卷帘A\",\"S\":\"0\",\"CP\":\"0\",\"RP\":\"0\"},{\"N\":\"卷帘B\",\"S\":\"0\",\"CP\":\"0\",\"RP\":\"0\"}],\"SIN\":[]}}}");
        // The zone's custom devices card opens this menu.
        C_BaseSetActivity menu = (C_BaseSetActivity) openPage(12, "自定义设备");
        assertTrue(DeviceScreens.waitFor(() -> menu.param12 != null, 10000));
        tap(menu, menu.getString(R.string.sz));
        com.dorbevia.device.activity.hsmart_c.set.child.C_ZDYSetActivity editor =
                (com.dorbevia.device.activity.hsmart_c.set.child.C_ZDYSetActivity) host.run(300);
        android.view.View decor = editor.getWindow().getDecorView();
        assertTrue(DeviceScreens.texts(decor).toString(), DeviceScreens.texts(decor).containsAll(List.of("卷帘A", "卷帘B", "30S", "40S")));

        // The second device's tab; its opening time of 5 s is raised to 10 s, its closing time kept.
        editor.tableBar.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv).performClick();
        host.run(100);
        assertTrue(DeviceScreens.texts(decor).toString(), DeviceScreens.texts(decor).containsAll(List.of("50S", "60S")));
        tap(editor, "50S");
        host.run(100);
        DeviceScreens.<EditText>shown(R.id.et).setText("5");
        // The typed 5 is raised to 10 when the dialog is accepted, as the 10S in the check below
        // shows.
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        tap(editor, "60S");
        host.run(100);
        DeviceScreens.<EditText>shown(R.id.et).setText("25");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        assertTrue(DeviceScreens.texts(decor).containsAll(List.of("10S", "25S")));

        host.click(editor.getString(R.string.qd));
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        com.google.gson.JsonArray dev = device16.get("getParamTopic", "{\"Id\":12}").getAsJsonObject()
                .getAsJsonObject("Param").getAsJsonObject("Set").getAsJsonArray("DEV");
        assertEquals("{\"CT\":\"40\",\"N\":\"卷帘A\",\"OT\":\"30\"}", dev.get(0).toString());
        // The expected keys come in the order CT, N, OT, not the N, OT, CT order of the block that
        // was put in. A Gson JsonObject prints keys in insertion order, so these checks also pin
        // the order in which the saved objects are built. Worked case: 卷帘B's OT goes from 50
        // through a typed 5 to "10", and its CT from 60 to "25". 卷帘A keeps "30" and "40".
        assertEquals("{\"CT\":\"25\",\"N\":\"卷帘B\",\"OT\":\"10\"}", dev.get(1).toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp")  // a screen tall enough for its three lists
    public void heatingEditorShowsTheSlotTheControllerIsInAndSendsTheChangedTemperatureBack() throws Exception {
        // Shared by slots 0, 2 and 3. Only slot 1 is enabled, starting at 10:00 with two heaters
        // whose start and stop temperatures are 15/20 and 14/19.
        String slot = "{\"EN\":\"0\",\"TM\":\"00:00\",\"DEV\":[[\"1号热风机\",\"10\",\"15\"],[\"2号热风机\",\"10\",\"15\"]]}";
        put("getParamTopic", "{\"Id\":7}", "{\"Data\":{\"Id\":7,\"Zone\":0},\"Param\":{\"Set\":{\"HOT\":\"30\",\"HCT\":\"60\",\"TIME\":[" + slot + ","
                + "{\"EN\":\"1\",\"TM\":\"10:00\",\"DEV\":[[\"1号热风机\",\"15\",\"20\"],[\"2号热风机\",\"14\",\"19\"]]}," + slot + "," + slot + "]},"
                + "\"Status\":{\"T\":1,\"HS\":\"0\",\"MT\":\"0\",\"DEV\":[]}}}");
        // The zone's heating card opens this menu.
        C_BaseSetActivity menu = (C_BaseSetActivity) openPage(7, "加热");
        assertTrue(DeviceScreens.waitFor(() -> menu.param7 != null, 10000));
        tap(menu, menu.getString(R.string.sz));
        com.dorbevia.device.activity.hsmart_c.set.base.C_BaseDvSetActivity editor =
                (com.dorbevia.device.activity.hsmart_c.set.base.C_BaseDvSetActivity) host.run(300);
        android.view.View decor = editor.getWindow().getDecorView();
        // The slot the controller is in (T 1, the second), its start time and first heater.
        assertEquals(1, editor.tableBar.choseIndex);
        assertTrue(DeviceScreens.texts(decor).toString(), DeviceScreens.texts(decor).containsAll(
                List.of("10:00", "1号热风机启动温度", "15°C", "20°C", "30S", "60S")));

        // The second heater's start temperature, and the shared pause time.
        editor.tableBar2.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv).performClick();
        host.run(100);
        tap(editor, "14°C");
        host.run(100);
        DeviceScreens.<EditText>shown(R.id.et).setText("12");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        tap(editor, "60S");
        host.run(100);
        DeviceScreens.<EditText>shown(R.id.et).setText("90");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        assertTrue(DeviceScreens.texts(decor).toString(), DeviceScreens.texts(decor).containsAll(List.of("2号热风机启动温度", "12.0°C", "90S")));

        host.click(editor.getString(R.string.qd));
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject set = device20.get("getParamTopic", "{\"Id\":7}").getAsJsonObject().getAsJsonObject("Param").getAsJsonObject("Set");
        // Only the second heater's start temperature changes, from "14" to "12.0". The first
        // heater and the stop temperature "19" are sent back unchanged.
        assertEquals("[[\"1号热风机\",\"15\",\"20\"],[\"2号热风机\",\"12.0\",\"19\"]]",
                set.getAsJsonArray("TIME").get(1).getAsJsonObject().getAsJsonArray("DEV").toString());
        // HCT goes back as "90" with no decimal, unlike the temperature, and HOT stays "30".
        assertEquals("90", set.get("HCT").getAsString());
        assertEquals("30", set.get("HOT").getAsString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")  // a screen tall enough for both lists
    public void mistEditorShowsTheControllersStageAndSendsTheChangedTimesBack() throws Exception {
        // An eight-field mist stage used for stages 0, 1, 3 and 4. The third stage is the enabled
        // one: 09:00, 20, 300, 0, 85 and 30.
        String stage = "[\"0\",\"0\",\"00:00\",\"10\",\"600\",\"0\",\"80\",\"25\"]";
        put("getParamTopic", "{\"Id\":8}", "{\"Data\":{\"Id\":8,\"Zone\":0},\"Param\":{\"Set\":{\"FT\":\"60\",\"LL\":\"10\",\"HL\":\"50\",\"TIME\":["
                + stage + "," + stage + ",[\"1\",\"0\",\"09:00\",\"20\",\"300\",\"0\",\"85\",\"30\"]," + stage + "," + stage + "]},"
                + "\"Status\":{\"T\":2,\"FT\":\"0\",\"MH\":\"0\",\"DEV\":[]}}}");
        // The zone's mist card opens this menu.
        C_BaseSetActivity menu = (C_BaseSetActivity) openPage(8, "迷雾");
        assertTrue(DeviceScreens.waitFor(() -> menu.param8 != null, 10000));
        tap(menu, menu.getString(R.string.sz));
        com.dorbevia.device.activity.hsmart_c.set.base.C_BaseParamSetActivity editor =
                (com.dorbevia.device.activity.hsmart_c.set.base.C_BaseParamSetActivity) host.run(300);
        android.view.View decor = editor.getWindow().getDecorView();
        // The stage the controller is in (T 2, the third) and the settings shared by all stages.
        assertEquals(2, editor.tableBar.choseIndex);
        assertTrue(DeviceScreens.texts(decor).toString(), DeviceScreens.texts(decor).containsAll(
                List.of("是", "09:00", "20S", "300S", "85%", "30°C", "60S", "10klux", "50klux")));

        // With the third stage shown, the first 20S in tree order is that stage's fourth field;
        // the saved array below changes exactly that entry.
        tap(editor, "20S");
        host.run(100);
        DeviceScreens.<EditText>shown(R.id.et).setText("25");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        tap(editor, "10klux");
        host.run(100);
        DeviceScreens.<EditText>shown(R.id.et).setText("12");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        assertTrue(DeviceScreens.texts(decor).toString(), DeviceScreens.texts(decor).containsAll(List.of("25S", "12klux")));

        host.click(editor.getString(R.string.qd));
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject set = device16.get("getParamTopic", "{\"Id\":8}").getAsJsonObject().getAsJsonObject("Param").getAsJsonObject("Set");
        assertEquals("[\"1\",\"0\",\"09:00\",\"25\",\"300\",\"0\",\"85\",\"30\"]", set.getAsJsonArray("TIME").get(2).toString());
        // Stage 1 comes back equal to the original string, so the save leaves the other stages as
        // they were.
        assertEquals(stage, set.getAsJsonArray("TIME").get(1).toString());
        assertEquals("12", set.get("LL").getAsString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")  // a screen tall enough for the slot's rows
    public void ventEditorShowsTheRowsOfTheSlotsCoolingLevelAndSendsTheChangedSlotBack() throws Exception {
        // An unused slot. Each PARAM holds a level, then a no-cooling temperature, then six
        // temperature and position pairs. The first slot's pairs are 28/40, 30/60, 32/80, 34/90
        // and 36/100, after 25 and 10.
        String off = "{\"EN\":\"0\",\"TM\":\"00:00\",\"PARAM\":[\"0\",\"20\",\"0\",\"0\",\"0\",\"0\",\"0\",\"0\",\"0\",\"0\",\"0\",\"0\",\"0\"]}";
        put("getParamTopic", "{\"Id\":4}", "{\"Data\":{\"Id\":4,\"Zone\":0},\"Param\":{\"Set\":{\"TIME\":["
                + "{\"EN\":\"1\",\"TM\":\"06:00\",\"PARAM\":[\"1\",\"25\",\"10\",\"28\",\"40\",\"30\",\"60\",\"32\",\"80\",\"34\",\"90\",\"36\",\"100\"]},"
                + off + "," + off + "," + off + "]},\"H_Set\":{\"PARAM\":[]},\"Status\":{\"T\":0,\"CS\":\"0\",\"MT\":\"0\",\"DEV\":[]}}}");
        // The zone's vent card opens this menu.
        C_BaseSetActivity menu = (C_BaseSetActivity) openPage(4, "放风窗");
        assertTrue(DeviceScreens.waitFor(() -> menu.param4 != null, 10000));
        tap(menu, menu.getString(R.string.sz));
        com.dorbevia.device.activity.hsmart_c.set.child.C_KCSetActivity editor =
                (com.dorbevia.device.activity.hsmart_c.set.child.C_KCSetActivity) host.run(300);
        android.view.View decor = editor.getWindow().getDecorView();
        // Level 1: the rows up to level 1 show, the higher levels' do not.
        List<String> shown = DeviceScreens.texts(decor);
        // At level 1 the screen shows 25°C/10% and 28°C/40% but not 30°C. Level 2 below adds
        // 30°C/60%, so each level brings in one more pair.
        assertTrue(shown.toString(), shown.containsAll(List.of("06:00", "1级", "25°C", "10%", "28°C", "40%")) && !shown.contains("30°C"));

        // Level 2 on the picker brings its rows in; the no-cooling temperature is changed.
        tap(editor, "1级");
        host.run(100);
        ((com.contrarywind.view.WheelView) findType(decor, com.contrarywind.view.WheelView.class)).setCurrentItem(2);
        decor.findViewWithTag("submit").performClick();
        host.run(100);
        assertTrue(DeviceScreens.texts(decor).toString(), DeviceScreens.texts(decor).containsAll(List.of("2级", "30°C", "60%")));
        tap(editor, "25°C");
        host.run(100);
        DeviceScreens.<EditText>shown(R.id.et).setText("26");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();

        host.click(editor.getString(R.string.qd));
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject set = device16.get("getParamTopic", "{\"Id\":4}").getAsJsonObject().getAsJsonObject("Param").getAsJsonObject("Set");
        // Index 0 holds the new level "2", and the no-cooling temperature 25 becomes "26.0". The
        // pairs after it are sent back unchanged.
        assertEquals("[\"2\",\"26.0\",\"10\",\"28\",\"40\",\"30\",\"60\",\"32\",\"80\",\"34\",\"90\",\"36\",\"100\"]",
                set.getAsJsonArray("TIME").get(0).getAsJsonObject().getAsJsonArray("PARAM").toString());
    }

    @Test
    public void customProgramEditorShowsEachProgramAndSendsTheChangedConditionAndForcedDeviceBack() throws Exception {
        StringBuilder sta = new StringBuilder(), force = new StringBuilder(), tim = new StringBuilder();
        // Builds six programs that differ only by i. Worked case for i = 1: STA[3] is "31" and the
        // first forced device is ["卷帘1","41"]. Every program gets the same TIM row.
        for (int i = 0; i < 6; i++) {
            String sep = i == 0 ? "" : ",";
            sta.append(sep).append("[\"室内湿度\",\"0\",\"室内温度\",\"3" + i + "\",\"0\",\"室内温度\",\"1\",\"室内湿度\",\"20\"]");
            force.append(sep).append("[[\"卷帘" + i + "\",\"4" + i + "\"],[\"无\",\"0\"],[\"无\",\"0\"],[\"无\",\"0\"]]");
            tim.append(sep).append("[\"1\",\"08:00\",\"18:00\",\"60\",\"30\"]");
        }
        put("getParamTopic", "{\"Id\":15}", "{\"Data\":{\"Id\":15,\"Zone\":0},\"Param\":{\"Status\":[],\"Set\":{"
                + "\"TYPE\":[\"无\",\"室内温度\",\"室外温度\",\"土壤温度\",\"室内湿度\"],\"DEV\":[\"卷帘0\",\"卷帘1\"],"
                + "\"STA\":[" + sta + "],\"FORCE\":[" + force + "],\"TIM\":[" + tim + "]}}}");
        // The zone's custom program card opens this menu.
        C_BaseSetActivity menu = (C_BaseSetActivity) openPage(15, "自定义程序");
        assertTrue(DeviceScreens.waitFor(() -> menu.param15 != null, 10000));
        tap(menu, menu.getString(R.string.sz));
        com.dorbevia.device.activity.hsmart_c.set.child.C_ZDYCXBaseSetActivity editor =
                (com.dorbevia.device.activity.hsmart_c.set.child.C_ZDYCXBaseSetActivity) host.run(300);
        // Program 0 shows its forced device 卷帘0 at 40%, and tvV1 shows STA[3], "30".
        assertEquals("卷帘0", editor.tvSbT1.getText().toString());
        assertEquals("40%", editor.tvSbV1.getText().toString());
        assertEquals("30", editor.tvV1.getText().toString());

        // The second program's tab: its forced device at 75 %, its first comparison the third kind.
        editor.tableBar.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv).performClick();
        host.run(100);
        assertEquals("卷帘1", editor.tvSbT1.getText().toString());
        assertEquals("41%", editor.tvSbV1.getText().toString());
        editor.findViewById(R.id.linSbV1).performClick();
        host.run(100);
        DeviceScreens.<EditText>shown(R.id.et).setText("75");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        assertEquals("75%", editor.tvSbV1.getText().toString());
        // linC1 opens a wheel for the first comparison. Item 2 puts c1Names[2] on screen and "2"
        // into STA entry 1.
        editor.findViewById(R.id.linC1).performClick();
        host.run(100);
        android.view.View decor = editor.getWindow().getDecorView();
        ((com.contrarywind.view.WheelView) findType(decor, com.contrarywind.view.WheelView.class)).setCurrentItem(2);
        decor.findViewWithTag("submit").performClick();
        host.run(100);
        assertEquals(editor.c1Names[2], editor.tvC1.getText().toString());
        // Its value, in the unit of the condition's type (室内湿度: %).
        editor.findViewById(R.id.linV1).performClick();
        host.run(100);
        assertEquals("%", DeviceScreens.<android.widget.TextView>shown(R.id.tv_unity).getText().toString());
        DeviceScreens.<EditText>shown(R.id.et).setText("65");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        // The value goes back as typed, "65", without a decimal.
        assertEquals("65", editor.tvV1.getText().toString());

        host.click(editor.getString(R.string.qd));
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject set = device16.get("getParamTopic", "{\"Id\":15}").getAsJsonObject().getAsJsonObject("Param").getAsJsonObject("Set");
        assertEquals("[\"室内湿度\",\"2\",\"室内温度\",\"65\",\"0\",\"室内温度\",\"1\",\"室内湿度\",\"20\"]", set.getAsJsonArray("STA").get(1).toString());
        assertEquals("[\"卷帘1\",\"75\"]", set.getAsJsonArray("FORCE").get(1).getAsJsonArray().get(0).toString());
        // Program 0's forced device still holds "40", so editing the second program does not touch
        // the first.
        assertEquals("[\"卷帘0\",\"40\"]", set.getAsJsonArray("FORCE").get(0).getAsJsonArray().get(0).toString());
    }

    @Test
    public void customProgramEditorTemperatureRowsDoNotCrashOnAReplyWithoutWeatherRows() throws Exception {
        // HC_GetParamId15 reads TYPE, DEV, STA, FORCE and TIM: no weather rows for the six temperature rows.
        put("getParamTopic", "{\"Id\":15}", "{\"Data\":{\"Id\":15,\"Zone\":0},\"Param\":{\"Status\":[],\"Set\":{"
                + "\"TYPE\":[\"无\",\"室内温度\",\"室外温度\",\"土壤温度\",\"室内湿度\"],\"DEV\":[\"卷帘0\"],"
                + "\"STA\":[[\"室内湿度\",\"0\",\"室内温度\",\"30\",\"0\",\"室内温度\",\"1\",\"室内湿度\",\"20\"]],"
                + "\"FORCE\":[[[\"卷帘0\",\"40\"],[\"无\",\"0\"],[\"无\",\"0\"],[\"无\",\"0\"]]],"
                + "\"TIM\":[[\"1\",\"08:00\",\"18:00\",\"60\",\"30\"]]}}}");
        C_BaseSetActivity menu = (C_BaseSetActivity) openPage(15, "自定义程序");
        assertTrue(DeviceScreens.waitFor(() -> menu.param15 != null, 10000));
        tap(menu, menu.getString(R.string.sz));
        com.dorbevia.device.activity.hsmart_c.set.child.C_ZDYCXBaseSetActivity editor =
                (com.dorbevia.device.activity.hsmart_c.set.child.C_ZDYCXBaseSetActivity) host.run(300);
        assertEquals("40%", editor.tvSbV1.getText().toString());
        // Each weather row is clicked, with the looper run after each click. An exception in a
        // click listener would propagate out of performClick and fail the test at that row.
        for (int id : new int[]{R.id.linWdT1, R.id.linWdC1, R.id.linWdV1, R.id.linWdT2, R.id.linWdC2, R.id.linWdV2}) {
            editor.findViewById(id).performClick();
            host.run(100);
        }
        // The screen is still open after the six clicks, and the first program's value is
        // unchanged.
        assertTrue(!editor.isFinishing());
        assertEquals("30", editor.tvV1.getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")  // a screen tall enough for the panels' rows
    public void ventAdvancedSettingsEditBothPanelsAndSendTheBlockBack() throws Exception {
        // H_Set holds an eight-entry PARAM array for the window panel, plus named fields for the
        // 其他 panel. Some of those fields are numbers or a boolean rather than strings.
        put("getParamTopic", "{\"Id\":4}", "{\"Data\":{\"Id\":4,\"Zone\":0},\"Param\":{\"Set\":{\"TIME\":[]},"
                + "\"H_Set\":{\"PARAM\":[\"20\",\"80\",\"5\",\"30\",\"10\",\"8\",\"30\",\"40\"],\"HLT\":\"5\",\"LLT\":\"3\",\"HLV\":\"50\","
                + "\"LLV\":\"10\",\"HWD\":10,\"FD\":5,\"RS\":true,\"SC\":3,\"ST\":20,\"SP\":50},\"Status\":{\"T\":0,\"CS\":\"0\",\"MT\":\"0\",\"DEV\":[]}}}");
        C_BaseSetActivity menu = (C_BaseSetActivity) openPage(4, "放风窗");
        assertTrue(DeviceScreens.waitFor(() -> menu.param4 != null, 10000));
        // The gjsz row opens the same C_KCSetActivity class as the settings row, here showing the
        // H_Set panels.
        tap(menu, menu.getString(R.string.gjsz));
        com.dorbevia.device.activity.hsmart_c.set.child.C_KCSetActivity editor =
                (com.dorbevia.device.activity.hsmart_c.set.child.C_KCSetActivity) host.run(300);
        android.view.View decor = editor.getWindow().getDecorView();
        // The window panel: H_Set's PARAM in order.
        assertTrue(DeviceScreens.texts(decor).toString(), DeviceScreens.texts(decor).containsAll(
                List.of("室外低温时除湿位置", "20%", "最大风速开窗位置", "30%", "降雨时最大位置", "40%")));
        // PARAM holds "30" twice, at entries 3 and 6. The saved array below shows entry 6 changed
        // to 35, so the first 30% in tree order is that row.
        tap(editor, "30%");
        host.run(100);
        DeviceScreens.<EditText>shown(R.id.et).setText("35");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        assertTrue(DeviceScreens.texts(decor).contains("35%"));

        // The other panel: H_Set's own fields.
        tap(editor, "其他");
        host.run(100);
        assertTrue(DeviceScreens.texts(decor).toString(), DeviceScreens.texts(decor).containsAll(List.of("高光照时霜冻温度", "5°C", "3次", "50%")));
        tap(editor, "3次");
        host.run(100);
        DeviceScreens.<EditText>shown(R.id.et).setText("4");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();

        // Confirm is tapped here by its 确定 label, not through host.click with the qd string.
        tap(editor, "确定");
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject held = device16.get("getParamTopic", "{\"Id\":4}").getAsJsonObject().getAsJsonObject("Param").getAsJsonObject("H_Set");
        assertEquals("[\"20\",\"80\",\"5\",\"30\",\"10\",\"8\",\"35\",\"40\"]", held.getAsJsonArray("PARAM").toString());
        // SC was put in as the number 3. getAsInt reads it whether it comes back as a number or as
        // a string, so only the value 4 is checked.
        assertEquals(4, held.get("SC").getAsInt());
        assertEquals(50, held.get("SP").getAsInt());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")  // a screen tall enough for both lists
    public void fanEditorHoldsARunTimePastItsRangeAndSendsTheModeAndSlotBack() throws Exception {
        // An unused slot. EN is a boolean here, and each slot's PARAM is a list of T/V objects;
        // the second slot is enabled at 10:00 with V "40".
        String off = "{\"EN\":false,\"TM\":\"00:00\",\"PARAM\":[{\"T\":13,\"V\":\"0\"}]}";
        put("getParamTopic", "{\"Id\":9}", "{\"Data\":{\"Id\":9,\"Zone\":0},\"Param\":{\"Set\":{\"FS\":\"0\",\"HS\":\"1\",\"RT\":\"120\",\"PT\":\"60\","
                + "\"TIME\":[" + off + ",{\"EN\":true,\"TM\":\"10:00\",\"PARAM\":[{\"T\":13,\"V\":\"40\"}]}," + off + "," + off + "]},"
                + "\"Status\":{\"T1\":1,\"CH\":\"0\",\"MH\":\"0\"}}}");
        // The zone's circulation fan card opens this menu.
        C_BaseSetActivity menu = (C_BaseSetActivity) openPage(9, "循环风机");
        assertTrue(DeviceScreens.waitFor(() -> menu.param9 != null, 10000));
        tap(menu, menu.getString(R.string.sz));
        com.dorbevia.device.activity.hsmart_c.set.base.C_BaseParamSetActivity editor =
                (com.dorbevia.device.activity.hsmart_c.set.base.C_BaseParamSetActivity) host.run(300);
        android.view.View decor = editor.getWindow().getDecorView();
        // The slot the controller is in (T1 1, the second) and the fan's settings.
        assertEquals(1, editor.tableBar.choseIndex);
        assertTrue(DeviceScreens.texts(decor).toString(), DeviceScreens.texts(decor).containsAll(
                List.of("10:00", "40%", "自动档", "打开度", "120S", "60S")));

        // The run time: 5000 s is past 0-1000 and is held to 1000.
        tap(editor, "120S");
        host.run(100);
        DeviceScreens.<EditText>shown(R.id.et).setText("5000");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        assertTrue(DeviceScreens.texts(decor).contains("1000S"));
        // The mist mode turned to 关闭度 on the picker; the slot's humidity set to 55 %.
        tap(editor, "自动档");
        host.run(100);
        ((com.contrarywind.view.WheelView) findType(decor, com.contrarywind.view.WheelView.class)).setCurrentItem(2);
        decor.findViewWithTag("submit").performClick();
        tap(editor, "40%");
        host.run(100);
        DeviceScreens.<EditText>shown(R.id.et).setText("55");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        assertTrue(DeviceScreens.texts(decor).toString(), DeviceScreens.texts(decor).containsAll(List.of("关闭度", "55%")));

        host.click(editor.getString(R.string.qd));
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject set = device16.get("getParamTopic", "{\"Id\":9}").getAsJsonObject().getAsJsonObject("Param").getAsJsonObject("Set");
        assertEquals("2", set.get("FS").getAsString());
        assertEquals("1", set.get("HS").getAsString());
        // RT is saved as the held value "1000", not the typed 5000.
        assertEquals("1000", set.get("RT").getAsString());
        // The humidity of slot 1 is changed inside its first T/V object, from "40" to "55".
        assertEquals("55", set.getAsJsonArray("TIME").get(1).getAsJsonObject().getAsJsonArray("PARAM").get(0).getAsJsonObject().get("V").getAsString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp")  // a screen tall enough for both lists
    public void heatingStateShowsTheSlotTheMeasuredValueAndEachHeatersState() throws Exception {
        put("getParamTopic", "{\"Id\":7}", "{\"Data\":{\"Id\":7,\"Zone\":0},\"Param\":{\"Set\":{\"HOT\":\"30\",\"HCT\":\"60\",\"TIME\":[]},"
                + "\"Status\":{\"T\":1,\"MT\":\"21.5\",\"HS\":\"加热中\",\"DEV\":[{\"N\":\"1号热风机\",\"O\":\"30\",\"C\":\"0\",\"S\":\"开\"},"
                + "{\"N\":\"2号热风机\",\"O\":\"0\",\"C\":\"120\",\"S\":\"关\"}]}}}");
        C_BaseSetActivity menu = (C_BaseSetActivity) openPage(7, "加热");
        assertTrue(DeviceScreens.waitFor(() -> menu.param7 != null, 10000));
        tap(menu, menu.getString(R.string.zt_));
        com.dorbevia.device.activity.hsmart_c.set.base.C_BaseDvStateActivity state =
                (com.dorbevia.device.activity.hsmart_c.set.base.C_BaseDvStateActivity) host.run(300);
        android.view.View decor = state.getWindow().getDecorView();
        // The state page fills in after it opens, so the test waits up to 5 s. Status T 1 shows as
        // 时段2, MT "21.5" as 21.5°C, and HS is shown as given. The first heater's O and C appear as
        // 30S and 0S.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(decor).containsAll(
                List.of("时段2", "21.5°C", "加热中", "1号热风机", "2号热风机", "30S", "0S", "开")), 5000));

        // The second heater's tab: it is held (O 0) and pauses 120 s.
        state.tableBar.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv).performClick();
        host.run(100);
        assertTrue(DeviceScreens.texts(decor).toString(), DeviceScreens.texts(decor).containsAll(
                List.of(state.getString(R.string.ck), "120S", "关")));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp")  // a screen tall enough for both lists
    public void heatingStateOnTheSecondHeaterOutlivesALaterReplyListingOneHeater() throws Exception {
        put("getParamTopic", "{\"Id\":7}", "{\"Data\":{\"Id\":7,\"Zone\":0},\"Param\":{\"Set\":{\"HOT\":\"30\",\"HCT\":\"60\",\"TIME\":[]},"
                + "\"Status\":{\"T\":1,\"MT\":\"21.5\",\"HS\":\"加热中\",\"DEV\":[{\"N\":\"1号热风机\",\"O\":\"30\",\"C\":\"0\",\"S\":\"开\"},"
                + "{\"N\":\"2号热风机\",\"O\":\"0\",\"C\":\"120\",\"S\":\"关\"}]}}}");
        C_BaseSetActivity menu = (C_BaseSetActivity) openPage(7, "加热");
        assertTrue(DeviceScreens.waitFor(() -> menu.param7 != null, 10000));
        tap(menu, menu.getString(R.string.zt_));
        com.dorbevia.device.activity.hsmart_c.set.base.C_BaseDvStateActivity state =
                (com.dorbevia.device.activity.hsmart_c.set.base.C_BaseDvStateActivity) host.run(300);
        android.view.View decor = state.getWindow().getDecorView();
        // Tab 1 is chosen before the new reply arrives, so the one-heater reply meets a page
        // showing an index that the new list does not have.
        state.tableBar.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv).performClick();
        host.run(100);
        assertTrue(DeviceScreens.texts(decor).contains("120S"));

        // The controller now lists one heater; the 5 s poll brings that reply while tab 2 is shown.
        put("getParamTopic", "{\"Id\":7}", "{\"Data\":{\"Id\":7,\"Zone\":0},\"Param\":{\"Set\":{\"HOT\":\"30\",\"HCT\":\"60\",\"TIME\":[]},"
                + "\"Status\":{\"T\":1,\"MT\":\"22.0\",\"HS\":\"加热中\",\"DEV\":[{\"N\":\"1号热风机\",\"O\":\"30\",\"C\":\"0\",\"S\":\"开\"}]}}}");
        // The 8 s wait is longer than the 5 s poll the comment above names, so at least one new
        // request should have gone out. 22.0°C shows that the new block has been taken in.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(decor).contains("22.0°C"), 8000));
        // After the new reply the second heater's 120S is no longer on screen, and the activity is
        // not finishing.
        assertTrue(DeviceScreens.texts(decor).toString(), !DeviceScreens.texts(decor).contains("120S"));
        assertTrue(!state.isFinishing());
    }
}
