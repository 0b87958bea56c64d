package com.dorbevia.device.fragment.base.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.newmap.camera.NewMapCameraActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import event2.GlobalState;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/** The live camera page from its route: renaming a channel renames it on the server. */
@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {

    static CloudServer server;
    static MqttBroker broker;
    static CloudServer.User user;
    static CloudServer.Farm farm;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        user.authCode = "session-1";
        farm = server.addFarm(user, "示例农场");
        server.setVideoAccount(farm, "ez-app-key", "ez-token", 31);
        server.addCamera(farm, "C200", "一号棚摄像头", "棚内东", "棚内西");
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    @Test
    public void renamingAChannelRenamesItOnTheServerAndInTheList() throws Exception {
        Host host = new Host();
        // The user allowed the microphone (voice talk) when the page asked before.
        host.grantPermissions();
        // The session the home screen leaves: the user's code, the farm and its camera account.
        MyApplication.authCode = user.authCode;
        MyApplication.farmId = farm.id;
        GlobalState.errorCode = 31;
        GlobalState.cachedText = "ez-app-key";
        GlobalState.cachedName = "ez-token";
        DeviceScreens.deviceRoutes("/device/NewMapCameraActivity", NewMapCameraActivity.class);
        ARouter.getInstance().build("/device/NewMapCameraActivity").withString("title", "视频监控")
                .withString("DeviceSerial", "C200").withInt("ChannelNo", 1).navigation();
        NewMapCameraActivity live = (NewMapCameraActivity) host.run(1500);
        assertTrue(host.screenTexts().contains("棚内东"));

        RecyclerView channels = live.findViewById(R.id.recyclerView);
        channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_head).performLongClick();
        host.run(100);
        DeviceScreens.shown(R.id.lin_u2).performClick();
        host.run(100);
        EditText name = DeviceScreens.shown(R.id.et_time);
        assertEquals("棚内东", name.getText().toString());
        name.setText("育苗区");
        DeviceScreens.shown(R.id.btn_sure).performClick();
        host.run(1500);

        assertEquals("育苗区", server.cameras.get(0).channels.get(0).name);
        assertTrue(host.screenTexts().containsAll(java.util.List.of("育苗区", "(toast) 操作成功")));
    }
}
