/*
 * Opens the vehicle screen through its ARouter route after setting MyApplication.deviceName, then
 * lets the Host run for a set time and takes the activity it returns. The first test checks the
 * name, the tab and menu texts, and the gauge text in the first fragment. It then moves to the
 * fourth tab and clicks an entry that opens a shared page carrying a type and title. The second
 * posts a connect and then a drop on the "ServiceState" event tag and checks the warning label
 * afterwards.
 */
package com.dorbevia.device.activity.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.activity.cq.CQBaseFragmentActivity;
import com.dorbevia.device.fragment.car.CarStateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.util.List;

import event2.ApiResult;
import stub.start.Host;

/**
 * The field vehicle's screen: its four tabs, the state gauge running its program, and the menu
 * opening the shared sub-pages by type (here the system information page).
 */
@RunWith(RobolectricTestRunner.class)
public class CarMainTest {

    @Test
    public void vehicleScreenShowsItsTabsAndGaugeAndItsMenuOpensTheSubPages() throws Exception {
        Host host = new Host();
        // Set before navigating because the screen-text check below expects this name to appear.
        MyApplication.deviceName = "一号车";
        ARouter.getInstance().build("/device/CarMainActivity").navigation(host.app);
        CarMainActivity main = (CarMainActivity) host.run(1500);

        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("一号车", "控制状态", "灌溉程序", "区段设置", "菜单")));
        CarStateFragment state = (CarStateFragment) main.fragments.get(0);
        assertEquals("程序2->阶段1", state.clockView2.bottomText);

        // Index 3 is the fourth tab, the "菜单" menu, where the "系统信息" entry is clicked.
        main.viewPager.setCurrentItem(3);
        host.run(300);
        host.click("系统信息");
        CQBaseFragmentActivity page = (CQBaseFragmentActivity) host.run(500);
        assertEquals(5, page.type);
        assertEquals("系统信息", page.title);
    }

    @Test
    public void aDropSoonAfterTheConnectKeepsItsWarningShown() throws Exception {
        Host host = new Host();
        MyApplication.deviceName = "一号车";
        ARouter.getInstance().build("/device/CarMainActivity").navigation(host.app);
        CarMainActivity main = (CarMainActivity) host.run(1500);

        // The service connects, and a second later the link drops again.
        EventBus.getDefault().post(new ApiResult(2, "连接MQTT服务器,成功!"), "ServiceState");
        host.run(1000);
        EventBus.getDefault().post(new ApiResult(0, "连接MQTT服务器失败!"), "ServiceState");
        // The drop is posted one second after the connect. After three more seconds the label must
        // still be visible and must show the failure text, not the earlier success text.
        host.run(3000);
        assertEquals(View.VISIBLE, main.tvTips.getVisibility());
        assertEquals("连接MQTT服务器失败!", main.tvTips.getText().toString());
    }
}
