/*
 * A mutable holder of device, user, connection and display values, read and overridden through
 * getters and setters. Each field is copied from application-wide static state by its initializer
 * when an instance is created. Initializers run in declaration order before any setter can act, so
 * a bean built before the static fields are filled carries their earlier values. Several values
 * are turned into text by concatenation with an empty string; languageId stays an int and the
 * three flags are booleans.
 */
package com.dorbevia.device.bean.web;

import android.os.Build;

import com.base.MyApplication;

import event2.ApiConfig;
import event2.GlobalState;

import language.ActivityAttachHelper;

/**
 * 网络连接html的参数实体
 */
public class WebBeanNew {

    /**
     * There is no constructor taking values. Every field is read from application state when the
     * bean is created, so use the setters to override them. deviceName takes
     * MyApplication.deviceName as it stands.
     */
    private String deviceName = MyApplication.deviceName;

    private String authCode = MyApplication.authCode;//授权码
    private String userId = MyApplication.userId ;//UserId
    private String userAccount = MyApplication.userAccount;
    /**
     * Concatenation with "" yields the text form; if MyApplication.farmId is a reference holding
     * null, the field becomes the text "null" rather than null.
     */
    private String farmId = MyApplication.farmId + "";//养殖场ID

    /**
     * tenantId is copied from MyApplication.tenantId. It has no getter or setter in this class.
     */
    private int tenantId = MyApplication.tenantId;//租户ID

    private String deviceId =  MyApplication.deviceId + "";//设备ID
    private String DevType =  MyApplication.deviceType + "";//设备类型
    private String FormVersion =  MyApplication.formVersion + "";
    /**
     * Converted to text the same way and exposed through getDevModel and setDevModel.
     */
    private String devModel =  MyApplication.dvModel + "";
    private String DisplayNo = MyApplication.deviceNum;//设备编号

    /**
     * Taken as is from MyApplication.defaultLocation, without conversion, so it may be null if
     * that field is.
     */
    private String location = MyApplication.defaultLocation;
    /**
     * Appends one slash to the configured base URL, so a base ending in api becomes api/;
     * ApiConfig.createInstance is called with the application context for every new bean.
     */
    private String apiUrl = ApiConfig.createInstance(MyApplication.appContext).baseUrl + "/";//网络请求根地址+/
    /**
     * smId is filled from GlobalState.smId, converted to text.
     */
    private String smId = "" + GlobalState.smId;
    /**
     * Public, as is roleID, so both can be assigned directly, bypassing their setters; mapModel
     * starts as "5".
     */
    public String mapModel = "5";
    /**
     * Text form of MyApplication.role at creation time.
     */
    public String roleID = "" + MyApplication.role;//role代码
    /**
     * Starts true; setBack(false) turns it off for this instance only.
     */
    private boolean isBack = true;//是否允许回退

    private boolean isNoStatusBar = false;

    /**
     * String.valueOf of the application's version value, read once at creation.
     */
    private String dvSysVersion = String.valueOf(MyApplication.deviceVersion);//版本码
    /**
     * Looked up from the application context when the bean is built, so a language change
     * afterwards reaches this bean only through setLanguageId.
     */
    private int languageId = ActivityAttachHelper.getLanguageIndex(MyApplication.appContext);//语言ID


    private boolean isMapUse = false;


    /**
     * Stored as text, with the default "20".
     */
    private String statusBarHeight = "20";//状态栏高度

    /**
     * Fetched from MyApplication at creation; Build.MODEL on the next line is the platform's
     * device model name.
     */
    private String pushRegisterID = MyApplication.fetchRegistrationId();//推送获取到的手机ID
    private String pushPhoneType = Build.MODEL;//手机型号

    /**
     * Starts as "0" and changes only through setComeType.
     */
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

    /**
     * Setters store the given value as is, with no checks; null is accepted.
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
