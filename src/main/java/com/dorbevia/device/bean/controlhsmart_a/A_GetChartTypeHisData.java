/*
 * Wraps a chart history reply: code, msg and a success flag beside a DataBeanX that holds a list
 * of entries, a list of type strings and a list of integer colours. Each entry pairs a String t
 * with a list of Float v. The classes only store values and do not check that the lists match in
 * length.
 */
package com.dorbevia.device.bean.controlhsmart_a;

import java.util.ArrayList;
import java.util.List;

public class A_GetChartTypeHisData {

    private DataBeanX data;
    private String msg;
    private int code;
    private boolean success;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        private List<String> type;
        /**
         * Starts as an empty ArrayList, so getColor returns a usable list even if no colour was
         * ever set; data and type have no such default and stay null.
         */
        private List<Integer> color=new ArrayList<>();

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }

        public List<Integer> getColor() {
            return color;
        }

        public void setColor(List<Integer> color) {
            this.color = color;
        }

        public static class DataBean {

            private String t;
            private List<Float> v;

            public String getT() {
                return t;
            }

            public void setT(String t) {
                this.t = t;
            }

            public List<Float> getV() {
                return v;
            }

            public void setV(List<Float> v) {
                this.v = v;
            }
        }
    }
}
