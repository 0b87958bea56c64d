/*
 * Holds a response made of a code, a message, a success flag and a DataBean of two strings and two
 * ints. All of them are private and reached only through getters and setters that store and return
 * values unchanged.
 */
package com.dorbevia.device.bean.newMap;

public class VideoGetPlayInfo {
    /**
     * Code and Msg are capitalized while success and data are not, so the setters for the
     * capitalized two assign without "this.".
     */
    private int Code;
    private String Msg;
    private boolean success;
    private DataBean data;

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

    /**
     * appKey and accessToken are kept as plain strings with no encoding or checks here; smId and
     * maId read 0 until set.
     */
    public static class DataBean {
        private String appKey;
        private String accessToken;
        private int smId;
        private int maId;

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
