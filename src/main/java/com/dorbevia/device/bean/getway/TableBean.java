package com.dorbevia.device.bean.getway;

import java.util.List;

/**
 * A table the H5 page hands over for Excel export: the sheet name, the column titles and the
 * rows. headerName and each row declare the same fields in the same order; the screens read the
 * titles from headerName's fields and the exporter reads each row's fields through its getters,
 * so field order is column order.
 */
public class TableBean {

    public String tableName;
    public HeaderNameBean headerName;
    public List<JsonDataBean> jsonData;

    /**
     * Column titles, one field per column.
     */
    public static class HeaderNameBean {
        public String time;
        public String sensorName;
        public String value;
        public String unit;
    }

    /**
     * One row: time of the reading, sensor name, value and unit.
     */
    public static class JsonDataBean {
        private String time;
        private String sensorName;
        private String value;
        private String unit;

        public String getTime() {
            return time;
        }

        public String getSensorName() {
            return sensorName;
        }

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setSensorName(String sensorName) {
            this.sensorName = sensorName;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
