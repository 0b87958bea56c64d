/*
 * Drives the account screens of the app under Robolectric against a stub cloud server and MQTT
 * broker, covering sign-up, SMS code login, password reset, WeChat login with binding, phone
 * binding and the language switch. Each test gets a host at the login screen from Steps.atLogin,
 * acts on it through taps, typing and ticks, and waits for the expected activity or toast. It then
 * checks the records the stub server keeps (users, SMS codes, bound WeChat ids) against what the
 * app shows or stores. The servers are started once for the class, so their records carry over
 * between tests.
 */
package com.dorbevia.farmnet;

import static com.dorbevia.farmnet.Steps.atLogin;
import static com.dorbevia.farmnet.Steps.tap;
import static com.dorbevia.farmnet.Steps.tick;
import static com.dorbevia.farmnet.Steps.type;
import static com.dorbevia.farmnet.Steps.until;
import static com.dorbevia.farmnet.Steps.untilToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.dorbevia.farmnet.activity.MainActivity;
import com.dorbevia.farmnet.activity.user.LoginActivity;
import com.dorbevia.farmnet.activity.user.PwdLoginActivity;
import com.dorbevia.farmnet.activity.user.RegisterActivity;
import com.dorbevia.farmnet.activity.user.SetPwdActivity;
import com.dorbevia.farmnet.activity.user.SureIdentityActivity;
import com.dorbevia.farmnet.activity.user.SureIdentityBindActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.user.activity.wx.WxAccountBindActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;
import user.UserManager;

