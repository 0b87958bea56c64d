/*
 * Models a response envelope with a numeric code, a message, a success flag and one data object
 * whose every field is a string. The nested DataBean binds to JSON keys by field name, so most
 * fields carry the payload's own Chinese key text; the keys that are not legal Java identifiers
 * are bound through Gson's @SerializedName instead. Every string starts at "--", so a payload that
 * omits a key still yields a non-null value when the object is built through its no-argument
 * constructor. No value is parsed or converted, and values that look numeric stay as text.
 */
package com.dorbevia.device.bean.ismart_a;

import com.google.gson.annotations.SerializedName;

public class GetWeatherData {

    /**
     * Stored apart from success; the class does not derive one from the other, so a caller
     * checking the outcome must decide which field to trust.
     */
    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until set or deserialised; unlike the fields inside DataBean it has no default, so
     * getData() returns null when a payload lacks the data key.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of string-valued fields, one per payload key, with no nested objects or lists;
     * getters and setters pass values through unchanged, so any value given to a setter, including
     * null, replaces the "--" default.
     */
    public static class DataBean {

        /**
         * "--" is the starting value of every field in this class; a key missing from the payload
         * leaves it in place, while a present key, even with an empty string, replaces it, so
         * comparing against "--" only detects absent keys.
         */
        private String 站号 = "--";
        private String 站名 = "--";
        private String 空气温度 = "--";
        private String 最高温度 = "--";
        private String 最高温度出现时间 = "--";
        private String 最低温度 = "--";
        private String 最低温度出现时间 = "--";
        private String 湿度 = "--";
        private String 最低湿度 = "--";
        private String 最低湿度出现时间 = "--";
        private String 瞬时风向 = "--";
        private String 瞬时风速 = "--";
        private String 二分风向 = "--";
        private String 二分风速 = "--";
        private String 十分风向 = "--";
        private String 十分风速 = "--";
        private String 最大风向 = "--";
        private String 最大风速 = "--";
        private String 最大风速时间 = "--";
        private String 极大风向 = "--";
        private String 极大风速 = "--";
        private String 极大风速时间 = "--";
        private String 小时降水 = "--";
        /**
         * The JSON key ends in full-width parentheses, which Java does not accept in an
         * identifier, so the field takes a shorter name and the annotation keeps the wire key;
         * removing the annotation would make Gson bind to the bare field name instead.
         */
        @SerializedName("日照小时累积（分钟）")
        private String 日照小时累积 = "--";
        private String 草面温度 = "--";
        private String 最高草面温度 = "--";
        private String 最高草面温度出现时间 = "--";
        private String 最低草面温度 = "--";
        private String 最低草面温度出现时间 = "--";
        private String 海拔 = "--";
        private String 经度 = "--";
        private String 纬度 = "--";
        private String 地表温度 = "--";
        private String 最高地表温度 = "--";
        private String 最高地表温度出现时间 = "--";
        private String 最低地表温度 = "--";
        private String 最低地表温度出现时间 = "--";
        @SerializedName("5厘米地温")
        private String 地温5厘米 = "--";
        @SerializedName("10厘米地温")
        private String 地温10厘米 = "--";
        @SerializedName("15厘米地温")
        private String 地温15厘米 = "--";
        @SerializedName("20厘米地温")
        private String 地温20厘米 = "--";
        @SerializedName("40厘米地温")
        private String 地温40厘米 = "--";
        /**
         * Named without annotations, so each of these binds to a key spelled exactly as the field,
         * digit suffix included.
         */
        private String 土壤水分1 = "--";
        private String 土壤水分2 = "--";
        private String 土壤水分3 = "--";
        private String 土壤水分4 = "--";
        private String 二氧化碳浓度 = "--";
        /**
         * The only field with an ASCII name; like the rest it is stored as raw text with no date
         * parsing, so any format check falls to the caller.
         */
        private String datetime = "--";

        public String get站号() {
            return 站号;
        }

        public void set站号(String 站号) {
            this.站号 = 站号;
        }

        public String get站名() {
            return 站名;
        }

        public void set站名(String 站名) {
            this.站名 = 站名;
        }

