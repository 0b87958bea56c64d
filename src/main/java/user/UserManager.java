package user;

import android.content.Context;

import app.prefs.DeviceInfoStore;
import app.prefs.UserInfoStore;
import app.prefs.store.AppSettings;
import app.prefs.store.SettingsStore;

/**
 * The signed-in user's stored data: the session and switches (AppSettings over the "UserInfo"
 * preferences) and the cached device parameters (SettingsStore over "DvInfo").
 */
public class UserManager {

    private static UserManager instance;

    private final Context context;
    private final AppSettings settings;
    private final SettingsStore deviceCache;

    private UserManager(Context context) {
        this.context = context;
        this.settings = new UserInfoStore(context);
        this.deviceCache = new DeviceInfoStore(context);
    }

    /**
     * One instance per application; a new application (a new process, or a new test) gets a new
     * one.
     */
    public static synchronized UserManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new UserManager(app);
        }
        return instance;
    }

    public AppSettings getSettings() {
        return settings;
    }

    public SettingsStore getDeviceCache() {
        return deviceCache;
    }
}
