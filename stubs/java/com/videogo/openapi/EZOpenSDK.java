// Stand-in for the EZOpen camera SDK (com.videogo; no registry serves it). A plain stand-in of
// the camera cloud: initLib takes the app key, setAccessToken the user's token; players play any
// camera once both are set; PTZ commands and video levels are checked the same way and kept, in
// the order received, as the camera would take them (getPtzHistory).
package com.videogo.openapi;

import android.app.Application;
import android.util.Log;

import com.videogo.exception.BaseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EZOpenSDK {
    /** No app key was given to initLib. */
    public static final int ERROR_NOT_INITIALISED = 400001;
    /** No access token was set. */
    public static final int ERROR_NO_TOKEN = 400002;

    private static EZOpenSDK instance;
    private static boolean showLog;

    final Application application;
    final String appKey;
    private String accessToken = "";
    private final List<String> ptzHistory = new ArrayList<>();
    private final Map<String, Integer> videoLevels = new HashMap<>();

    private EZOpenSDK(Application application, String appKey) {
        this.application = application;
        this.appKey = appKey;
    }

    public static void showSDKLog(boolean show) {
        showLog = show;
    }

    static void log(String msg) {
        if (showLog) {
            Log.d("EZOpenSDK", msg);
        }
    }

    /** true when an app key is given; the instance is then ready for getInstance. */
    public static boolean initLib(Application application, String appKey) {
        if (appKey == null || appKey.isEmpty()) {
            return false;
        }
        if (instance == null || !appKey.equals(instance.appKey)) {
            instance = new EZOpenSDK(application, appKey);
        }
        log("initLib");
        return true;
    }

    /** null before initLib. */
    public static EZOpenSDK getInstance() {
        return instance;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken == null ? "" : accessToken;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }

    void checkReady() throws BaseException {
        if (accessToken.isEmpty()) {
            throw new BaseException("未设置accessToken", ERROR_NO_TOKEN);
        }
    }

    public boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws BaseException {
        checkReady();
        String entry = deviceSerial + "/" + cameraNo + " " + command + " " + action + " " + speed;
        synchronized (ptzHistory) {
            ptzHistory.add(entry);
        }
        log("controlPTZ " + entry);
        return true;
    }

    /** PTZ commands taken, oldest first, as "serial/channel command action speed". */
    public List<String> getPtzHistory() {
        synchronized (ptzHistory) {
            return new ArrayList<>(ptzHistory);
        }
    }

    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        checkReady();
        synchronized (videoLevels) {
            videoLevels.put(deviceSerial + "/" + cameraNo, videoLevel);
        }
        return true;
    }
}
