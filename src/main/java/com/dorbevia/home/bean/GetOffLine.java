/*
 * Holds a list of devices inside a status code, message and success envelope, where each DataBean
 * identifies one device by id, type and display number, and by the farm and unit it belongs to.
 * Values are only stored; the list is null until setData is called and is returned without
 * copying.
 */
package com.dorbevia.home.bean;

import java.util.List;

public class GetOffLine {

    private int code;
    private String msg;
    private boolean success;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int here, unlike the String DevID in VideoListBean.
         */
        private int DevID;
        /**
         * A String, so compare it with equals rather than ==.
         */
        private String DevType;
        private String DisplayNo;
        private int FarmId;
        private int UnitId;

        public int getDevID() {
            return DevID;
        }

        public String getDevType() {
            return DevType;
        }

        public String getDisplayNo() {
            return DisplayNo;
        }

        public int getFarmId() {
            return FarmId;
        }

        public int getUnitId() {
            return UnitId;
        }

        public void setDevID(int DevID) {
            this.DevID = DevID;
        }

        public void setDevType(String DevType) {
            this.DevType = DevType;
        }

        public void setDisplayNo(String DisplayNo) {
            this.DisplayNo = DisplayNo;
        }

        public void setFarmId(int FarmId) {
            this.FarmId = FarmId;
        }

        public void setUnitId(int UnitId) {
            this.UnitId = UnitId;
        }
    }
}