        public String get空气温度() {
            return 空气温度;
        }

        public void set空气温度(String 空气温度) {
            this.空气温度 = 空气温度;
        }

        public String get最高温度() {
            return 最高温度;
        }

        public void set最高温度(String 最高温度) {
            this.最高温度 = 最高温度;
        }

        public String get最高温度出现时间() {
            return 最高温度出现时间;
        }

        public void set最高温度出现时间(String 最高温度出现时间) {
            this.最高温度出现时间 = 最高温度出现时间;
        }

        public String get最低温度() {
            return 最低温度;
        }

        public void set最低温度(String 最低温度) {
            this.最低温度 = 最低温度;
        }

        public String get最低温度出现时间() {
            return 最低温度出现时间;
        }

        public void set最低温度出现时间(String 最低温度出现时间) {
            this.最低温度出现时间 = 最低温度出现时间;
        }

        public String get湿度() {
            return 湿度;
        }

        public void set湿度(String 湿度) {
            this.湿度 = 湿度;
        }

        public String get最低湿度() {
            return 最低湿度;
        }

        public void set最低湿度(String 最低湿度) {
            this.最低湿度 = 最低湿度;
        }

        public String get最低湿度出现时间() {
            return 最低湿度出现时间;
        }

        public void set最低湿度出现时间(String 最低湿度出现时间) {
            this.最低湿度出现时间 = 最低湿度出现时间;
        }

        public String get瞬时风向() {
            return 瞬时风向;
        }

        public void set瞬时风向(String 瞬时风向) {
            this.瞬时风向 = 瞬时风向;
        }

        public String get瞬时风速() {
            return 瞬时风速;
        }

        public void set瞬时风速(String 瞬时风速) {
            this.瞬时风速 = 瞬时风速;
        }

        public String get二分风向() {
            return 二分风向;
        }

        public void set二分风向(String 二分风向) {
            this.二分风向 = 二分风向;
        }

        public String get二分风速() {
            return 二分风速;
        }

        public void set二分风速(String 二分风速) {
            this.二分风速 = 二分风速;
        }

        public String get十分风向() {
            return 十分风向;
        }

        public void set十分风向(String 十分风向) {
            this.十分风向 = 十分风向;
        }

        public String get十分风速() {
            return 十分风速;
        }

        public void set十分风速(String 十分风速) {
            this.十分风速 = 十分风速;
        }

        public String get最大风向() {
            return 最大风向;
        }

        public void set最大风向(String 最大风向) {
            this.最大风向 = 最大风向;
        }

        public String get最大风速() {
            return 最大风速;
        }

        public void set最大风速(String 最大风速) {
            this.最大风速 = 最大风速;
        }

        public String get最大风速时间() {
            return 最大风速时间;
        }

        public void set最大风速时间(String 最大风速时间) {
            this.最大风速时间 = 最大风速时间;
        }

        public String get极大风向() {
            return 极大风向;
        }

        public void set极大风向(String 极大风向) {
            this.极大风向 = 极大风向;
        }

        public String get极大风速() {
            return 极大风速;
        }

        public void set极大风速(String 极大风速) {
            this.极大风速 = 极大风速;
        }

        public String get极大风速时间() {
            return 极大风速时间;
        }

        public void set极大风速时间(String 极大风速时间) {
            this.极大风速时间 = 极大风速时间;
        }

        public String get小时降水() {
            return 小时降水;
        }

        public void set小时降水(String 小时降水) {
            this.小时降水 = 小时降水;
        }

        /**
         * Returns the value bound from the key with full-width parentheses, not from a key spelled
         * like this getter.
         */
        public String get日照小时累积() {
            return 日照小时累积;
        }

        public void set日照小时累积(String 日照小时累积) {
            this.日照小时累积 = 日照小时累积;
        }

        public String get草面温度() {
            return 草面温度;
        }

        public void set草面温度(String 草面温度) {
            this.草面温度 = 草面温度;
        }

        public String get最高草面温度() {
            return 最高草面温度;
        }

        public void set最高草面温度(String 最高草面温度) {
            this.最高草面温度 = 最高草面温度;
        }

