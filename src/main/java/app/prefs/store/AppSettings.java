package app.prefs.store;

/**
 * Typed app settings on top of the key-value store. Each getter has a matching setter, except
 * getService and setNotifyEnabled, which stand alone.
 */
public interface AppSettings extends KeyValueStore {


    int getRoleId();
    void setRoleId(int roleId);

    String getUserAccount();
    void setUserNickName(String userNickName);

    String getPhone();
    void setPhoneImei(String phoneImei);

    String getLanguage();
    void setUserHead(String userHead);

    boolean isDebugMode();
    void setDebugMode(boolean debugMode);

    boolean isAutoConnect();
    void setAutoConnect(boolean autoConnect);

    boolean isAutoSync();
    void setAutoSync(boolean autoSync);

    void setNotifyEnabled(boolean notifyEnabled);

    boolean getService();

    String getPhoneImei();
    void setPushId(String pushId);

    String getUserNickName();
    void setAuthCode(String authCode);

    String getPushId();
    void setUserName(String userName);

    String getUserId();
    void setUserAccount(String userAccount);

    String getUserHead();
    void setUserId(String userId);


    String getAuthCode();
    void setPhone(String phone);

    String getUserName();

    boolean isLoggedIn();
    void setSoundEnabled(boolean soundEnabled);
}
