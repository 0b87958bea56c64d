/*
 * Small standalone helpers. main builds a sample Weather record and prints it as JSON through
 * JsonUtil. test and SignUtils both turn a map into "key=value" strings sorted as whole strings.
 * test returns the list's bracketed toString, while SignUtils joins the strings with "&" after an
 * appId prefix.
 */
package com.dorbevia.farmnet.activity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import json.JsonUtil;

public class Main {

    /**
     * The API level 24 requirement matches the Java 8 streams and StringJoiner used in this class.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void main(String[] args) {
        Weather weather = new Weather();
        weather.thirdPartyDeviceId = "06200818002";
        weather.deviceName = "weather";
        weather.areaId = "1";
        weather.deviceType = 6;
        weather.outdoorTemperature = BigDecimal.valueOf(23.0d);
        weather.outdoorLighting = BigDecimal.valueOf(12.0d);
        weather.outdoorHumidity = BigDecimal.valueOf(88.1d);
        weather.outdoorRainAndSnow = BigDecimal.valueOf(0);
        weather.outdoorWindDirection = BigDecimal.valueOf(245);
        weather.outdoorWindSpeed = BigDecimal.valueOf(12);
        weather.signalStrength = BigDecimal.valueOf(7);
        weather.reportDate = "2022-06-29 12:00:00";
        weather.ukId = "6c26aa1c-42cd-49ac-8734-3351a1a63311";

        System.out.print("结果=" + JsonUtil.toJson(weather));
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String test(Map<String, String> params){
        // 将所有参数按照键值排序
        List<String> paramsList = params.entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.toList());
        // Sorting compares entire "key=value" strings. For example, {b=2, a=1} becomes "[a=1,
        // b=2]", and "a=1" sorts before "ab=2" because '=' orders before 'b'.
        Collections.sort(paramsList);
        return paramsList.toString();
    }

    /**
     * generateSign formats the map entries, and computeSign sorts them and joins them into one
     * string.
     */
    public static class SignUtils {
        private static final String KEY_VALUE_SEPARATOR = "=";
        private static final String KEY_VALUE_DELIMITER = "&";

        /**
         * 生成参数签名
         *
         * @param map   待加签参数
         * @param appId appId
         * @return 签名
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        public static String generateSign(Map<String, String> map, String appId) {
            // 将所有参数按照键值排序
            List<String> paramsList = map.entrySet().stream()
                    .map(e -> e.getKey() + KEY_VALUE_SEPARATOR + e.getValue())
                    .collect(Collectors.toList());
            // 多个参数间使用“&”拼接
            return computeSign(paramsList, appId);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        private static String computeSign(List<String> paramsList, String appId) {
            Collections.sort(paramsList);
            // appId is a prefix with no separator after it, and "&" goes only between pairs. For
            // example, appId "X" with {b=2, a=1} gives "Xa=1&b=2", and an empty map gives just
            // "X".
            StringJoiner sj = new StringJoiner(KEY_VALUE_DELIMITER, appId, "");
            for (String s : paramsList) {
                sj.add(s);
            }
            return sj.toString();
        }
    }

    /**
     * Public-field record that main fills in and passes whole to JsonUtil.toJson; readings are
     * held as BigDecimal.
     */
    public static class Weather {
        public String thirdPartyDeviceId;
        public String deviceName;
        public String areaId;
        public int deviceType;
        public BigDecimal outdoorTemperature;
        public BigDecimal outdoorLighting;
        public BigDecimal outdoorHumidity;
        public BigDecimal outdoorRainAndSnow;
        public BigDecimal outdoorWindDirection;
        public BigDecimal outdoorWindSpeed;
        public BigDecimal signalStrength;
        public String reportDate;
        public String ukId;
    }
}
