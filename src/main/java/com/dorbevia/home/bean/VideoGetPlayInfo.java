/*
 * Holds what playback needs: a code, message and success flag wrap one DataBean with an access
 * token, an app key and two int ids. Values are only stored, and data is null until it is set.
 */
package com.dorbevia.home.bean;

public class VideoGetPlayInfo {

    /**
     * Code and Msg are capitalized here, unlike code and msg in the other beans, yet the accessors
     * are still getCode and getMsg.
     */
    private int Code;
    private String Msg;
    private DataBean data;
    private boolean success;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * Held as a plain String on the object; nothing in this class clears or expires it.
         */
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
