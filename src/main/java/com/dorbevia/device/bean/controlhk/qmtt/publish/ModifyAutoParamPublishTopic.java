/*
 * Carries a request to change automatic-control settings in the Code, MsgType and Data envelope.
 * The outer Data field is typed as GetAutoParamSubscribeTopic.DataBean, not as the DataBean nested
 * here, so getData and setData exchange the subscribe-side bean. The nested DataBean,
 * AutoParamListBean, AreaValueBean, PublicParamBean and TimeFrameInforBean form a tree of the same
 * shape, but their list and field types also refer to the subscribe-side classes. Every level is a
 * plain holder: setters assign references, nothing is checked, and unset references read null.
 */
package com.dorbevia.device.bean.controlhk.qmtt.publish;

import com.dorbevia.device.bean.controlhk.qmtt.subscribe.GetAutoParamSubscribeTopic;

import java.util.List;

/**
 * 请求体 修改自动控制配置参数
 */

public class ModifyAutoParamPublishTopic {

    private int Code;
    /**
     * Because this is the subscribe-side DataBean type, a value of that type can be passed to
     * setData directly with no conversion.
     */
    private GetAutoParamSubscribeTopic.DataBean Data;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public GetAutoParamSubscribeTopic.DataBean getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(GetAutoParamSubscribeTopic.DataBean Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    /**
     * Its members are typed with subscribe-side classes, so a PublicParamBean or AutoParamListBean
     * list of those types can be assigned here as is.
     */
    public static class DataBean {

        /**
         * Null until setPublicParam is called; it holds the subscribe-side PublicParamBean, not
         * the PublicParamBean declared further down in this class.
         */
        private GetAutoParamSubscribeTopic.DataBean.PublicParamBean publicParam;
        /**
         * Kept by reference, so later changes to the list passed in show here; entries keep their
         * list order.
         */
        private List<GetAutoParamSubscribeTopic.DataBean.AutoParamListBean> AutoParamList;

        public List<GetAutoParamSubscribeTopic.DataBean.AutoParamListBean> getAutoParamList() {
            return AutoParamList;
        }

        public GetAutoParamSubscribeTopic.DataBean.PublicParamBean getPublicParam() {
            return publicParam;
        }

        public void setAutoParamList(List<GetAutoParamSubscribeTopic.DataBean.AutoParamListBean> AutoParamList) {
            this.AutoParamList = AutoParamList;
        }

        public void setPublicParam(GetAutoParamSubscribeTopic.DataBean.PublicParamBean publicParam) {
            this.publicParam = publicParam;
        }

        /**
         * Serial defaults to 0; areaValue and openValue are separate lists with no length link
         * between them, and each is null until set.
         */
        public static class AutoParamListBean {

            private int Serial;
            /**
             * Entries are subscribe-side AreaValueBean objects; the AreaValueBean nested just
             * below is a distinct type and cannot be added to this list.
             */
            private List<GetAutoParamSubscribeTopic.DataBean.AutoParamListBean.AreaValueBean> areaValue;
            /**
             * Values are kept as strings; no parsing or range check happens here.
             */
            private List<String> openValue;

            public List<GetAutoParamSubscribeTopic.DataBean.AutoParamListBean.AreaValueBean> getAreaValue() {
                return areaValue;
            }

            public List<String> getOpenValue() {
                return openValue;
            }

            public int getSerial() {
                return Serial;
            }

            public void setAreaValue(List<GetAutoParamSubscribeTopic.DataBean.AutoParamListBean.AreaValueBean> areaValue) {
                this.areaValue = areaValue;
            }

            public void setOpenValue(List<String> openValue) {
                this.openValue = openValue;
            }

            public void setSerial(int Serial) {
                this.Serial = Serial;
            }

            /**
             * Pairs one int area with a list of strings; area defaults to 0 and data to null.
             */
            public static class AreaValueBean {

                private int area;
                private List<String> data;

                public int getArea() {
                    return area;
                }

                public List<String> getData() {
                    return data;
                }

                public void setArea(int area) {
                    this.area = area;
                }

                public void setData(List<String> data) {
                    this.data = data;
                }
            }
        }

        /**
         * Numeric settings such as latitude and longitude are kept as strings while timeZone is an
         * int; no setter parses or range-checks its value.
         */
        public static class PublicParamBean {

            private String latitude;      //纬度
            private String longitude;     //经度
            private int timeZone;        //时区
            private boolean astTimeUsed;  //天文参数模式是否使用(true-使用，false-不使用)
            /**
             * areaUsed, floatVal, boolVal, intVal and strVal are separate references with no
             * length link, and each stays null until its own setter runs.
             */
            private List<Boolean> areaUsed;    //分区是否使用
            /**
             * floatVal and intVal hold strings even though they carry numeric settings, so values
             * pass through here unconverted.
             */
            private List<String> floatVal;   //浮点型控制参数。
            private List<Boolean> boolVal;    //布尔型控制参数。
            private List<String> intVal;     //整型控制参数
            private List<String> strVal;      //字符型控制参数
            /**
             * Elements are subscribe-side TimeFrameInforBean objects; the TimeFrameInforBean
             * nested in this class is a distinct type and cannot be added to this list.
             */
            private List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> timeFrameInfor;  //时间模式模型

            public List<Boolean> getAreaUsed() {
                return areaUsed;
            }

            public List<Boolean> getBoolVal() {
                return boolVal;
            }

            public List<String> getFloatVal() {
                return floatVal;
            }

            public List<String> getIntVal() {
                return intVal;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public List<String> getStrVal() {
                return strVal;
            }

            public List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> getTimeFrameInfor() {
                return timeFrameInfor;
            }

            public int getTimeZone() {
                return timeZone;
            }

            public boolean isAstTimeUsed() {
                return astTimeUsed;
            }

            public void setAreaUsed(List<Boolean> areaUsed) {
                this.areaUsed = areaUsed;
            }

            public void setAstTimeUsed(boolean astTimeUsed) {
                this.astTimeUsed = astTimeUsed;
            }

            public void setBoolVal(List<Boolean> boolVal) {
                this.boolVal = boolVal;
            }

            public void setFloatVal(List<String> floatVal) {
                this.floatVal = floatVal;
            }

            public void setIntVal(List<String> intVal) {
                this.intVal = intVal;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setStrVal(List<String> strVal) {
                this.strVal = strVal;
            }

            public void setTimeFrameInfor(List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> timeFrameInfor) {
                this.timeFrameInfor = timeFrameInfor;
            }

            public void setTimeZone(int timeZone) {
                this.timeZone = timeZone;
            }

            /**
             * Unset fields read null for time and name, 0 for adjustTime and astTimeFrame, and
             * false for enabled, so a frame built with no setter calls reads as disabled.
             */
            public static class TimeFrameInforBean {

                /**
                 * Stored as a plain string, so its format is whatever the caller writes.
                 */
                private String time;  //时间
                private String name;  //自动控制列表中的模式名称
                private int adjustTime; //调整时间
                private int astTimeFrame; //天文时段
                private boolean enabled; //时段是否有效

                public int getAdjustTime() {
                    return adjustTime;
                }

                public int getAstTimeFrame() {
                    return astTimeFrame;
                }

                public String getName() {
                    return name;
                }

                public String getTime() {
                    return time;
                }

                public boolean isEnabled() {
                    return enabled;
                }

                public void setAdjustTime(int adjustTime) {
                    this.adjustTime = adjustTime;
                }

                public void setAstTimeFrame(int astTimeFrame) {
                    this.astTimeFrame = astTimeFrame;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
}
