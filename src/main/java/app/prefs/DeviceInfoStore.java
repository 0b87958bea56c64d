/*
 * Stores a device JSON string, an operating-parameter JSON string and a sensor choice in the
 * private preferences file "DvInfo". Each value has its own fixed key, and every setter commits
 * synchronously through PreferenceStore.
 */
package app.prefs;

import android.content.Context;

import app.prefs.store.SettingsStore;

public class DeviceInfoStore extends PreferenceStore implements SettingsStore {

    // 设备的信息
    public static final String PREFS_NAME = "DvInfo";

    public static final String TOPIC_NS_DEVICE = "NS_GetDeviceTopic";
    public static final String TOPIC_SENSOR_CHOSE = "SensorChoseP16";
    public static final String TOPIC_OPERAT_PARM = "GetOperatParmTopic18";

    public DeviceInfoStore(Context context) {
        super(context, PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setSensorChose(String sensorChose) {
        putString(TOPIC_SENSOR_CHOSE, sensorChose);
    }

    @Override
    public String getAccount() {
        // Reads the same key as getOperatParmJson, but returns "[]" rather than an empty string
        // when the key is unset.
        return getString(TOPIC_OPERAT_PARM);
    }

    @Override
    public String getOperatParmJson() {
        return getString(TOPIC_OPERAT_PARM, "");
    }

    @Override
    public void setNsDeviceJson(String nsDeviceJson) {
        putString(TOPIC_NS_DEVICE, nsDeviceJson);
    }

    @Override
    public String getSensorChose() {
        // Returns "[]" until setSensorChose has stored a value.
        return getString(TOPIC_SENSOR_CHOSE);

    }

    @Override
    public void setOperatParmJson(String operatParmJson) {
        putString(TOPIC_OPERAT_PARM, operatParmJson);

    }

    @Override
    public String getNsDeviceJson() {
        return getString(TOPIC_NS_DEVICE);

    }

}
