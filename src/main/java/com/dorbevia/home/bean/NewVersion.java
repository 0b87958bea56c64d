/*
 * Holds an app-update record: a status code, message and success flag wrap one DataBean with the
 * download link, version number and name, release notes and a forced-update flag. Nothing is
 * compared or computed here. data is null until setData is called, so a caller must check it
 * before reading any update field.
 */
package com.dorbevia.home.bean;

public class NewVersion {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * Kept as a plain String; no URL parsing or checking happens in this class.
         */
        private String ApkUrl; // 下载连接
        private int AppId; // 应用ID
        private String AppName; // 应用程序名称
        private String CreateTime; // 应用程序发布时间
        private String Description; // 描述信息
        /**
         * Read through isForceUpdate, following the boolean accessor convention; it reads false
         * when never set.
         */
        private boolean ForceUpdate; // 是否需要强制更新
        /**
         * An int, so it can be compared as a number, while VersionName is free text and can only
         * be compared as a string.
         */
        private int VersionCode; // Android对应版本号
        private String VersionName; // 版本名称

        public String getApkUrl() {
            return ApkUrl;
        }

        public int getAppId() {
            return AppId;
        }

        public String getAppName() {
            return AppName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDescription() {
            return Description;
        }

        public int getVersionCode() {
            return VersionCode;
        }

        public String getVersionName() {
            return VersionName;
        }

        public boolean isForceUpdate() {
            return ForceUpdate;
        }

        public void setApkUrl(String ApkUrl) {
            this.ApkUrl = ApkUrl;
        }

        public void setAppId(int AppId) {
            this.AppId = AppId;
        }

        public void setAppName(String AppName) {
            this.AppName = AppName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setForceUpdate(boolean ForceUpdate) {
            this.ForceUpdate = ForceUpdate;
        }

        public void setVersionCode(int VersionCode) {
            this.VersionCode = VersionCode;
        }

        public void setVersionName(String VersionName) {
            this.VersionName = VersionName;
        }
    }




}
