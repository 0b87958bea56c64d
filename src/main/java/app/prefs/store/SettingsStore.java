package app.prefs.store;

/**
 * Adds the cached device JSON and sensor choice accessors on top of the generic key-value store.
 */
public interface SettingsStore extends KeyValueStore  {

    String getNsDeviceJson();
    void setOperatParmJson(String operatParmJson);

    String getSensorChose();
    void setNsDeviceJson(String nsDeviceJson);

    String getAccount();
    void setSensorChose(String sensorChose);

    /** The cached operating parameters (setOperatParmJson); "" when none are stored. */
    String getOperatParmJson();

}
