/*
 * Holds one page of battery voltage readings inside a code, message and success envelope. Rows
 * pair a time string with a double value, both stored and returned as given, with no range check.
 */
package com.dorbevia.device.bean.bw;

import java.util.List;

/**
 * Paged battery voltage readings of the device.
 */
public class GetVoltageList {

    /**
     * Until set, code is 0, success false, and data and msg null.
     */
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
         * The counts are plain ints, and no link to the list length is enforced here.
         */
        private int total;
        private int page;
        private int records;
        private int pagesize;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public int getPage() {
            return page;
        }

        public int getRecords() {
            return records;
        }

        public int getPagesize() {
            return pagesize;
        }

        /**
         * Returns the held list itself, or null when unset.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setRecords(int records) {
            this.records = records;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * t is the reading time and v the battery level in percent (JSON keys).
         */
        public static class RowsBean {

            /**
             * Nothing limits v to 0 to 100, so a value outside that range is kept as is, and an
             * absent one reads as 0.0.
             */
            private double v;
            private String t;

            public double getV() {
                return v;
            }

            public String getT() {
                return t;
            }

            public void setV(double v) {
                this.v = v;
            }

            /**
             * t stays text, so sorting or plotting by time must parse it elsewhere.
             */
            public void setT(String t) {
                this.t = t;
            }
        }
    }
}
