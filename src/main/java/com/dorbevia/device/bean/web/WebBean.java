/*
 * A mutable holder of device, user, connection and display values, read and changed through
 * getters and setters. The constructor supplies ten of these values. userId, roleID, dvSysVersion
 * and languageId are read from application-wide state in field initializers as each instance is
 * built, so later changes to that state do not reach an existing bean. The push registration ID
 * and phone model are read in the constructor body. Every other field keeps its default until a
 * setter changes it.
 */
package com.dorbevia.device.bean.web;

import android.os.Build;

import com.base.MyApplication;

import language.ActivityAttachHelper;

/**
 * 网络连接html的参数实体
 */
public class WebBean {

    /**
     * The empty-string defaults of the constructor's ten fields below are always overwritten by
     * it, so a null argument is stored as null, not as empty text.
     */
    private String deviceName = "";//设备名称
    private String authCode = "";//授权码
    /**
     * Read once when the instance is created; the constructor takes no user ID, so only setUserId
     * changes it afterwards.
     */
    private String userId = MyApplication.userId ;//UserId
    private String userAccount = "";
    private String farmId = "";//养殖场ID
    private String deviceId = "";//设备ID
    private String DevType = "";//设备类型
    private String DisplayNo = "";//设备编号
    private String location = "";
    private String apiUrl = "";//网络请求根地址
    private String smId = "";
    /**
     * Public, like roleID, so callers can assign it directly as well as through setMapModel; it
     * starts as the text "5".
     */
    public String mapModel = "5";
    /**
     * Concatenation with an empty string turns MyApplication.role into its text form, taken at
     * creation time.
     */
    public String roleID = "" + MyApplication.role;//role代码
    private boolean isBack = false;//是否允许回退
    private boolean isNoStatusBar = false;
    /**
     * String.valueOf gives the text form of the application's version value as it stands when the
     * bean is built.
     */
    private String dvSysVersion = String.valueOf(MyApplication.deviceVersion);//版本码
    /**
     * The index is looked up by ActivityAttachHelper from the application context at construction
     * and kept as an int, so a later language change needs setLanguageId to show here.
     */
    private int languageId = ActivityAttachHelper.getLanguageIndex(MyApplication.appContext);//语言ID
    private boolean isMapUse = false;

    /**
     * Kept as text, not a number; it stays "20" until setStatusBarHeight replaces it.
     */
    private String statusBarHeight = "20";//状态栏高度

    private String pushRegisterID = "";//推送获取到的手机ID
    private String pushPhoneType = "";//手机型号

    /**
     * Starts as "0"; only setComeType changes it.
     */
    private String comeType = "0";

    /**
     * logicName and iccid are not set by the constructor and stay empty until their setters are
     * called.
     */
    private String logicName = "";
    private String iccid = "";//手机SIM卡上的唯一标识

    /**
     * Assigns the ten parameters without checks, then fills the two push fields; the field
     * initializers, including the reads of application state, have already run by this point.
     */
    public WebBean(String deviceName, String authCode, String userAccount, String farmId, String deviceId, String devType, String displayNo, String location, String apiUrl, String smId) {
        this.deviceName = deviceName;
        this.authCode = authCode;
        this.userAccount = userAccount;
        this.farmId = farmId;
        this.deviceId = deviceId;
        DevType = devType;
        DisplayNo = displayNo;
        this.location = location;
        this.apiUrl = apiUrl;
        this.smId = smId;

        //推送ID
        pushRegisterID = MyApplication.fetchRegistrationId();
        // Build.MODEL is the platform's device model string; both push values are read once here,
        // so a later setPushRegisterID or setPushPhoneType call replaces them.
        pushPhoneType = Build.MODEL;

    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getComeType() {
        return comeType;
    }

    public String getDevType() {
        return DevType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDisplayNo() {
        return DisplayNo;
    }

    public String getDvSysVersion() {
        return dvSysVersion;
    }

    public String getFarmId() {
        return farmId;
    }

    public String getIccid() {
        return iccid;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getLocation() {
        return location;
    }

    public String getLogicName() {
        return logicName;
    }

    public String getMapModel() {
        return mapModel;
    }

    public String getPushPhoneType() {
        return pushPhoneType;
    }

    public String getPushRegisterID() {
        return pushRegisterID;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getSmId() {
        return smId;
    }

    public String getStatusBarHeight() {
        return statusBarHeight;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isBack() {
        return isBack;
    }

    public boolean isMapUse() {
        return isMapUse;
    }

    public boolean isNoStatusBar() {
        return isNoStatusBar;
    }

    /**
     * Setters assign without validation; null is accepted and returned as is by the matching
     * getter.
     */
    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public void setComeType(String comeType) {
        this.comeType = comeType;
    }

    public void setDevType(String devType) {
        DevType = devType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDisplayNo(String displayNo) {
        DisplayNo = displayNo;
    }

    public void setDvSysVersion(String dvSysVersion) {
        this.dvSysVersion = dvSysVersion;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogicName(String logicName) {
        this.logicName = logicName;
    }

    public void setMapModel(String mapModel) {
        this.mapModel = mapModel;
    }

    public void setMapUse(boolean mapUse) {
        isMapUse = mapUse;
    }

    public void setNoStatusBar(boolean noStatusBar) {
        isNoStatusBar = noStatusBar;
    }

    public void setPushPhoneType(String pushPhoneType) {
        this.pushPhoneType = pushPhoneType;
    }

    public void setPushRegisterID(String pushRegisterID) {
        this.pushRegisterID = pushRegisterID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setSmId(String smId) {
        this.smId = smId;
    }

    public void setStatusBarHeight(String statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
