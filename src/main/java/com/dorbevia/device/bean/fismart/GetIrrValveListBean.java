/*
 * Carries the valve-list reply as a status code, a message and a list of valves that each have an
 * id and a usage count. Every field has a setter as well as a getter.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

/**
 * Server reply listing the device's irrigation valves; Used is 0 for a valve no program uses.
 */
public class GetIrrValveListBean {

    /**
     * Status of the reply; data is only meaningful when it reports success.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * Zero means the valve is free; any other value means some program uses it.
         */
        private int used;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }
    }
}
