package app.prefs.store;

/**
 * Typed app settings on top of the key-value store. Each getter has a matching setter, except
 * getService and setNotifyEnabled, which stand alone.
 */
public interface AppSettings extends KeyValueStore {


    int getRefreshInterval();
    void setRefreshInterval(int intervalMs);

    String getUserAccount();
    void setServerAddress(String address);

    String getPhone();
    void setPhoneImei(String phoneImei);

    String getLanguage();
    void setLanguage(String language);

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

    String getUserToken();
    void setAuthCode(String authCode);

    String getPushId();
    void setUserName(String userName);

    String getUserId();
    void setUserAccount(String userAccount);

    String getDeviceName();
    void setUserId(String userId);


    String getAuthCode();
    void setPhone(String phone);

    String getUserName();

    boolean isLoggedIn();
    void setSoundEnabled(boolean soundEnabled);
}
