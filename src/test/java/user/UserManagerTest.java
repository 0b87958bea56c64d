package user;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import app.prefs.store.AppSettings;
import event2.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The session as PwdLoginActivity stores it and as AdvertisingActivity, MainActivity and
 * MyCenterFragment read it back, through UserManager and UserInfoStore.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserManagerTest {

    @Test
    public void loginSessionIsReadBackByTheStartScreens() {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings settings = UserManager.getInstance(context).getSettings();
        // AdvertisingActivity.toLogin opens the login screen on "[]": no session yet.
        assertEquals("[]", settings.getAuthCode());

        // PwdLoginActivity.requestLogin, for a login reply of user 7 (role 2)
        settings.setAuthCode("auth-7");
        settings.setPhone("13800000000");
        settings.setUserName("farmer");
        settings.setUserHead("head/7.png");
        settings.setUserAccount("farmer");
        settings.setUserNickName("老王");
        settings.setUserId(7 + "");
        settings.setRoleId(2);

        AppSettings restored = UserManager.getInstance(context).getSettings();
        assertEquals("auth-7", restored.getAuthCode());      // AdvertisingActivity: session
        assertEquals("farmer", restored.getUserName());        // MainActivity: userName
        assertEquals("7", restored.getUserId());                // MainActivity: token (user id)
        assertEquals("farmer", restored.getUserAccount());      // MainActivity: account
        assertEquals(2, restored.getRoleId());           // MainActivity: role
        assertEquals("老王", restored.getUserNickName());             // MyCenterFragment: name
        assertEquals("13800000000", restored.getPhone());     // MyCenterFragment: phone
        assertEquals("head/7.png", restored.getUserHead());     // MyCenterFragment: head image
    }

    @Test
    public void adminSwitchesPointApiConfigAtTheLocalServerAndBroker() {
        Context context = RuntimeEnvironment.getApplication();
        ApiConfig cloud = ApiConfig.createInstance(context);
        assertEquals(cloud.cloudServerUrl + "/api/Account/Login", cloud.loginUrl);
        assertEquals(cloud.cloudMqttUrl, cloud.mqttUrl);

        // AdminActivity: server switch and MQTT switch on
        AppSettings settings = UserManager.getInstance(context).getSettings();
        settings.setService(true);
        settings.setMqtt(true);

        ApiConfig local = ApiConfig.createInstance(context);
        assertEquals(local.localServerUrl + "/api/Account/Login", local.loginUrl);
        assertEquals(local.localMqttUrl, local.mqttUrl);
    }
}
