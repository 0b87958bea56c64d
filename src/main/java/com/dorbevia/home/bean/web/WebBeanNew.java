/*
 * Bundles device, user, farm, server, language, push and display settings into one object of
 * mostly String fields. Every field is filled when an instance is built, from MyApplication
 * statics, GlobalState.smId, an ApiConfig instance, the language helper and Build.MODEL. Each bean
 * is therefore a snapshot and does not follow later changes to those sources. Callers can override
 * any value through its setter before reading it back through the getters.
 */
package com.dorbevia.home.bean.web;

import android.os.Build;

import com.base.MyApplication;

import event2.ApiConfig;
import event2.GlobalState;

import language.ActivityAttachHelper;

public class WebBeanNew {
    private String deviceName = MyApplication.deviceName;//设备名称
    private String authCode = MyApplication.authCode;
    private String userId = MyApplication.userId;
    private String userAccount = MyApplication.userAccount;
    /**
     * Concatenating with an empty string turns these values into text; a null reference would
     * become the text "null" instead of a null field.
     */
    private String farmId = "" + MyApplication.farmId;
    private String deviceId = "" + MyApplication.deviceId;
    private String DevType = "" + MyApplication.deviceType;
    private String FormVersion = "" + MyApplication.formVersion;
    private String devModel = "" + MyApplication.dvModel;
    private String DisplayNo = MyApplication.deviceNum;
    private String location = MyApplication.defaultLocation;
    /**
     * Built per instance from ApiConfig.createInstance with MyApplication.appContext, followed by
     * an appended slash; for a baseUrl of /api the field holds /api/.
     */
    private String apiUrl = ApiConfig.createInstance(MyApplication.appContext).baseUrl + "/";
    private String smId = "" + GlobalState.smId;
    /**
     * mapModel and roleID are public, so they can be changed directly without their setters,
     * unlike the other fields.
     */
    public String mapModel = "5";
    public String roleID = "" +  MyApplication.role;
    /**
     * Boolean defaults are isBack true, isNoStatusBar false and isMapUse false; their getters use
     * the is prefix and their setters drop it, as in setBack.
     */
    private boolean isBack = true;
    private boolean isNoStatusBar = false;
    /**
     * String.valueOf gives the text form of deviceVersion; for a null object reference it gives
     * "null".
     */
    private String dvSysVersion = String.valueOf(MyApplication.deviceVersion);
    /**
     * Also read through MyApplication.appContext at construction, so it reflects the language
     * selected at the moment the bean is built.
     */
    private int languageId = ActivityAttachHelper.getLanguageIndex(MyApplication.appContext);//当前用户语言所在的位置
    private boolean isMapUse = false;
    /**
     * Kept as the text "20" rather than a number, like comeType's "0"; the setters accept any
     * string without parsing.
     */
    private String statusBarHeight = "20";

    /**
     * fetchRegistrationId is called once per construction; the result is stored and not refreshed.
     */
    private String pushRegisterID = MyApplication.fetchRegistrationId();
    private String pushPhoneType = Build.MODEL;
    private String comeType = "0";

    public String getApiUrl() {
        return apiUrl;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getComeType() {
        return comeType;
    }

    public String getDevModel() {
        return devModel;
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

    public int getLanguageId() {
        return languageId;
    }

    public String getLocation() {
        return location;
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

    public void setDevModel(String devModel) {
        this.devModel = devModel;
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

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setLocation(String location) {
        this.location = location;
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
