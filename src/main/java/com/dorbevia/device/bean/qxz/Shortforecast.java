/*
 * Holds a forecast reply with a top-level code and msg, an RcBean, and a DataBean that pairs a
 * CityBean with an SfcBean, whose list holds PercentBean entries. Unlike the other beans, field
 * names are lowercase camelCase and every field is private, so all access goes through the getters
 * and setters. Nothing here checks or derives any value. Unset objects read as null and unset
 * numbers as zero.
 */
package com.dorbevia.device.bean.qxz;

import java.util.List;

public class Shortforecast {

    /**
     * code and msg are independent of the fields in RcBean, and no method reconciles the two.
     */
    private int code;
    private DataBean data;
    private String msg;
    private RcBean rc;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public RcBean getRc() {
        return rc;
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

    public void setRc(RcBean rc) {
        this.rc = rc;
    }

    /**
     * data may be null when the reply carries none, so callers must check it before reaching city
     * or sfc.
     */
    public static class DataBean {

        private CityBean city;
        private SfcBean sfc;

        public CityBean getCity() {
            return city;
        }

        public SfcBean getSfc() {
            return sfc;
        }

        public void setCity(CityBean city) {
            this.city = city;
        }

        public void setSfc(SfcBean sfc) {
            this.sfc = sfc;
        }

        /**
         * cityId is an int, so a city id of 0 and a missing id cannot be told apart.
         */
        public static class CityBean {

            private int cityId;
            private String counname;
            private String name;
            private String pname;

            public int getCityId() {
                return cityId;
            }

            public String getCounname() {
                return counname;
            }

            public String getName() {
                return name;
            }

            public String getPname() {
                return pname;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setCounname(String counname) {
                this.counname = counname;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }
        }

        public static class SfcBean {

            private String banner;
            /**
             * The list field percent and each PercentBean's double percent share a name but not a
             * type: getPercent on SfcBean returns the list, while getPercent on PercentBean
             * returns a number.
             */
            private List<PercentBean> percent;
            private int sfCondition;
            /**
             * timestamp is a long, so values above 2,147,483,647 fit without the overflow an int
             * would suffer; no unit is fixed here.
             */
            private long timestamp;
            /**
             * useLbs is an int, not a boolean, and nothing restricts it to 0 or 1.
             */
            private int useLbs;

            public String getBanner() {
                return banner;
            }

            public List<PercentBean> getPercent() {
                return percent;
            }

            public int getSfCondition() {
                return sfCondition;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public int getUseLbs() {
                return useLbs;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public void setPercent(List<PercentBean> percent) {
                this.percent = percent;
            }

            public void setSfCondition(int sfCondition) {
                this.sfCondition = sfCondition;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public void setUseLbs(int useLbs) {
                this.useLbs = useLbs;
            }

            public static class PercentBean {

                private String desc;
                private int icon;
                /**
                 * percent has no range check, and nothing here totals the entries of the list.
                 */
                private double percent;

                public String getDesc() {
                    return desc;
                }

                public int getIcon() {
                    return icon;
                }

                public double getPercent() {
                    return percent;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setIcon(int icon) {
                    this.icon = icon;
                }

                public void setPercent(double percent) {
                    this.percent = percent;
                }
            }
        }
    }

    /**
     * RcBean sits beside data rather than inside it, so it is reachable even when data is null.
     */
    public static class RcBean {

        private int c;
        private String p;

        public int getC() {
            return c;
        }

        public String getP() {
            return p;
        }

        public void setC(int c) {
            this.c = c;
        }

        public void setP(String p) {
            this.p = p;
        }
    }
}
