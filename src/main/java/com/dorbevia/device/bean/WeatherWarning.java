/*
 * Holds a status code plus a result that pairs one location with a list of alerts, each alert
 * carrying its text, level, type and timing fields as plain strings. Nothing is parsed or
 * validated here. Times such as effective, expires and public_time reach callers exactly as
 * stored, so any date handling belongs to the reader.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class WeatherWarning {

    /**
     * status is an int and result stays null until set. A caller reading getResult().getAlerts()
     * must therefore check both levels for null.
     */
    private int status;
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        private LocationBean location;
        /**
         * The list is kept by reference, not copied, so changing the list passed to setAlerts
         * changes what getAlerts returns. Null and empty are distinct states here, and code
         * walking alerts must handle both.
         */
        private List<AlertsBean> alerts;

        public List<AlertsBean> getAlerts() {
            return alerts;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setAlerts(List<AlertsBean> alerts) {
            this.alerts = alerts;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public static class LocationBean {

            private String country;
            private String path;
            private String name;
            /**
             * areacode, like every location field, is a String, so leading zeros or non-digit
             * characters survive unchanged.
             */
            private String areacode;

            public String getAreacode() {
                return areacode;
            }

            public String getCountry() {
                return country;
            }

            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }

            public void setAreacode(String areacode) {
                this.areacode = areacode;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        public static class AlertsBean {

            private String desc;
            /**
             * level and levelCode are separate strings with no link kept between them, so setting
             * one leaves the other as it was. The same holds for type and typeCode.
             */
            private String level;
            private String geocode;
            private String type;
            private String expires;
            private String effective;
            private String title;
            private String levelCode;
            /**
             * public_time keeps its underscore, so its accessors are getPublic_time and
             * setPublic_time. Under Gson's default naming, the field name is matched against the
             * key exactly as written.
             */
            private String public_time;
            private String typeCode;

            public String getDesc() {
                return desc;
            }

            public String getEffective() {
                return effective;
            }

            public String getExpires() {
                return expires;
            }

            public String getGeocode() {
                return geocode;
            }

            public String getLevel() {
                return level;
            }

            public String getLevelCode() {
                return levelCode;
            }

            public String getPublic_time() {
                return public_time;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setEffective(String effective) {
                this.effective = effective;
            }

            public void setExpires(String expires) {
                this.expires = expires;
            }

            public void setGeocode(String geocode) {
                this.geocode = geocode;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setLevelCode(String levelCode) {
                this.levelCode = levelCode;
            }

            public void setPublic_time(String public_time) {
                this.public_time = public_time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }
        }
    }
}
