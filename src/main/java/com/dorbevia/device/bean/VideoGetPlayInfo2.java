/*
 * Holds a reply with a numeric Code, a Msg text, a success flag and a data block carrying
 * accessToken, appKey, maId and smId. It only stores and returns values, with no checks and no
 * derived state.
 */
package com.dorbevia.device.bean;

public class VideoGetPlayInfo2 {

    /**
     * With Gson's default naming, field names double as JSON keys. That is why Code and Msg keep
     * their capital letters while data and success stay lower case, and renaming a field changes
     * the key it reads.
     */
    private int Code;
    private DataBean data;
    private String Msg;
    private boolean success;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return Msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private String accessToken;
        private String appKey;
        private int maId;
        private int smId;

        public String getAccessToken() {
            return accessToken;
        }

        public String getAppKey() {
            return appKey;
        }

        public int getMaId() {
            return maId;
        }

        public int getSmId() {
            return smId;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public void setMaId(int maId) {
            this.maId = maId;
        }

        public void setSmId(int smId) {
            this.smId = smId;
        }
    }
}
