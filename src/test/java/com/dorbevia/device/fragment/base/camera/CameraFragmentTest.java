/*
 * Opens NewMapCameraActivity through its ARouter route for camera C200, channel 1, after putting
 * the session into static fields of MyApplication and GlobalState. The server, started once for
 * the class, holds the farm's video account and C200 with two channels; the tests share it, so a
 * renamed channel, an uploaded cover or the channel-less camera C400 stay there for any test that
 * runs later. The tests drive the page through its views, its CameraFragment (found by the tag
 * cameraFragment) and Robolectric's shadows, then read back the server's records and the SDK's PTZ
 * history.
 */
package com.dorbevia.device.fragment.base.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.videogo.openapi.EZOpenSDK;

import java.io.File;
import java.io.FileOutputStream;


import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.base.BaseFragmentActivityNew;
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
        // The 31 here is the same value each test puts into GlobalState.smId.
        server.setVideoAccount(farm, "ez-app-key", "ez-token", 31);
        // C200 gets two channels in this order; the second one's cover is stored below as
        // cover/C200_2.jpg, so it is channel number 2.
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
        GlobalState.smId = 31;
        GlobalState.appKey = "ez-app-key";
        GlobalState.accessToken = "ez-token";
        // The page's route must be registered before navigating, or ARouter has nothing to open.
        DeviceScreens.deviceRoutes("/device/NewMapCameraActivity", NewMapCameraActivity.class);
        ARouter.getInstance().build("/device/NewMapCameraActivity").withString("title", "视频监控")
                .withString("DeviceSerial", "C200").withInt("ChannelNo", 1).navigation();
        // host.run returns the activity on top once 1500 ms of tasks have run, enough for the
        // channel list to arrive from the server.
        NewMapCameraActivity live = (NewMapCameraActivity) host.run(1500);
        assertTrue(host.screenTexts().contains("棚内东"));

        RecyclerView channels = live.findViewById(R.id.recyclerView);
        // A long press on the first channel's head image opens that channel's action pop-up;
        // lin_u2 in it is the rename entry.
        channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_head).performLongClick();
        host.run(100);
        DeviceScreens.shown(R.id.lin_u2).performClick();
        host.run(100);
        EditText name = DeviceScreens.shown(R.id.et_time);
        // The rename field starts out holding the channel's current name.
        assertEquals("棚内东", name.getText().toString());
        name.setText("育苗区");
        DeviceScreens.shown(R.id.btn_sure).performClick();
        // Gives the rename request time to reach the server and the list time to refresh before
        // both are checked.
        host.run(1500);

        // cameras.get(0) is C200, the first camera added; C400, if the third test already ran,
        // comes after it.
        assertEquals("育苗区", server.cameras.get(0).channels.get(0).name);
        assertTrue(host.screenTexts().containsAll(java.util.List.of("育苗区", "(toast) 操作成功")));
    }

    @Test
    public void swipesSteerTheCameraInOrderACoverIsUploadedPlaybackOpensAndFullScreenTurns() throws Exception {
        Host host = new Host();
        host.grantPermissions();
        MyApplication.authCode = user.authCode;
        MyApplication.farmId = farm.id;
        GlobalState.smId = 31;
        GlobalState.appKey = "ez-app-key";
        GlobalState.accessToken = "ez-token";
        DeviceScreens.deviceRoutes("/device/NewMapCameraActivity", NewMapCameraActivity.class);
        ARouter.getInstance().build("/device/NewMapCameraActivity").withString("title", "视频监控")
                .withString("DeviceSerial", "C200").withInt("ChannelNo", 1).navigation();
        NewMapCameraActivity live = (NewMapCameraActivity) host.run(1500);
        // The fragment is looked up by the tag the activity gives it, so its surface view and
        // fields can be driven directly.
        CameraFragment camera = (CameraFragment) live.getSupportFragmentManager().findFragmentByTag("cameraFragment");

        // A swipe to the right turns the camera right until the finger lifts.
        long t = android.os.SystemClock.uptimeMillis();
        // The finger moves 160 px right and 10 px down, so the horizontal move wins and the
        // command is Right; START goes out while the finger is down and STOP when it lifts, one
        // history entry each.
        camera.surfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        camera.surfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 260, 310, 0));
        // These waits' results are not asserted on their own; the equality below checks both
        // entries and their order.
        DeviceScreens.waitFor(() -> EZOpenSDK.getInstance().getPtzHistory().size() == 1, 2000);
        camera.surfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 260, 310, 0));
        DeviceScreens.waitFor(() -> EZOpenSDK.getInstance().getPtzHistory().size() == 2, 2000);
        assertEquals(java.util.List.of("C200/1 EZPTZCommandRight EZPTZActionSTART 1", "C200/1 EZPTZCommandRight EZPTZActionSTOP 1"),
                EZOpenSDK.getInstance().getPtzHistory());

        // A new cover for the second channel, picked from the gallery.
        RecyclerView channels = live.findViewById(R.id.recyclerView);
        // Position 1 is the second channel, so the cover picked below belongs to channel 2.
        channels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_head).performLongClick();
        host.run(100);
        // lin_u1 in the pop-up starts the gallery picker; the intent it started is read next so
        // the result below can answer it.
        DeviceScreens.shown(R.id.lin_u1).performClick();
        // The gallery is the user's: the picture comes back as the gallery returns it.
        Intent gallery = shadowOf(host.app).getNextStartedActivity();
        File picture = new File(live.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 PNG written to the cache gives the page a real file to read and upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setCompressed(true);
        picked.setCompressPath(picture.getPath());
        // PictureSelector.putIntentResult packs the picked list into a result Intent, and
        // receiveResult hands it to the activity as the RESULT_OK answer to the gallery intent.
        shadowOf(live).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.List.of(picked))));
        host.run(1500);
        CloudServer.Channel second = server.cameras.get(0).channels.get(1);
        // The cover's name is built from the serial and the channel number, C200 and 2.
        assertEquals("cover/C200_2.jpg", second.coverUrl);
        // The picture itself reaches the server as base64 text.
        assertTrue(second.coverBase64.length() > 0);

        // Full screen: the screen turns, the title and the bottom bar step aside, and back.
        live.findViewById(R.id.iv_full_screen).performClick();
        // The click only requests landscape; Robolectric does not turn the screen by itself, so
        // turn() delivers the matching configuration change before the layout is checked.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        turn(host, Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(View.GONE, camera.linBottom.getVisibility());
        assertEquals(View.GONE, live.titleBar.rlParent.getVisibility());
        live.findViewById(R.id.iv_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        turn(host, Configuration.ORIENTATION_PORTRAIT);
        assertEquals(View.VISIBLE, camera.linBottom.getVisibility());

        // Playback of the channel shown opens on its own page.
        live.findViewById(R.id.iv_hf).performClick();
        // The playback button opens a new BaseFragmentActivityNew whose videoRecFragment hosts a
        // WebView.
        BaseFragmentActivityNew playback = (BaseFragmentActivityNew) host.run(500);
        String page = shadowOf((android.webkit.WebView) playback.videoRecFragment.x5Webview.getView()).getLastLoadedUrl();
        // The playback page is the server's H5 route with the shown channel's serial and number;
        // the trailing & means further parameters follow, which the test leaves unchecked.
        assertTrue(page, page.startsWith(server.url() + "/h5/#/pages/home/base/video/video_web_rec?DeviceSerial=C200&ChannelNo=1&"));
    }

    /** The phone is turned: the screen's width and height swap. */
    private static void turn(Host host, int orientation) throws Exception {
        // Copies the activity's private mCurrentConfig, read by reflection, so every other setting
        // is kept; a 320 by 470 dp screen turned to landscape then reports 470 by 320.
        Configuration turned = new Configuration(org.robolectric.util.ReflectionHelpers.<Configuration>getField(host.current.get(), "mCurrentConfig"));
        int width = turned.screenWidthDp;
        turned.orientation = orientation;
        turned.screenWidthDp = turned.screenHeightDp;
        turned.screenHeightDp = width;
        // configurationChange on the activity's controller delivers the new configuration, and the
        // 100 ms run lets the page react to it.
        host.current.configurationChange(turned);
        host.run(100);
    }

    @Test
    public void switchingToACameraWithoutChannelsEmptiesTheChannelList() throws Exception {
        // Added to the class-wide server, so C400 also stays for any test that runs afterwards.
        server.addCamera(farm, "C400", "空摄像头");
        Host host = new Host();
        host.grantPermissions();
        MyApplication.authCode = user.authCode;
        MyApplication.farmId = farm.id;
        GlobalState.smId = 31;
        GlobalState.appKey = "ez-app-key";
        GlobalState.accessToken = "ez-token";
        DeviceScreens.deviceRoutes("/device/NewMapCameraActivity", NewMapCameraActivity.class);
        ARouter.getInstance().build("/device/NewMapCameraActivity").withString("title", "视频监控")
                .withString("DeviceSerial", "C200").withInt("ChannelNo", 1).navigation();
        NewMapCameraActivity live = (NewMapCameraActivity) host.run(1500);
        CameraFragment camera = (CameraFragment) live.getSupportFragmentManager().findFragmentByTag("cameraFragment");
        RecyclerView channels = live.findViewById(R.id.recyclerView);
        // Before the switch the list holds C200's two channels.
        assertEquals(2, channels.getAdapter().getItemCount());

        // The user picks the camera that has no channels: the first camera's channels, which
        // that camera does not have, are no longer offered.
        int empty = -1;
        // Finds C400's index in the fragment's own device list; empty stays -1 if it is missing,
        // which the assertion after the loop catches.
        for (int i = 0; i < camera.devices.size(); i++) {
            if ("C400".equals(camera.devices.get(i).getDeviceSerial())) empty = i;
        }
        assertTrue(empty >= 0);
        // Calls the device pop-up's index listener directly, as a tap on that row of the pop-up
        // would.
        camera.devicePopup.indexListener.onIndexSelected(empty);
        host.run(300);
        assertEquals(0, channels.getAdapter().getItemCount());
        assertTrue(!host.screenTexts().contains("棚内西"));
    }
}
