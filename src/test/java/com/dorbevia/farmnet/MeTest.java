/*
 * Covers the me tab under Robolectric against the same stub server and broker, with the same
 * lifecycle: both start once for the class and the app is closed after each test. Each test
 * creates its own user, signs in through Steps, and goes from the 我的 tab to one screen. It then
 * checks the server's user record, the settings stored by UserManager, toasts, and which activity
 * is in front. The server's published version is shared state, so the update test restores it in a
 * finally block.
 */
package com.dorbevia.farmnet;

import static com.dorbevia.farmnet.Steps.tap;
import static com.dorbevia.farmnet.Steps.type;
import static com.dorbevia.farmnet.Steps.until;
import static com.dorbevia.farmnet.Steps.untilShown;
import static com.dorbevia.farmnet.Steps.untilToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.base.MyApplication;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.farmnet.activity.AboutSoftActivity;
import com.dorbevia.farmnet.activity.user.ChangePwdActivity;
import com.dorbevia.farmnet.activity.user.PwdLoginActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.user.activity.AdminActivity;
import com.user.activity.UserInfoActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;
import user.UserManager;

/** The me tab: password, logout, profile, about (version, update, delete account), developer settings. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    static CloudServer server;
    static MqttBroker broker;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @After
    public void closeApp() throws Exception {
        Steps.closeAll();
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    private static CloudServer.User user(String account) {
        // Every user gets password 123456 and a nickname made of the account plus 昵称; the profile
        // test expects profiler昵称.
        CloudServer.User u = server.addUser(account, "123456", "", account + "昵称");
        return u;
    }

    /** Change password: mismatched new passwords are refused; then the app asks to log in again. */
    @Test
    public void changedPasswordLogsInAgain() throws Exception {
        CloudServer.User user = user("changer");
        Host host = Steps.atLogin();
        Steps.signIn(host, "changer", "123456");
        Steps.tapRow(host, "我的");
        tap(host, "修改密码");
        // host.run returns the activity in front after 300 ms.
        assertTrue(host.run(300) instanceof ChangePwdActivity);
        type(host, R.id.et_password, "123456");
        type(host, R.id.et_password_again, "abc987");
        // The two new passwords differ in their last character, so the change is refused and the
        // server keeps the old password.
        type(host, R.id.et_password_again2, "abc986");
        tap(host, "确定");
        untilToast(host, "请检查两次密码是否一致");
        assertEquals("123456", user.password);

        type(host, R.id.et_password_again2, "abc987");
        tap(host, "确定");
        until(host, () -> host.current.get() instanceof PwdLoginActivity, 3000);
        // Read once the login screen is in front, so the toast is the last one shown.
        assertEquals("密码修改成功请重新登录！", Steps.toast());
        assertEquals("abc987", user.password);
        // Signing in with the new password shows that the server accepts it.
        Steps.signIn(host, "changer", "abc987");
    }

    /** Logout asks first, then ends the session on the server and in the app. */
    @Test
    public void logoutEndsTheSession() throws Exception {
        CloudServer.User user = user("leaver");
        Host host = Steps.atLogin();
        Steps.signIn(host, "leaver", "123456");
        // Signing in gave the user an auth code. Logout must then clear it both on the server and
        // in the app's stored settings.
        assertFalse(user.authCode.isEmpty());
        Steps.tapRow(host, "我的");
        tap(host, "安全退出");
        assertTrue(host.screenTexts().contains("您确定要退出登录吗？"));
        tap(host, "确定");
        until(host, () -> host.current.get() instanceof PwdLoginActivity, 3000);
        assertEquals("", user.authCode);
        assertEquals("", UserManager.getInstance(host.app).getSettings().getAuthCode());
    }

    /** Profile: shows the server's account data; a new nickname and an avatar picture are uploaded, then shown from the server. */
    @Test
    public void profileChangesNicknameAndUploadsAnAvatar() throws Exception {
        CloudServer.User user = user("profiler");
        user.phone = "13800000011";
        Host host = Steps.atLogin();
        Activity main = Steps.signIn(host, "profiler", "123456");
        Steps.tapRow(host, "我的");
        tap(host, "个人信息");
        UserInfoActivity info = (UserInfoActivity) untilShown(host, "13800000011");
        assertEquals("profiler", info.tvZh.getText().toString());
        assertEquals("profiler昵称", info.tvNickName.getText().toString());

        info.linNickName.performClick();
        host.run(100);
        EditText field = Steps.popupFields(host).get(0);
        field.setText("张三");
        tap(host, "确定");
        until(host, () -> "张三".equals(user.nickName), 3000);
        untilShown(host, "张三");

        // The picture picker (the phone's gallery) hands back a compressed copy of the picked image.
        File picture = new File(host.app.getCacheDir(), "head.jpg");
        // An 8x8 RGB image with one set pixel, written as a real JPEG so its bytes decode as a
        // picture.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 3, 0x1BA05A);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", jpeg);
        byte[] bytes = jpeg.toByteArray();
        Files.write(picture.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressed(true);
        // The path and the compress path both point at the same file.
        media.setCompressPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Intent result = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        // Calls onActivityResult directly with the picker's request code and selection, the way
        // the picker would on its return, without launching it.
        info.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, result);
        until(host, () -> user.head.length > 0, 3000);
        // The uploaded bytes must match the file byte for byte.
        assertArrayEquals(bytes, user.head);
        // The settings keep the head path the server gave back.
        assertEquals(user.headPath, UserManager.getInstance(host.app).getSettings().getUserHead());

        // Back on the me tab and in the profile opened again, the avatar is the picture the server stored.
        info.onBackPressed();
        // until returns the activity in front; this waits for the main activity and then takes its
        // avatar view.
        ImageView meHead = until(host, () -> host.current.get() == main, 3000).findViewById(R.id.iv_head);
        until(host, () -> meHead.getDrawable() instanceof BitmapDrawable, 3000);
        tap(host, "个人信息");
        ImageView head = ((UserInfoActivity) untilShown(host, "13800000011")).ivHead;
        until(host, () -> head.getDrawable() instanceof BitmapDrawable, 3000);
    }

    /** About: a newer version on the server is offered and its package downloaded. */
    @Test
    public void aboutOffersTheNewVersionAndDownloadsIt() throws Exception {
        user("updater");
        // Arbitrary package bytes, compared byte for byte after the download.
        byte[] apk = "PK-new-version-package".getBytes();
        server.publishVersion("9.9.9", "修复已知问题", apk);
        // The finally block restores latestVersion and latestUrl, even when a check fails, so
        // later tests in the class are offered no new version.
        try {
            Host host = Steps.atLogin();
            Steps.signIn(host, "updater", "123456");
            Steps.tapRow(host, "我的");
            tap(host, "关于软件");
            // The consent prompt has to be accepted before AboutSoftActivity opens.
            tap(host, "同意并继续");
            AboutSoftActivity about = (AboutSoftActivity) until(host,
                    () -> host.current.get() instanceof AboutSoftActivity, 3000);
            host.run(500);
            about.findViewById(R.id.lin_jcgx).performClick();
            untilShown(host, "修复已知问题");
            assertTrue(host.screenTexts().contains("发现新版本"));
            tap(host, "立即更新");
            // The package is expected as farmnet-9.9.9.apk in the app's external apk folder. The
            // length check waits for the write to finish before the bytes are compared.
            File downloaded = new File(host.app.getExternalFilesDir("apk"), "farmnet-9.9.9.apk");
            until(host, () -> downloaded.length() == apk.length, 3000);
            assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        } finally {
            server.latestVersion = "1.0.0";
            server.latestUrl = "";
        }
    }

    /** Delete account (from about) asks first, then the account and its farms are gone. */
    @Test
    public void deletingTheAccountRemovesItAndItsFarms() throws Exception {
        CloudServer.User user = user("quitter");
        server.addUnit(server.addFarm(user, "要删的农场"), "棚");
        Host host = Steps.atLogin();
        Steps.signIn(host, "quitter", "123456");
        Steps.tapRow(host, "我的");
        tap(host, "关于软件");
        tap(host, "同意并继续");
        AboutSoftActivity about = (AboutSoftActivity) until(host,
                () -> host.current.get() instanceof AboutSoftActivity, 3000);
        about.findViewById(R.id.lin_zxzh).performClick();
        host.run(100);
        assertTrue(host.screenTexts().contains("注销账号后将删除所有数据，请确认是否注销账号？"));
        tap(host, "确定");
        until(host, () -> host.current.get() instanceof PwdLoginActivity, 3000);
        assertFalse(server.users.contains(user));
        // No farm may remain that carries the deleted user's id.
        assertTrue(server.farms.stream().noneMatch(f -> f.userId == user.id));
    }

    /**
     * Developer settings behind the passcode: switching to the local server stores the choice,
     * stops the MQTT service and goes back to the login.
     */
    @Test
    public void developerSettingsSwitchTheServerAndRestartTheService() throws Exception {
        user("developer");
        Host host = Steps.atLogin();
        Steps.signIn(host, "developer", "123456");
        Steps.tapRow(host, "我的");
        EditText passcode = host.current.get().findViewById(R.id.et_admin);
        passcode.setText("ADMIN_PASSCODE");
        // Firing IME_ACTION_DONE on the passcode field, after the text is typed, opens
        // AdminActivity.
        passcode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AdminActivity admin = (AdminActivity) until(host, () -> host.current.get() instanceof AdminActivity, 3000);
        // tv_service shows the base URL the app is currently using.
        assertEquals(MyApplication.appHelper.baseUrl, ((TextView) admin.findViewById(R.id.tv_service)).getText().toString());

        Switch local = admin.findViewById(R.id.btn_swich);
        local.setPressed(true);
        local.performClick();
        // Turning the switch on stores true in the service setting.
        assertTrue(UserManager.getInstance(host.app).getSettings().getService());
        tap(host, "确定");
        until(host, () -> host.current.get() instanceof PwdLoginActivity, 3000);
        // Robolectric's shadow application records stopped services; the next one must be the MQTT
        // event service.
        Intent stopped = shadowOf(host.app).getNextStoppedService();
        assertEquals(MyQmttEventService.class.getName(), stopped.getComponent().getClassName());
        // After the switch, the app's base URL is its local server URL, and the stored auth code
        // has been cleared.
        assertEquals(MyApplication.appHelper.localServerUrl, MyApplication.appHelper.baseUrl);
        assertEquals("", UserManager.getInstance(host.app).getSettings().getAuthCode());
    }

}
