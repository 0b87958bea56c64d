/*
 * Keeps the user's profile strings, a role id and several on/off flags in the private preferences
 * file "UserInfo", with each accessor tied to one key constant. Some accessors share a key.
 * isAutoConnect, setAutoConnect and setDebugMode all use IS_FIRST_KEY, getService and isService
 * both read SERVICE_KEY, and getLanguage reads USER_HEAD_KEY. A write through any one of these is
 * therefore seen through the others.
 */
package app.prefs;

import android.content.Context;

import app.prefs.store.AppSettings;

/**
 * String getters here return "[]" when unset, boolean getters false, and getRoleId -1.
 * Every setter blocks until its commit() finishes.
 */
public class UserInfoStore extends PreferenceStore implements AppSettings {

    public static final String PREFS_NAME = "UserInfo";

    public static final String PHONE_KEY = "Phone";
    public static final String PHONE_IMEI_KEY = "PhoneIMEI";
    public static final String AUTH_CODE_KEY = "AuthCode";
    public static final String USER_NAME_KEY = "UserName";
    public static final String USER_HEAD_KEY = "UserHead";
    public static final String USER_ACCOUNT_KEY = "UserAccount";
    public static final String USER_NICK_NAME_KEY = "UserNickName";
    public static final String USER_ID_KEY = "UserId";
    public static final String ROLE_ID_KEY = "RoleId";
    public static final String SERVICE_KEY = "Service";
    public static final String MQTT_KEY = "Mqtt";
    public static final String NEW_MAP_KEY = "NewMap";
    /**
     * Backs both the auto-connect flag and the debug-mode flag, which makes them one stored value.
     */
    public static final String IS_FIRST_KEY = "IsFirst";
    public static final String PUSH_ID_KEY = "PushId";

    public UserInfoStore(Context context) {
        super(context, PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String getPhone() {
        return getString(PHONE_KEY);
    }

    @Override
    public String getUserAccount() {
        return getString(USER_ACCOUNT_KEY);
    }

    @Override
    public String getUserHead() {
        return getString(USER_HEAD_KEY);
    }

    @Override
    public String getUserId() {
        return getString(USER_ID_KEY);
    }

    @Override
    public String getAuthCode() {
        return getString(AUTH_CODE_KEY);
    }

    @Override
    public boolean isAutoConnect() {
        // Stays false until setAutoConnect or setDebugMode writes IS_FIRST_KEY.
        return getBoolean(IS_FIRST_KEY);
    }

    @Override
    public void setUserNickName(String userNickName) {
        putString(USER_NICK_NAME_KEY, userNickName);
    }

    @Override
    public void setRoleId(int roleId) {
        putInt(ROLE_ID_KEY, roleId);
    }

    @Override
    public boolean isMqtt() {
        return getBoolean(MQTT_KEY);
    }

    @Override
    public void setService(boolean service) {
        putBoolean(SERVICE_KEY, service);
    }

    @Override
    public void setMqtt(boolean mqtt) {
        putBoolean(MQTT_KEY, mqtt);
    }

    @Override
    public void setUserId(String userId) {
        putString(USER_ID_KEY,userId);
    }

    @Override
    public void setPhone(String phone) {
        putString(PHONE_KEY, phone);

    }

    @Override
    public void setPushId(String pushId) {
        putString(PUSH_ID_KEY, pushId);
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        // Writes the same key as setAutoConnect, so setDebugMode(true) makes isAutoConnect()
        // return true.
        putBoolean(IS_FIRST_KEY, debugMode);
    }

    @Override
    public String getUserName() {
        return getString(USER_NAME_KEY);
    }

    @Override
    public boolean isNewMap() {
        return getBoolean(NEW_MAP_KEY);
    }

    @Override
    public boolean getService() {
        // Returns the same value as isService, since both read SERVICE_KEY.
        return getBoolean(SERVICE_KEY);
    }

    @Override
    public void setNewMap(boolean newMap) {
        putBoolean(NEW_MAP_KEY, newMap);
    }

    @Override
    public void setUserName(String userName) {
        putString(USER_NAME_KEY, userName);
    }

    @Override
    public String getPushId() {
        return getString(PUSH_ID_KEY);
    }

    @Override
    public String getUserNickName() {
        return getString(USER_NICK_NAME_KEY);
    }

    @Override
    public void setAuthCode(String authCode) {
        putString(AUTH_CODE_KEY, authCode);
    }

    @Override
    public void setUserAccount(String userAccount) {
        putString(USER_ACCOUNT_KEY, userAccount);

    }

    @Override
    public String getPhoneImei() {
        return getString(PHONE_IMEI_KEY);
    }

    @Override
    public int getRoleId() {
        // Returns -1 when no role has been stored, and a stored -1 cannot be told apart from that.
        return getInt(ROLE_ID_KEY);
    }

    @Override
    public void setPhoneImei(String phoneImei) {
        putString(PHONE_IMEI_KEY, phoneImei);
    }

    @Override
    public void setUserHead(String userHead) {
        putString(USER_HEAD_KEY, userHead);
    }

    @Override
    public String getLanguage() {
        // Returns whatever setUserHead last stored, or "[]" when nothing has been stored.
        return getString(USER_HEAD_KEY);
    }

    @Override
    public boolean isService() {
        return getBoolean(SERVICE_KEY);
    }

    @Override
    public void setAutoConnect(boolean autoConnect) {
        // Overwrites any value written by setDebugMode, because both use IS_FIRST_KEY.
        putBoolean(IS_FIRST_KEY, autoConnect);
    }
}
