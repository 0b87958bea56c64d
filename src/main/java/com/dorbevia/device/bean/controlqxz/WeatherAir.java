/*
 * Holds one reading of pollutant figures as a three-level tree of plain data holders. WeatherAir
 * wraps an int status and a ResultBean; ResultBean carries an update-time string and one
 * RealtimeAqiBean; RealtimeAqiBean carries the overall figures plus a list of StationsBean entries
 * that repeat those figures with a position and id. No method computes, checks or converts
 * anything: each getter returns its field and each setter overwrites it. Objects and strings start
 * as null and numbers as zero, so code walking from getResult down to getStations has to guard
 * every level.
 */
package com.dorbevia.device.bean.controlqxz;

import java.util.List;

public class WeatherAir {

    /**
     * Stays null until setResult is called; nothing in this class creates a ResultBean, so
     * getResult on a fresh object returns null.
     */
    private ResultBean result;
    /**
     * Plain int with no range check; it reads 0 until set, so an unset status can't be told apart
     * from one explicitly set to 0.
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

    /**
     * Static nested class, so it can be built on its own without a WeatherAir instance and keeps
     * no link back to one.
     */
    public static class ResultBean {

        /**
         * Kept as raw text; nothing here parses or checks its format, so any string, null
         * included, is stored and returned as given.
         */
        private String last_update;
        /**
         * Null until setRealtimeAqi is called, which makes it a second null check for callers
         * after getResult.
         */
        private RealtimeAqiBean realtimeAqi;

        public String getLast_update() {
            return last_update;
        }

        public RealtimeAqiBean getRealtimeAqi() {
            return realtimeAqi;
        }

        public void setLast_update(String last_update) {
            this.last_update = last_update;
        }

        public void setRealtimeAqi(RealtimeAqiBean realtimeAqi) {
            this.realtimeAqi = realtimeAqi;
        }

        /**
         * The overall figures for the result. StationsBean below repeats most of the same field
         * names, but the two classes share no common type, so code handling both has to read each
         * one separately.
         */
        public static class RealtimeAqiBean {

            private int aqi;
            private String aqi_level;
            /**
             * co is the only figure held as a double, so a value such as 0.6 is kept as is; the
             * int fields here need the caller to convert first, and casting 0.6 to int gives 0.
             */
            private double co;
            /**
             * Stored as a plain string with no parsing, separate from last_update in ResultBean;
             * nothing keeps the two consistent.
             */
            private String data_time;
            private int no2;
            private int o3;
            private int pm10;
            private int pm25;
            private String pollutant;
            private int so2;
            /**
             * Null until setStations is called; a null list and an empty list are distinct states,
             * and both can reach callers of getStations.
             */
            private List<StationsBean> stations;

            public int getAqi() {
                return aqi;
            }

            public String getAqi_level() {
                return aqi_level;
            }

            public double getCo() {
                return co;
            }

            public String getData_time() {
                return data_time;
            }

            public int getNo2() {
                return no2;
            }

            public int getO3() {
                return o3;
            }

            public int getPm10() {
                return pm10;
            }

            public int getPm25() {
                return pm25;
            }

            public String getPollutant() {
                return pollutant;
            }

            public int getSo2() {
                return so2;
            }

            public List<StationsBean> getStations() {
                return stations;
            }

            public void setAqi(int aqi) {
                this.aqi = aqi;
            }

            public void setAqi_level(String aqi_level) {
                this.aqi_level = aqi_level;
            }

            public void setCo(double co) {
                this.co = co;
            }

            public void setData_time(String data_time) {
                this.data_time = data_time;
            }

            public void setNo2(int no2) {
                this.no2 = no2;
            }

            public void setO3(int o3) {
                this.o3 = o3;
            }

            public void setPm10(int pm10) {
                this.pm10 = pm10;
            }

            public void setPm25(int pm25) {
                this.pm25 = pm25;
            }

            public void setPollutant(String pollutant) {
                this.pollutant = pollutant;
            }

            public void setSo2(int so2) {
                this.so2 = so2;
            }

            /**
             * Stores the caller's list reference itself with no copy, so later changes the caller
             * makes to that list show through getStations.
             */
            public void setStations(List<StationsBean> stations) {
                this.stations = stations;
            }

            /**
             * One entry per station: the same figure fields as RealtimeAqiBean, plus lat, lon,
             * name and stationId.
             */
            public static class StationsBean {

                private int aqi;
                private String aqi_level;
                private double co;
                /**
                 * lat and lon default to 0.0, so a station whose position was never set reads as
                 * the point 0, 0 rather than as missing.
                 */
                private double lat;
                private double lon;
                private String name;
                private int no2;
                private int o3;
                private int pm10;
                private int pm25;
                private String pollutant;
                private int so2;
                /**
                 * A string id with no format or uniqueness check; two entries in the stations list
                 * may carry the same value.
                 */
                private String stationId;

                public int getAqi() {
                    return aqi;
                }

                public String getAqi_level() {
                    return aqi_level;
                }

                public double getCo() {
                    return co;
                }

                public double getLat() {
                    return lat;
                }

                public double getLon() {
                    return lon;
                }

                public String getName() {
                    return name;
                }

                public int getNo2() {
                    return no2;
                }

                public int getO3() {
                    return o3;
                }

                public int getPm10() {
                    return pm10;
                }

                public int getPm25() {
                    return pm25;
                }

                public String getPollutant() {
                    return pollutant;
                }

                public int getSo2() {
                    return so2;
                }

                public String getStationId() {
                    return stationId;
                }

                public void setAqi(int aqi) {
                    this.aqi = aqi;
                }

                public void setAqi_level(String aqi_level) {
                    this.aqi_level = aqi_level;
                }

                public void setCo(double co) {
                    this.co = co;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public void setLon(double lon) {
                    this.lon = lon;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNo2(int no2) {
                    this.no2 = no2;
                }

                public void setO3(int o3) {
                    this.o3 = o3;
                }

                public void setPm10(int pm10) {
                    this.pm10 = pm10;
                }

                public void setPm25(int pm25) {
                    this.pm25 = pm25;
                }

                public void setPollutant(String pollutant) {
                    this.pollutant = pollutant;
                }

                public void setSo2(int so2) {
                    this.so2 = so2;
                }

                public void setStationId(String stationId) {
                    this.stationId = stationId;
                }
            }
        }
    }
}
