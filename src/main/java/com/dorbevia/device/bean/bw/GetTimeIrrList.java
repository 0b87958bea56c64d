/*
 * Holds a paged list of per-run records as plain fields. The outer object carries a status code,
 * message and success flag around a DataBean, which holds paging counters and a list of RowsBean
 * entries. No method computes or checks anything: each getter returns the stored field and each
 * setter overwrites it, so keeping code, success and data consistent is up to whoever fills the
 * object. Unset fields keep Java defaults: 0 for numbers, false for success, and null for data,
 * msg and rows.
 */
package com.dorbevia.device.bean.bw;

import java.util.List;

public class GetTimeIrrList {

    private int code;
    /**
     * data stays null until setData is called, so getData().getRows() on an unfilled object throws
     * a NullPointerException.
     */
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

    /**
     * Paging counters are stored as given, and nothing ties page, pagesize, records or total to
     * rows.size(), so a row list shorter than pagesize is accepted as is.
     */
    public static class DataBean {

        private int page;
        private int pagesize;
        private int records;
        private int total;
        /**
         * getRows returns this same list, not a copy, so adding or removing through it changes the
         * bean's contents.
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

        /**
         * Each row keeps its readings as double and its start and end times as raw strings that
         * are never parsed, so neither the time format nor the order of IrrStartTime and
         * IrrEndTime is checked here.
         */
        public static class RowsBean {

            private double BackEC;
            private double BackPH;
            private double BackVolume;
            private double IrrEC;
            private String IrrEndTime;
            private double IrrPH;
            private String IrrStartTime;
            private double IrrVolume;
            /**
             * Ratio is stored independently and is not derived from IrrVolume or BackVolume by
             * this class, so it can disagree with them.
             */
            private double Ratio;


            public double getBackEC() {
                return BackEC;
            }

            public double getBackPH() {
                return BackPH;
            }

            public double getBackVolume() {
                return BackVolume;
            }

            public double getIrrEC() {
                return IrrEC;
            }

            public String getIrrEndTime() {
                return IrrEndTime;
            }

            public double getIrrPH() {
                return IrrPH;
            }

            public String getIrrStartTime() {
                return IrrStartTime;
            }

            public double getIrrVolume() {
                return IrrVolume;
            }

            public double getRatio() {
                return Ratio;
            }

            public void setBackEC(double BackEC) {
                this.BackEC = BackEC;
            }

            public void setBackPH(double BackPH) {
                this.BackPH = BackPH;
            }

            public void setBackVolume(double BackVolume) {
                this.BackVolume = BackVolume;
            }

            public void setIrrEC(double IrrEC) {
                this.IrrEC = IrrEC;
            }

            public void setIrrEndTime(String IrrEndTime) {
                this.IrrEndTime = IrrEndTime;
            }

            public void setIrrPH(double IrrPH) {
                this.IrrPH = IrrPH;
            }

            public void setIrrStartTime(String IrrStartTime) {
                this.IrrStartTime = IrrStartTime;
            }

            public void setIrrVolume(double IrrVolume) {
                this.IrrVolume = IrrVolume;
            }

            public void setRatio(double Ratio) {
                this.Ratio = Ratio;
            }
        }


    }
}
