/*
 * Wraps one page of irrigation records in a code, message and success envelope, where each row
 * pairs a time string with two doubles. The beans only store what they are given, so parsing the
 * time and relating the two volumes is left to callers.
 */
package com.dorbevia.device.bean.bw;

import java.util.List;

/**
 * Paged irrigation records of the time-effective chart: flow and return volume per time.
 */
public class GetIrrList {

    /**
     * Absent keys leave code at 0, success false, and data and msg null.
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
         * The paging counts are stored as given and are not checked against the row count.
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
         * The stored list is returned directly; it is null until set.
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
         * t is the record time, iv the irrigation volume, bv the return volume (JSON keys).
         */
        public static class RowsBean {

            /**
             * Doubles default to 0.0, so a row whose reply omits iv or bv reads as zero volume
             * rather than as missing.
             */
            private double iv;
            private double bv;
            /**
             * t is plain text, so ordering the rows by time falls to the reader of this bean.
             */
            private String t;

            public double getIv() {
                return iv;
            }

            public double getBv() {
                return bv;
            }

            public String getT() {
                return t;
            }

            public void setIv(double iv) {
                this.iv = iv;
            }

            public void setBv(double bv) {
                this.bv = bv;
            }

            public void setT(String t) {
                this.t = t;
            }
        }
    }
}
