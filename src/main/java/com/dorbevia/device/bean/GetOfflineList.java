/*
 * Holds a response with an int code, a message and a success flag around a DataBean. That DataBean
 * pairs a records count with a list of RowsBean entries. Each row ties a DeviceId and a Serial to
 * a Details text and two time values that stay unparsed strings.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class GetOfflineList {

    /**
     * Stays 0 when never set, and nothing derives success from it.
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
         * A separate int; nothing keeps it equal to rows.size(), so a loop over the rows should
         * use the list's size.
         */
        private int records;
        /**
         * Null until setRows runs; the getter does not replace it with an empty list.
         */
        private List<RowsBean> rows;

        public int getRecords() {
            return records;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRecords(int records) {
            this.records = records;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String Details;
            private int DeviceId;
            /**
             * Time and EndTime are kept exactly as received; callers must parse them, and either
             * may be null.
             */
            private String EndTime;
            /**
             * A String here, while GetSensorList keeps Serial as an int, so matching the two needs
             * a conversion such as String.valueOf.
             */
            private String Serial;
            private String Time;

            public String getDetails() {
                return Details;
            }

            public int getDeviceId() {
                return DeviceId;
            }

            public String getEndTime() {
                return EndTime;
            }

            public String getSerial() {
                return Serial;
            }

            public String getTime() {
                return Time;
            }

            public void setDetails(String Details) {
                this.Details = Details;
            }

            public void setDeviceId(int DeviceId) {
                this.DeviceId = DeviceId;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public void setSerial(String Serial) {
                this.Serial = Serial;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }
        }
    }
}
