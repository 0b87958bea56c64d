/*
 * Holds a response envelope of code, message and success flag around a DataBean that groups six
 * measurement families, each a small bean of named string lists. Every list is a List<String>, so
 * values arrive as text and are not converted here. Unlike MyReportBean, nothing is pre-created:
 * the envelope's data, each family bean and each list stay null until a setter or a deserialiser
 * fills them. Every step of a chain such as getData().getTemperature().getMax() can therefore
 * yield null.
 */
package com.dorbevia.device.bean.ismart_a;

import java.util.List;

public class ReportBean {

    /**
     * Returned independently of success; the class keeps no rule tying the two together.
     */
    private int code;
    private String msg;
    private boolean success;
    /**
     * No default instance, so an envelope built without data, or from a payload lacking it,
     * returns null here.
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
     * Six sibling families; a payload may fill any subset, and the ones absent stay null rather
     * than empty.
     */
    public static class DataBean {

        private RainBean rain;
        private IlluminationBean illumination;
        private WindBean wind;
        private GlobalRadiationBean globalRadiation;
        private TemperatureBean temperature;
        private HumidityBean humidity;

        public RainBean getRain() {
            return rain;
        }

        public void setRain(RainBean rain) {
            this.rain = rain;
        }

        public IlluminationBean getIllumination() {
            return illumination;
        }

        public void setIllumination(IlluminationBean illumination) {
            this.illumination = illumination;
        }

        public WindBean getWind() {
            return wind;
        }

        public void setWind(WindBean wind) {
            this.wind = wind;
        }

        public GlobalRadiationBean getGlobalRadiation() {
            return globalRadiation;
        }

        public void setGlobalRadiation(GlobalRadiationBean globalRadiation) {
            this.globalRadiation = globalRadiation;
        }

        public TemperatureBean getTemperature() {
            return temperature;
        }

        public void setTemperature(TemperatureBean temperature) {
            this.temperature = temperature;
        }

        public HumidityBean getHumidity() {
            return humidity;
        }

        public void setHumidity(HumidityBean humidity) {
            this.humidity = humidity;
        }

        /**
         * Two parallel lists; nothing checks that duration and total have the same length, so code
         * pairing them by index must guard against a mismatch.
         */
        public static class RainBean {
            private List<String> duration;
            private List<String> total;

            public List<String> getDuration() {
                return duration;
            }

            public void setDuration(List<String> duration) {
                this.duration = duration;
            }

            public List<String> getTotal() {
                return total;
            }

            public void setTotal(List<String> total) {
                this.total = total;
            }
        }

        /**
         * Four lists, including sunrise and sunset, which are text like the rest; no parsing as
         * times happens here.
         */
        public static class IlluminationBean {
            private List<String> max;
            private List<String> sunset;
            private List<String> sunrise;
            private List<String> total;

            public List<String> getMax() {
                return max;
            }

            public void setMax(List<String> max) {
                this.max = max;
            }

            public List<String> getSunset() {
                return sunset;
            }

            public void setSunset(List<String> sunset) {
                this.sunset = sunset;
            }

            public List<String> getSunrise() {
                return sunrise;
            }

            public void setSunrise(List<String> sunrise) {
                this.sunrise = sunrise;
            }

            public List<String> getTotal() {
                return total;
            }

            public void setTotal(List<String> total) {
                this.total = total;
            }
        }

        /**
         * Only max and avg, with no min list, unlike the temperature and humidity beans.
         */
        public static class WindBean {
            private List<String> max;
            private List<String> avg;

            public List<String> getMax() {
                return max;
            }

            public void setMax(List<String> max) {
                this.max = max;
            }

            public List<String> getAvg() {
                return avg;
            }

            public void setAvg(List<String> avg) {
                this.avg = avg;
            }
        }

        /**
         * Same max/total shape as part of IlluminationBean but a separate type, so one cannot be
         * passed where the other is expected.
         */
        public static class GlobalRadiationBean {
            private List<String> max;
            private List<String> total;

            public List<String> getMax() {
                return max;
            }

            public void setMax(List<String> max) {
                this.max = max;
            }

            public List<String> getTotal() {
                return total;
            }

            public void setTotal(List<String> total) {
                this.total = total;
            }
        }

        /**
         * Declares nightAvg, dayAvg, min and max, while HumidityBean uses the same four names in a
         * different order; under name-based binding only the names matter, not the order.
         */
        public static class TemperatureBean {
            private List<String> nightAvg;
            private List<String> dayAvg;
            private List<String> min;
            private List<String> max;

            public List<String> getNightAvg() {
                return nightAvg;
            }

            public void setNightAvg(List<String> nightAvg) {
                this.nightAvg = nightAvg;
            }

            public List<String> getDayAvg() {
                return dayAvg;
            }

            public void setDayAvg(List<String> dayAvg) {
                this.dayAvg = dayAvg;
            }

            public List<String> getMin() {
                return min;
            }

            public void setMin(List<String> min) {
                this.min = min;
            }

            /**
             * Returns the list itself, so a caller holding it sees later changes made through it
             * by anyone else, and the reverse.
             */
            public List<String> getMax() {
                return max;
            }

            public void setMax(List<String> max) {
                this.max = max;
            }
        }

        /**
         * Its fields match TemperatureBean name for name, yet the two are distinct classes, so
         * shared processing needs separate handling or a common conversion.
         */
        public static class HumidityBean {
            private List<String> nightAvg;
            private List<String> dayAvg;
            private List<String> max;
            private List<String> min;

            public List<String> getNightAvg() {
                return nightAvg;
            }

            public void setNightAvg(List<String> nightAvg) {
                this.nightAvg = nightAvg;
            }

            public List<String> getDayAvg() {
                return dayAvg;
            }

            public void setDayAvg(List<String> dayAvg) {
                this.dayAvg = dayAvg;
            }

            public List<String> getMax() {
                return max;
            }

            public void setMax(List<String> max) {
                this.max = max;
            }

            public List<String> getMin() {
                return min;
            }

            public void setMin(List<String> min) {
                this.min = min;
            }
        }
    }
}
