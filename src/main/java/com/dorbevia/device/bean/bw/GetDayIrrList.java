/*
 * Holds a reply envelope of code, msg and success around one paged data block: the counters total,
 * page, records and pagesize, plus a rows list. The counters are stored exactly as received. None
 * is computed from rows or checked against the others, so rows.size() may differ from records or
 * pagesize.
 */
package com.dorbevia.device.bean.bw;

import java.util.List;

public class GetDayIrrList {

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

        private int total;
        private int page;
        private int records;
        private int pagesize;
        /**
         * rows is kept by reference and is null when never set, which differs from an empty list.
         * Iterate it only after a null check.
         */
        private List<RowsBean> rows;

        public int getPage() {
            return page;
        }

        public int getPagesize() {
            return pagesize;
        }

        public int getRecords() {
            return records;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public void setRecords(int records) {
            this.records = records;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RowsBean {

            /**
             * it is an int, iv, bv and r are doubles, and t is a String. Each keeps Java's default
             * of 0, 0.0 or null until its setter runs.
             */
            private int it;
            private double iv;
            private double bv;
            private double r;
            private String t;

            /**
             * The explicit empty constructor keeps a no-argument way to build a row, with values
             * then filled through the setters.
             */
            public RowsBean() {

            }

            public double getBv() {
                return bv;
            }

            public int getIt() {
                return it;
            }

            public double getIv() {
                return iv;
            }

            public double getR() {
                return r;
            }

            public String getT() {
                return t;
            }

            public void setBv(double bv) {
                this.bv = bv;
            }

            public void setIt(int it) {
                this.it = it;
            }

            public void setIv(double iv) {
                this.iv = iv;
            }

            public void setR(double r) {
                this.r = r;
            }

            public void setT(String t) {
                this.t = t;
            }
        }
    }
}
