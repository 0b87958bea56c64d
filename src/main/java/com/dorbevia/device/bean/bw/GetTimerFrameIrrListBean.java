/*
 * Has the same shape as GetTimeIrrList, a status wrapper around a paged DataBean of rows, but
 * every field is public. Code can therefore read or write values directly as well as through the
 * getters and setters, which add nothing beyond plain access.
 */
package com.dorbevia.device.bean.bw;

import java.util.List;

public class GetTimerFrameIrrListBean {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;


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

        public int page;
        public int pagesize;
        public int records;
        public int total;
        /**
         * rows defaults to null, and getRows returns the stored list itself. A caller must check
         * for null before iterating, and any change to the returned list alters the bean.
         */
        public List<RowsBean> rows;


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

        /**
         * Each row holds two int, three double and one String field, kept exactly as set with no
         * range or format checks.
         */
        public static class RowsBean {

            public double bv;
            public int it;
            public double iv;
            public double r;
            /**
             * seq is a plain int with no uniqueness or ordering enforced, so duplicate or unsorted
             * values in rows pass through unchanged.
             */
            public int seq;
            public String t;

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

            public int getSeq() {
                return seq;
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

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public void setT(String t) {
                this.t = t;
            }
        }


    }
}