        public String get最高草面温度出现时间() {
            return 最高草面温度出现时间;
        }

        public void set最高草面温度出现时间(String 最高草面温度出现时间) {
            this.最高草面温度出现时间 = 最高草面温度出现时间;
        }

        public String get最低草面温度() {
            return 最低草面温度;
        }

        public void set最低草面温度(String 最低草面温度) {
            this.最低草面温度 = 最低草面温度;
        }

        public String get最低草面温度出现时间() {
            return 最低草面温度出现时间;
        }

        public void set最低草面温度出现时间(String 最低草面温度出现时间) {
            this.最低草面温度出现时间 = 最低草面温度出现时间;
        }

        public String get海拔() {
            return 海拔;
        }

        public void set海拔(String 海拔) {
            this.海拔 = 海拔;
        }

        public String get经度() {
            return 经度;
        }

        public void set经度(String 经度) {
            this.经度 = 经度;
        }

        public String get纬度() {
            return 纬度;
        }

        public void set纬度(String 纬度) {
            this.纬度 = 纬度;
        }

        public String get地表温度() {
            return 地表温度;
        }

        public void set地表温度(String 地表温度) {
            this.地表温度 = 地表温度;
        }

        public String get最高地表温度() {
            return 最高地表温度;
        }

        public void set最高地表温度(String 最高地表温度) {
            this.最高地表温度 = 最高地表温度;
        }

        public String get最高地表温度出现时间() {
            return 最高地表温度出现时间;
        }

        public void set最高地表温度出现时间(String 最高地表温度出现时间) {
            this.最高地表温度出现时间 = 最高地表温度出现时间;
        }

        public String get最低地表温度() {
            return 最低地表温度;
        }

        public void set最低地表温度(String 最低地表温度) {
            this.最低地表温度 = 最低地表温度;
        }

        public String get最低地表温度出现时间() {
            return 最低地表温度出现时间;
        }

        public void set最低地表温度出现时间(String 最低地表温度出现时间) {
            this.最低地表温度出现时间 = 最低地表温度出现时间;
        }

        /**
         * Returns the value bound to the digit-first key "5厘米地温"; the getter name follows the
         * field, not the wire key.
         */
        public String get地温5厘米() {
            return 地温5厘米;
        }

        public void set地温5厘米(String 地温5厘米) {
            this.地温5厘米 = 地温5厘米;
        }

        public String get地温10厘米() {
            return 地温10厘米;
        }

        public void set地温10厘米(String 地温10厘米) {
            this.地温10厘米 = 地温10厘米;
        }

        public String get地温15厘米() {
            return 地温15厘米;
        }

        public void set地温15厘米(String 地温15厘米) {
            this.地温15厘米 = 地温15厘米;
        }

        public String get地温20厘米() {
            return 地温20厘米;
        }

        public void set地温20厘米(String 地温20厘米) {
            this.地温20厘米 = 地温20厘米;
        }

        public String get地温40厘米() {
            return 地温40厘米;
        }

        public void set地温40厘米(String 地温40厘米) {
            this.地温40厘米 = 地温40厘米;
        }

        public String get土壤水分1() {
            return 土壤水分1;
        }

        public void set土壤水分1(String 土壤水分1) {
            this.土壤水分1 = 土壤水分1;
        }

        public String get土壤水分2() {
            return 土壤水分2;
        }

        public void set土壤水分2(String 土壤水分2) {
            this.土壤水分2 = 土壤水分2;
        }

        public String get土壤水分3() {
            return 土壤水分3;
        }

        public void set土壤水分3(String 土壤水分3) {
            this.土壤水分3 = 土壤水分3;
        }

        public String get土壤水分4() {
            return 土壤水分4;
        }

        public void set土壤水分4(String 土壤水分4) {
            this.土壤水分4 = 土壤水分4;
        }

        public String get二氧化碳浓度() {
            return 二氧化碳浓度;
        }

        public void set二氧化碳浓度(String 二氧化碳浓度) {
            this.二氧化碳浓度 = 二氧化碳浓度;
        }

        /**
         * Still "--" if the payload carried no datetime key, so a caller parsing it as a date must
         * handle that text first.
         */
        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }
    }
}
