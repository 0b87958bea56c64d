package app.prefs.store;

/**
 * Typed app settings on top of the key-value store. Most accessors are named after the key they
 * read or write; getLanguage reads USER_HEAD_KEY, and isAutoConnect, setDebugMode and
 * setAutoConnect use IS_FIRST_KEY.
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

    boolean isNewMap();
    void setDebugMode(boolean debugMode);

    boolean isAutoConnect();
    void setAutoConnect(boolean autoConnect);

    boolean isService();
    void setService(boolean service);

    void setNewMap(boolean newMap);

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

    boolean isMqtt();
    void setMqtt(boolean mqtt);
}
