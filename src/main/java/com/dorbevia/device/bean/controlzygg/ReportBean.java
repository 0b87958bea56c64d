/*
 * Maps a report response with the same envelope as GetWeatherData: code, msg, success and a
 * DataBean. DataBean sorts its data into small beans for temperature, humidity, illumination,
 * wind, rain, ET and global radiation, and every series inside them is a List<String>. No field
 * has an initializer, so any group or series left out of the payload is null, and callers must
 * check each level before indexing into a list. The values are strings, so parsing them, and
 * checking that parallel lists agree in length, is left to the caller.
 */
package com.dorbevia.device.bean.controlzygg;

import java.util.List;

public class ReportBean {

    /**
     * Primitive int, so an absent code reads as 0.
     */
    private int code;
    private String msg;
    /**
     * Null when the response carries no data object.
     */
    private DataBean data;
    /**
     * Reads as false when absent, in the same way that code reads 0.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Holds seven metric groups. Six are declared first and globalRadiation comes after the nested
     * classes, which changes nothing about how any of them is read or set.
     */
    public static class DataBean {

        private TemperatureBean temperature;
        private HumidityBean humidity;
        private IlluminationBean illumination;
        private WindBean wind;
        private RainBean rain;
        /**
         * The field is spelled ET in capitals, and its accessors getET and setET keep the same
         * capitals.
         */
        private ETBean ET;

        public TemperatureBean getTemperature() {
            return temperature;
        }

        public HumidityBean getHumidity() {
            return humidity;
        }

        public IlluminationBean getIllumination() {
            return illumination;
        }

        public WindBean getWind() {
            return wind;
        }

        public RainBean getRain() {
            return rain;
        }

        public ETBean getET() {
            return ET;
        }

        public void setTemperature(TemperatureBean temperature) {
            this.temperature = temperature;
        }

        public void setHumidity(HumidityBean humidity) {
            this.humidity = humidity;
        }

        public void setIllumination(IlluminationBean illumination) {
            this.illumination = illumination;
        }

        public void setWind(WindBean wind) {
            this.wind = wind;
        }

        public void setRain(RainBean rain) {
            this.rain = rain;
        }

        public void setET(ETBean ET) {
            this.ET = ET;
        }

        /**
         * Four parallel series: max, min, and day and night averages. Nothing here ties the lists
         * to the same length or order, so index i in one may not match index i in another.
         */
        public static class TemperatureBean {
            private List<String> max;

            private List<String> dayAvg;
            private List<String> nightAvg;
            private List<String> min;

            public List<String> getDayAvg() {
                return dayAvg;
            }

            public List<String> getMax() {
                return max;
            }

            public List<String> getMin() {
                return min;
            }

            public List<String> getNightAvg() {
                return nightAvg;
            }

            public void setDayAvg(List<String> dayAvg) {
                this.dayAvg = dayAvg;
            }

            public void setMax(List<String> max) {
                this.max = max;
            }

            public void setMin(List<String> min) {
                this.min = min;
            }

            public void setNightAvg(List<String> nightAvg) {
                this.nightAvg = nightAvg;
            }
        }

        /**
         * Same four series as TemperatureBean but a separate type, so a change to one is not
         * carried over to the other.
         */
        public static class HumidityBean {
            private List<String> max;
            private List<String> dayAvg;
            private List<String> nightAvg;
            private List<String> min;

            public List<String> getDayAvg() {
                return dayAvg;
            }

            public List<String> getMax() {
                return max;
            }

            public List<String> getMin() {
                return min;
            }

            public List<String> getNightAvg() {
                return nightAvg;
            }

            public void setDayAvg(List<String> dayAvg) {
                this.dayAvg = dayAvg;
            }

            public void setMax(List<String> max) {
                this.max = max;
            }

            public void setMin(List<String> min) {
                this.min = min;
            }

            public void setNightAvg(List<String> nightAvg) {
                this.nightAvg = nightAvg;
            }
        }

        /**
         * Sunrise and sunset are kept as string series alongside the total and max series, with no
         * time parsing.
         */
        public static class IlluminationBean {
            private List<String> total;
            private List<String> max;
            private List<String> sunrise;
            private List<String> sunset;

            public List<String> getMax() {
                return max;
            }

            public List<String> getSunrise() {
                return sunrise;
            }

            public List<String> getSunset() {
                return sunset;
            }

            public List<String> getTotal() {
                return total;
            }

            public void setMax(List<String> max) {
                this.max = max;
            }

            public void setSunrise(List<String> sunrise) {
                this.sunrise = sunrise;
            }

            public void setSunset(List<String> sunset) {
                this.sunset = sunset;
            }

            public void setTotal(List<String> total) {
                this.total = total;
            }
        }

        /**
         * Only average and max series; both are null until set.
         */
        public static class WindBean {
            private List<String> avg;
            private List<String> max;

            public List<String> getAvg() {
                return avg;
            }

            public List<String> getMax() {
                return max;
            }

            public void setAvg(List<String> avg) {
                this.avg = avg;
            }

            public void setMax(List<String> max) {
                this.max = max;
            }
        }

        /**
         * Duration and total series; like every other list in this file, each stays null until
         * assigned.
         */
        public static class RainBean {
            private List<String> duration;
            private List<String> total;

            public List<String> getDuration() {
                return duration;
            }

            public List<String> getTotal() {
                return total;
            }

            public void setDuration(List<String> duration) {
                this.duration = duration;
            }

            public void setTotal(List<String> total) {
                this.total = total;
            }
        }

        /**
         * Holds the single ET0 series; getET0 and setET0 keep the capitalized field name.
         */
        public static class ETBean {
            private List<String> ET0;

            public List<String> getET0() {
                return ET0;
            }

            public void setET0(List<String> ET0) {
                this.ET0 = ET0;
            }
        }

        /**
         * Carries max and total series in the same shape as the other groups; its field is
         * declared below the nested classes.
         */
        public static class GlobalRadiationBean {
            private List<String> max;
            private List<String> total;

            public List<String> getMax() {
                return max;
            }

            public List<String> getTotal() {
                return total;
            }

            public void setMax(List<String> max) {
                this.max = max;
            }

            public void setTotal(List<String> total) {
                this.total = total;
            }
        }

        /**
         * Declared after the nested types; where a field sits in the class has no effect on its
         * accessors.
         */
        private GlobalRadiationBean globalRadiation;

        public GlobalRadiationBean getGlobalRadiation() {
            return globalRadiation;
        }

        public void setGlobalRadiation(GlobalRadiationBean globalRadiation) {
            this.globalRadiation = globalRadiation;
        }

    }
}
