/*
 * Models the table as rows of columns. Each row carries a device id and area plus temperature and
 * humidity statistics. Each column carries a sensor id and data type plus a display name and
 * value. The statistics, names and values have setters, so a caller can fill them into the same
 * parsed objects later. Every statistic is held as a String, so numbers must be formatted before
 * they are set.
 */
package com.dorbevia.home.bean;

import java.util.List;

/**
 * The farm data table a user configured (dataConf of GetFarmDataConf): one row per device area,
 * one column per sensor reading (sensor id sId, data type tId). The area statistics and the
 * column names and values are filled in from the farm's live data.
 */
public class GetFarmDataConfBean {

    /**
     * Null until the table is parsed. With no setter, the rows cannot be replaced, only changed in
     * place.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /**
         * deviceId and area have getters only, so they stay as parsed and identify the row.
         */
        private int deviceId;
        private int area;
        private String deviceName;
        private String maxTemp;
        private String minTemp;
        private String avgTemp;
        private String maxHumidity;
        private String minHumidity;
        private String avgHumidity;
        private List<ColsBeanX> cols;

        public int getDeviceId() {
            return deviceId;
        }

        public int getArea() {
            return area;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getMaxTemp() {
            return maxTemp;
        }

        public void setMaxTemp(String maxTemp) {
            this.maxTemp = maxTemp;
        }

        public String getMinTemp() {
            return minTemp;
        }

        public void setMinTemp(String minTemp) {
            this.minTemp = minTemp;
        }

        public String getAvgTemp() {
            return avgTemp;
        }

        public void setAvgTemp(String avgTemp) {
            this.avgTemp = avgTemp;
        }

        public String getMaxHumidity() {
            return maxHumidity;
        }

        public void setMaxHumidity(String maxHumidity) {
            this.maxHumidity = maxHumidity;
        }

        public String getMinHumidity() {
            return minHumidity;
        }

        public void setMinHumidity(String minHumidity) {
            this.minHumidity = minHumidity;
        }

        public String getAvgHumidity() {
            return avgHumidity;
        }

        public void setAvgHumidity(String avgHumidity) {
            this.avgHumidity = avgHumidity;
        }

        public List<ColsBeanX> getCols() {
            return cols;
        }

        public static class ColsBeanX {
            /**
             * sId and tId are public fields that can be read or written directly. tId has no
             * getter, so callers read the field itself.
             */
            public int sId;
            public int tId;
            private String dataName;
            private String value;

            public int getsId() {
                return sId;
            }

            public String getDataName() {
                return dataName;
            }

            public void setDataName(String dataName) {
                this.dataName = dataName;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
