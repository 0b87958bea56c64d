package app.prefs.store;

/**
 * Adds token, nickname and account accessors on top of the generic key-value store.
 */
public interface SettingsStore extends KeyValueStore  {

    String getToken();
    void setToken(String token);

    String getNickname();
    void setNickname(String nickname);

    String getAccount();
    void setAccount(String account);

    /** The cached operating parameters (setToken); "" when none are stored. */
    String getOperatParmJson();

}