/** Signing up and in: register, SMS code login, forgotten password, on the login screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Shared by every test of the class, so tests use their own account names and phone numbers
     * and find new users by index relative to the list size rather than at fixed positions.
     */
    static CloudServer server;
    static MqttBroker broker;

    /**
     * Runs once before any test, so the stub servers and the seeded user exist before the first
     * app starts.
     */
    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        // The seeded user is the first entry of server.users; the forgotten-password test reads
        // and resets it at index 0.
        server.addUser("farmer", "123456", "13800000000", "老张");
        // The stub servers' addresses are set as system properties before any app is started in a
        // test.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
        System.setProperty("farmnet.wechat", server.url());
    }

    /**
     * Runs after each test, so the next test's atLogin starts from a closed app.
     */
    @After
    public void closeApp() throws Exception {
        Steps.closeAll();
    }

    @AfterClass
    public static void stop() {
        // The broker is stopped before the server, the reverse of the order they were started in.
        broker.stop();
        server.stop();
    }

    /** Register: mismatched passwords are refused on the phone; matching ones sign up and log in. */
    @Test
    public void registerSignsUpAndOpensTheMainScreen() throws Exception {
        Host host = atLogin();
        // The user count before the attempt lets the refused attempt be checked as adding nobody,
        // and gives the index of the user the successful attempt adds.
        int before = server.users.size();
        tap(host, "注册账号");
        // run advances the main looper in 50 ms steps for 300 ms and returns the activity then on
        // top, which is the register screen after the tap.
        assertTrue(host.run(300) instanceof RegisterActivity);
        type(host, R.id.et_userName, "newfarmer");
        type(host, R.id.et_password, "abc123");
        type(host, R.id.et_password_again, "abc124");
        tick(host, R.id.check);
        // The agreement box was ticked above, so the only fault left is the mismatched second
        // password.
        tap(host, "注册");
        untilToast(host, "请检查两次密码是否一致");
        // The mismatch is refused on the phone before any request, so the server's user list keeps
        // its length.
        assertEquals(before, server.users.size());

        type(host, R.id.et_password_again, "abc123");
        tap(host, "注册");
        until(host, () -> host.current.get() instanceof MainActivity, 3000);
        // The new user was appended at index before, the length read at the start of the test.
        CloudServer.User user = server.users.get(before);
        assertEquals("newfarmer", user.account);
        assertEquals("abc123", user.password);
        // The app keeps the auth code the server issued at sign-up in its user settings; equal
        // codes show the login took the server's answer.
        assertEquals(user.authCode, UserManager.getInstance(host.app).getSettings().getAuthCode());
    }

    /** SMS code login of a new phone signs up, then the new user sets a password and logs in with it. */
    @Test
    public void smsCodeLoginOfANewPhoneSetsAPassword() throws Exception {
        Host host = atLogin();
        tap(host, "验证码登录");
        assertTrue(host.run(300) instanceof LoginActivity);
        tap(host, "获取验证码");
        // With the phone field empty the app refuses at once with a toast.
        untilToast(host, "手机号不能为空!");
        assertTrue(server.smsCodes.isEmpty());

        type(host, R.id.et_phone, "13900000001");
        tap(host, "获取验证码");
        // For a phone the server has no user for, the screen's action button reads 注册 once the
        // code is sent, which is awaited here.
        Steps.untilShown(host, "注册");
        // The stub server records each code it sends under its phone number, so the test reads the
        // code a real user would get by SMS.
        String code = server.smsCodes.get("13900000001");
        type(host, R.id.et_code, code);
        tick(host, R.id.check);
        tap(host, "注册");
        until(host, () -> host.current.get() instanceof SetPwdActivity, 3000);
        assertTrue(host.screenTexts().contains("首次使用请设置密码（至少6位）"));

        type(host, R.id.et_password, "pw1234");
        type(host, R.id.et_password_again, "pw1234");
        tap(host, "确定");
        until(host, () -> host.current.get() instanceof PwdLoginActivity, 3000);
        // The new user is the last one in the list, appended by the sign-up above.
        CloudServer.User user = server.users.get(server.users.size() - 1);
        assertEquals("13900000001", user.phone);
        assertEquals("pw1234", user.password);

        Steps.signIn(host, "13900000001", "pw1234");
    }

    /** SMS code login of a registered phone, after a code was asked for a new phone, opens the main screen. */
    @Test
    public void smsCodeLoginOfARegisteredPhoneOpensTheMainScreen() throws Exception {
        Host host = atLogin();
        tap(host, "验证码登录");
        assertTrue(host.run(300) instanceof LoginActivity);
        type(host, R.id.et_phone, "13900000009");
        tap(host, "获取验证码");
        // Asking for a code for an unknown phone first leaves the send button waiting out its
        // minute.
        Steps.untilShown(host, "注册");

        // The code can be asked for again once the minute is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The seeded user's phone; for a known phone the button reads 登录 instead of 注册 once the
        // code is sent.
        type(host, R.id.et_phone, "13800000000");
        tap(host, "获取验证码");
        Steps.untilShown(host, "登录");
        type(host, R.id.et_code, server.smsCodes.get("13800000000"));
        tick(host, R.id.check);
        tap(host, "登录");
        until(host, () -> host.current.get() instanceof MainActivity, 3000);
    }

    /** Forgot password: the SMS code proves the phone, then a new password (a short one is refused). */
    @Test
    public void forgottenPasswordIsResetAfterTheIdentityCheck() throws Exception {
        Host host = atLogin();
        tap(host, "忘记密码");
        assertTrue(host.run(300) instanceof SureIdentityActivity);
        type(host, R.id.et_phone, "13800000000");
        tap(host, "获取验证码");
        // Waits until the server has recorded a code for the phone, since the request runs in the
        // background.
        until(host, () -> server.smsCodes.containsKey("13800000000"), 3000);
        type(host, R.id.et_code, server.smsCodes.get("13800000000"));
        tap(host, "下一步");
        until(host, () -> host.current.get() instanceof SetPwdActivity, 3000);

        // A two-character password is refused by the app's length check before reaching the
        // server.
        type(host, R.id.et_password, "ab");
        type(host, R.id.et_password_again, "ab");
        tap(host, "确定");
        untilToast(host, "请输入正确的密码格式!");
        // The refused reset leaves the seeded user's password as it was.
        assertEquals("123456", server.users.get(0).password);

        type(host, R.id.et_password, "654321");
        type(host, R.id.et_password_again, "654321");
        tap(host, "确定");
        until(host, () -> host.current.get() instanceof PwdLoginActivity, 3000);
        assertEquals("654321", server.users.get(0).password);
        assertNotNull(Steps.signIn(host, "farmer", "654321"));
        // The seeded password is put back because the server outlives this test and other tests of
        // the class share its first user.
        server.users.get(0).password = "123456";
    }

    /**
     * WeChat login of a WeChat account no user has: the bind screen opens; binding it to an
     * account by name and password logs in, and the next WeChat login goes straight in.
     */
    @Test
    public void wechatLoginBindsTheWechatAccountToAnAccount() throws Exception {
        // A user with no phone, whose name and password the bind screen uses below.
        server.addUser("wxfarmer", "wx1234", "", "微信用户");
        Host host = atLogin();
        tap(host, "验证码登录");
        host.run(300);
        // The WeChat icon has no text to tap by, so it is clicked through its view.
        host.current.get().findViewById(R.id.iv_wx).performClick();
        // The stub server issues a code tied to the given union id, and wechatAgrees delivers it
        // to the app as WeChat's answer.
        wechatAgrees(host, server.wechatAuthorize("union-1"));
        WxAccountBindActivity bind = (WxAccountBindActivity) until(host,
                () -> host.current.get() instanceof WxAccountBindActivity, 3000);
        // The bind screen holds the id the server returned for the code, the one given to
        // wechatAuthorize.
        assertEquals("union-1", bind.wxOpenId);

        tap(host, "账号绑定");
        // Tapping the tab switches the bind screen's title to account binding.
        assertEquals("账号绑定", ((TextView) bind.findViewById(R.id.tv_title)).getText().toString());
        type(host, R.id.et_userName, "wxfarmer");
        type(host, R.id.et_password, "wx1234");
        tap(host, "绑定");
        until(host, () -> host.current.get() instanceof MainActivity, 3000);
        // The bound user is found as the last one in the list, the one added at the start of this
        // test.
        CloudServer.User user = server.users.get(server.users.size() - 1);
        assertEquals("union-1", user.wxUnionId);
        assertEquals(user.authCode, UserManager.getInstance(host.app).getSettings().getAuthCode());

        // After logging out, WeChat login of the bound account goes straight in.
        Steps.tapRow(host, "我的");
        tap(host, "安全退出");
        tap(host, "确定");
        // Logging out returns to the password login screen, from which the SMS code screen and its
        // WeChat icon are reached again.
        until(host, () -> host.current.get() instanceof PwdLoginActivity, 3000);
        tap(host, "验证码登录");
        host.run(300);
        host.current.get().findViewById(R.id.iv_wx).performClick();
        // The same union id again; it is now bound, so the bind screen is skipped.
        wechatAgrees(host, server.wechatAuthorize("union-1"));
        until(host, () -> host.current.get() instanceof MainActivity, 3000);
    }

    /** WeChat login binding the WeChat account to a phone by SMS code signs the phone up. */
    @Test
    public void wechatLoginBindsTheWechatAccountToAPhone() throws Exception {
        Host host = atLogin();
        tap(host, "验证码登录");
        host.run(300);
        host.current.get().findViewById(R.id.iv_wx).performClick();
        wechatAgrees(host, server.wechatAuthorize("union-2"));
        until(host, () -> host.current.get() instanceof WxAccountBindActivity, 3000);
        type(host, R.id.et_phone, "13900000002");
        tap(host, "获取验证码");
        until(host, () -> server.smsCodes.containsKey("13900000002"), 3000);
        type(host, R.id.et_code, server.smsCodes.get("13900000002"));
        tap(host, "绑定");
        until(host, () -> host.current.get() instanceof MainActivity, 3000);
        // No user had this phone, so binding it signs a new user up, appended last.
        CloudServer.User user = server.users.get(server.users.size() - 1);
        assertEquals("13900000002", user.phone);
        assertEquals("union-2", user.wxUnionId);
    }

    /** A user without a phone binds one by SMS code, then sets the password for it. */
    @Test
    public void aUserWithoutAPhoneBindsOne() throws Exception {
        server.addUser("nophone", "np1234", "", "无手机");
        Host host = atLogin();
        Steps.signIn(host, "nophone", "np1234");
        // Steps.open starts the screen by its route path, as no tap on the home reaches it here.
        assertTrue(Steps.open(host, "/app/SureIdentityBindActivity") instanceof SureIdentityBindActivity);
        assertTrue(host.screenTexts().contains("绑定手机号"));
        type(host, R.id.et_phone, "13900000003");
        tap(host, "获取验证码");
        until(host, () -> server.smsCodes.containsKey("13900000003"), 3000);
        type(host, R.id.et_code, server.smsCodes.get("13900000003"));
        tap(host, "下一步");
        until(host, () -> host.current.get() instanceof SetPwdActivity, 3000);
        // The last user is the one added at the start of this test; the server sets its phone on
        // the same object, which the later assertion reads again.
        CloudServer.User user = server.users.get(server.users.size() - 1);
        assertEquals("13900000003", user.phone);

        type(host, R.id.et_password, "np4321");
        type(host, R.id.et_password_again, "np4321");
        tap(host, "确定");
        until(host, () -> host.current.get() instanceof PwdLoginActivity, 3000);
        // The server changes the password on the same user object, so no lookup is needed.
        assertEquals("np4321", user.password);
    }

    /** Choosing Français on the login screen restarts the app (splash, then login) in French. */
    @Test
    public void choosingALanguageRestartsTheAppInIt() throws Exception {
        Host host = atLogin();
        // Kept to tell the login screen of the restarted app from this one, which is also a
        // PwdLoginActivity.
        android.app.Activity before = host.current.get();
        tap(host, "语言");
        host.run(200);
        // The picker is searched in every window Steps.windows returns, not only in the activity's
        // own view tree.
        WheelView wheel = findWheel(host.current.get().getWindow().getDecorView().getRootView());
        // Index 2 is the third entry of the wheel, the French option this test expects.
        wheel.setCurrentItem(2);
        // The first confirm takes the picked language; the second, after the dialog has had 200 ms
        // to show, agrees to the restart.
        tap(host, "确定");
        host.run(200);
        tap(host, "确定");
        until(host, () -> host.current.get() instanceof PwdLoginActivity && host.current.get() != before, 3000);
        assertEquals("Se connecter", ((TextView) host.current.get().findViewById(R.id.btn_login)).getText().toString());
    }

    /**
     * Returns the first shown wheel found, checking windows in the order Steps.windows gives them,
     * and fails the test if none has one.
     */
    private static WheelView findWheel(android.view.View root) throws ReflectiveOperationException {
        for (android.view.View window : Steps.windows()) {
            WheelView w = findWheelIn(window);
            if (w != null) {
                return w;
            }
        }
        throw new AssertionError("no option wheel shown");
    }

    /**
     * Depth-first search in child order; a wheel that is not shown is passed over, and null means
     * none below this view.
     */
    private static WheelView findWheelIn(android.view.View view) {
        if (view instanceof WheelView && view.isShown()) {
            return (WheelView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WheelView w = findWheelIn(((android.view.ViewGroup) view).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /**
     * The WeChat app, after the user agreed to log in: it answers the app's SendAuth request
     * through the SDK's channel into the app's WXEntryActivity, with the code WeChat issued.
     */
    static void wechatAgrees(Host host, String code) {
        // A successful authorization answer carrying the code the stub server issued for the union
        // id.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        // The answer's fields are written into the bundle the SDK channel carries, along with the
        // token key it expects.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The answer is addressed to the app under test by its own package name.
        args.targetPkgName = host.app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // send returns whether the SDK channel delivered the answer; false fails the test at once.
        assertTrue(MMessageActV2.send(host.app, args));
    }
}
