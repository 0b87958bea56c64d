package app.prefs;

import android.content.Context;

import app.prefs.store.SettingsStore;

public class DeviceInfoStore extends PreferenceStore implements SettingsStore {

    // 设备的信息
    public static final String PREFS_NAME = "DvInfo";

    /**
     * These strings are the on-disk keys. Renaming one leaves values saved under the old name
     * unread.
     */
    public static final String TOPIC_NS_DEVICE = "NS_GetDeviceTopic";
    public static final String TOPIC_SENSOR_CHOSE = "SensorChoseP16";
    public static final String TOPIC_OPERAT_PARM = "GetOperatParmTopic18";

    /**
     * Mode 0 is Context.MODE_PRIVATE. All instances share the "DvInfo" file.
     */
    public DeviceInfoStore(Context context) {
        super(context, PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setAccount(String von) {
        putString(TOPIC_SENSOR_CHOSE, von);
    }

    /**
     * Returns "[]" rather than null when the key was never written.
     */
    @Override
    public String getAccount() {
        return getString(TOPIC_OPERAT_PARM);
    }

    @Override
    public String getOperatParmJson() {
        return getString(TOPIC_OPERAT_PARM, "");
    }

    @Override
    public void setNickname(String bis) {
        putString(TOPIC_NS_DEVICE, bis);
    }

    @Override
    public String getNickname() {
        return getString(TOPIC_SENSOR_CHOSE);

    }

    @Override
    public void setToken(String bis) {
        putString(TOPIC_OPERAT_PARM, bis);

    }

    @Override
    public String getToken() {
        return getString(TOPIC_NS_DEVICE);

    }

}
