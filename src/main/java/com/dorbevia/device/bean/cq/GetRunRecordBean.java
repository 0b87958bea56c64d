/*
 * Holds a response made of a numeric code, a message, a success flag and a nested data object that
 * carries paging counters and a list of row records. Each level is a mutable bean that is filled
 * through its setters and read through its getters. No value is checked or derived, so whatever a
 * caller or mapper sets comes back unchanged. Data is reached from the outer object through
 * getData() to DataBean, then through getRows() to each RowsBean. The nested classes are static,
 * so a DataBean or RowsBean can be created without an outer instance.
 */
package com.dorbevia.device.bean.cq;

import java.util.List;

public class GetRunRecordBean {

    /**
     * Primitive fields read 0 or false, and reference fields null, until a setter runs, so a
     * reader cannot tell a value that was never set from an explicit zero or false.
     */
    private int code;
    /**
     * This is null until setData is called, so a caller chaining getData().getRows() must check
     * each step.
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

    public static class DataBean {
        private int page;
        private int pagesize;
        private int total;
        private int records;
        /**
         * The getter returns this same list reference and the setter keeps the one passed in, so a
         * change made through either shows through the bean.
         */
        private List<RowsBean> rows;

        public int getPage() {
            return page;
        }

        public int getPagesize() {
            return pagesize;
        }

        public int getTotal() {
            return total;
        }

        public int getRecords() {
            return records;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRecords(int records) {
            this.records = records;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            /**
             * The field names keep their capitalised spelling while the getters follow JavaBeans
             * naming, so a mapper that reads fields directly sees keys such as Id, but one that
             * reads getters sees id.
             */
            private int Id;
            private int DeviceId;
            private String ImgNo;
            private int BoxNo;
            private String CameraTime;
            private int InsectNum;
            private String HeatTime;
            private String SDate;
            private String LampTime;
            /**
             * These three fields start non-null, so a fresh row returns the empty string for both
             * address fields and 00:00:00 for StartTime. Passing null to a matching setter
             * replaces the default, so after setStartTime(null) the getter returns null.
             */
            private String ImgAddress="";
            private String StartTime="00:00:00";
            private String MarkImgAddress="";

            public int getId() {
                return Id;
            }

            public int getDeviceId() {
                return DeviceId;
            }

            public String getImgNo() {
                return ImgNo;
            }

            public int getBoxNo() {
                return BoxNo;
            }

            public String getCameraTime() {
                return CameraTime;
            }

            public int getInsectNum() {
                return InsectNum;
            }

            public String getHeatTime() {
                return HeatTime;
            }

            public String getSDate() {
                return SDate;
            }

            public String getLampTime() {
                return LampTime;
            }

            public String getImgAddress() {
                return ImgAddress;
            }

            public String getStartTime() {
                return StartTime;
            }

            public Object getMarkImgAddress() {
                return MarkImgAddress;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setDeviceId(int DeviceId) {
                this.DeviceId = DeviceId;
            }

            public void setImgNo(String ImgNo) {
                this.ImgNo = ImgNo;
            }

            public void setBoxNo(int BoxNo) {
                this.BoxNo = BoxNo;
            }

            public void setCameraTime(String CameraTime) {
                this.CameraTime = CameraTime;
            }

            public void setInsectNum(int InsectNum) {
                this.InsectNum = InsectNum;
            }

            public void setHeatTime(String HeatTime) {
                this.HeatTime = HeatTime;
            }

            public void setSDate(String SDate) {
                this.SDate = SDate;
            }

            public void setLampTime(String LampTime) {
                this.LampTime = LampTime;
            }

            public void setImgAddress(String ImgAddress) {
                this.ImgAddress = ImgAddress;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public void setMarkImgAddress(String MarkImgAddress) {
                this.MarkImgAddress = MarkImgAddress;
            }
        }
    }
}
