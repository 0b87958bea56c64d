/*
 * Holds a result with success, code and msg, plus a DataBeanX carrying a data list, a type list
 * and a color list. Every member is stored and returned by reference with no checks, so lists are
 * shared with whoever set or reads them.
 */
package com.dorbevia.device.bean.controlhsmart_l;

import java.util.ArrayList;
import java.util.List;

public class L_GetChartTypeHisData {

    private boolean success;
    private int code;
    private String msg;

    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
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

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        private List<String> type;

        /**
         * Starts as an empty list, so getColor returns a non-null list until setColor replaces it,
         * possibly with null; data and type have no such default and read null until set.
         */
        private List<Integer> color = new ArrayList<>();

        public List<Integer> getColor() {
            return color;
        }

        public List<DataBean> getData() {
            return data;
        }

        public List<String> getType() {
            return type;
        }

        public void setColor(List<Integer> color) {
            this.color = color;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setType(List<String> type) {
            this.type = type;
        }

        /**
         * One entry pairing a string t with a float list v.
         */
        public static class DataBean {
            private String t;
            private List<Float> v;

            public String getT() {
                return t;
            }

            public List<Float> getV() {
                return v;
            }

            public void setT(String t) {
                this.t = t;
            }

            public void setV(List<Float> v) {
                this.v = v;
            }
        }
    }
}
