/*
 * Holds a response shaped differently from the other beans: an int status and a ResultBean. The
 * ResultBean carries a String code, a message, a list of Double values, start and end time strings
 * and a text. All values are stored and returned as given.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class NowWeatherWarning {

    private ResultBean result;
    /**
     * Stays 0 when never set; no other field is derived from it.
     */
    private int status;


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

        /**
         * A String here, unlike the int code fields elsewhere, so compare it with equals.
         */
        private String code;
        private String msg;
        /**
         * Elements are boxed Double values and may be null; unboxing a null element into a double
         * throws NullPointerException.
         */
        private List<Double> series;
        /**
         * startTime and endTime stay unparsed strings; nothing checks their order.
         */
        private String startTime;
        private String endTime;
        private String text;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<Double> getSeries() {
            return series;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getText() {
            return text;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSeries(List<Double> series) {
            this.series = series;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
