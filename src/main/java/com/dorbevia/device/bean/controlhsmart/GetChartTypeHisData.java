/*
 * Holds a chart history reply: code, msg and a success flag at the top and a DataBeanX with a list
 * of colour integers, a list of type strings and a list of data points. Each point pairs a string
 * t with a list of float values v. The classes only store and return what they are given.
 */
package com.dorbevia.device.bean.controlhsmart;

import java.util.ArrayList;
import java.util.List;

public class GetChartTypeHisData {

    private int code;
    private DataBeanX data;

    private String msg;
    private boolean success;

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
        /**
         * Starts as an empty list, so getColor returns a non-null list until setColor replaces it;
         * data and type have no such initialiser and start as null.
         */
        private List<Integer> color = new ArrayList<>();
        private List<DataBean> data;
        private List<String> type;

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

        public static class DataBean {

            private String t;
            /**
             * A list of boxed Float, so single entries can be null as well as the list itself.
             */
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
