/*
 * Holds a reply whose Data has a list of numbered parameter sets and one public-parameter block.
 * Each set pairs a Serial with per-area value lists and an openValue list. The public block
 * carries area flags, a time zone, a list of named time slots, coordinates as strings and four
 * general value lists. CustomGetAutoParamSubscribeTopic also uses the nested AutoParamListBean and
 * PublicParamBean types, so reshaping them affects both replies. Every field is plain storage:
 * references stay null, numbers stay 0 and booleans stay false until their setters run.
 */
package com.dorbevia.device.bean.controlhk.qmtt.subscribe;

import java.util.List;

public class GetAutoParamSubscribeTopic {

    /**
     * Code : 0
     * MsgType : GetAutoParam topic 接收数据
     */

    private int Code;
    /**
     * Null until setData runs. A reply whose Data was never filled yields null here, not an empty
     * DataBean.
     */
    private DataBean Data;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    /**
     * Sets arrive as one list, and each entry carries its own Serial. The sample numbers them 1 to
     * 5 in list order, but nothing here enforces that order or that count.
     */
    public static class DataBean {
        /**
         * AutoParamList : [{"Serial":1,"areaValue":[{"area":1,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":2,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":4,"data":[-127,-127,-127,-127,-127,-127]}],"openValue":[33,33,33,33,33,33,33,33,33,33,33,33]},{"Serial":2,"areaValue":[{"area":1,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":2,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":4,"data":[-127,-127,-127,-127,-127,-127]}],"openValue":[33,33,33,33,33,33,33,33,33,33,33,33]},{"Serial":3,"areaValue":[{"area":1,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":2,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":4,"data":[-127,-127,-127,-127,-127,-127]}],"openValue":[33,33,33,33,33,33,33,33,33,33,33,33]},{"Serial":4,"areaValue":[{"area":1,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":2,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":4,"data":[-127,-127,-127,-127,-127,-127]}],"openValue":[33,33,33,33,33,33,33,33,33,33,33,33]},{"Serial":5,"areaValue":[{"area":1,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":2,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":4,"data":[-127,-127,-127,-127,-127,-127]}],"openValue":[33,33,33,33,33,33,33,33,-127,-127,-127,-127]}]
         * publicParam : {"areaUsed":[true,true,true,false,false,false,false,false,false,false,false],"timeZone":8,"timeFrameInfor":[{"name":"Time slot","enabled":true,"time":"08:00:00","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":true,"time":"10:00:00","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":true,"time":"18:00:00","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":true,"time":"20:00:00","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0}],"astTimeUsed":false,"longitude":"","latitude":"","boolVal":[],"intVal":[],"floatVal":[],"strVal":[]}
         */

        private PublicParamBean publicParam;
        /**
         * The sample has five entries. No minimum or maximum is checked, so callers must handle an
         * empty or null list.
         */
        private List<AutoParamListBean> AutoParamList;

        /**
         * Returns the stored list itself, so a caller who edits the returned list edits this
         * bean's data.
         */
        public List<AutoParamListBean> getAutoParamList() {
            return AutoParamList;
        }

        public PublicParamBean getPublicParam() {
            return publicParam;
        }

        public void setAutoParamList(List<AutoParamListBean> AutoParamList) {
            this.AutoParamList = AutoParamList;
        }

        public void setPublicParam(PublicParamBean publicParam) {
            this.publicParam = publicParam;
        }

        /**
         * One parameter set. In the sample, areaValue holds entries for areas 1, 2 and 4 with 8, 8
         * and 6 values, and openValue holds 12 values. List lengths therefore differ per area and
         * must be read from the lists, not assumed.
         */
        public static class AutoParamListBean {
            /**
             * Serial : 1
             * areaValue : [{"area":1,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":2,"data":[-127,-127,-127,-127,-127,-127,-127,-127]},{"area":4,"data":[-127,-127,-127,-127,-127,-127]}]
             * openValue : [33,33,33,33,33,33,33,33,33,33,33,33]
             */

            private int Serial;
            /**
             * Area numbers are not positions. In the sample, area 4 sits at index 2, so look
             * entries up by getArea() rather than indexing by area number.
             */
            private List<AreaValueBean> areaValue;
            /**
             * Holds boxed Integers, so an entry can be null if a null was stored. Unboxing such an
             * entry into an int throws NullPointerException.
             */
            private List<Integer> openValue;

            public List<AreaValueBean> getAreaValue() {
                return areaValue;
            }

            public List<Integer> getOpenValue() {
                return openValue;
            }

            /**
             * Reads back 0 when nothing set it, as with the AutoParam1 to AutoParam5 samples in
             * CustomGetAutoParamSubscribeTopic.
             */
            public int getSerial() {
                return Serial;
            }

            public void setAreaValue(List<AreaValueBean> areaValue) {
                this.areaValue = areaValue;
            }

            public void setOpenValue(List<Integer> openValue) {
                this.openValue = openValue;
            }

            public void setSerial(int Serial) {
                this.Serial = Serial;
            }

            public static class AreaValueBean {
                /**
                 * area : 1
                 * data : [-127,-127,-127,-127,-127,-127,-127,-127]
                 */

                private int area;
                /**
                 * Sample values are whole numbers but are held as Float, so comparing them with
                 * ints needs a conversion.
                 */
                private List<Float> data;

                public int getArea() {
                    return area;
                }

                public List<Float> getData() {
                    return data;
                }

                public void setArea(int area) {
                    this.area = area;
                }

                public void setData(List<Float> data) {
                    this.data = data;
                }
            }
        }

        /**
         * One block per reply, sitting beside the list of sets rather than inside each set. The
         * Custom variant holds this same type.
         */
        public static class PublicParamBean {
            /**
             * areaUsed : [true,true,true,false,false,false,false,false,false,false,false]
             * timeZone : 8
             * timeFrameInfor : [{"name":"Time slot","enabled":true,"time":"08:00:00","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":true,"time":"10:00:00","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":true,"time":"18:00:00","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":true,"time":"20:00:00","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0},{"name":"Time slot","enabled":false,"time":"","astTimeFrame":0,"adjustTime":0}]
             * astTimeUsed : false
             * longitude :
             * latitude :
             * boolVal : []
             * intVal : []
             * floatVal : []
             * strVal : []
             */

            private int timeZone;
            /**
             * Primitive boolean, so a missing value reads as false and cannot be told apart from
             * an explicit false.
             */
            private boolean astTimeUsed;
            /**
             * Coordinates are kept as strings and are empty in the sample, so check for null or
             * empty before converting them.
             */
            private String longitude;
            private String latitude;
            /**
             * The sample has 11 flags, the first three true. Nothing here ties the list length or
             * positions to the area numbers in areaValue.
             */
            private List<Boolean> areaUsed;
            /**
             * The sample holds 12 slots: four enabled with times and eight disabled with an empty
             * time string.
             */
            private List<TimeFrameInforBean> timeFrameInfor;
            /**
             * These four typed lists are empty in the sample. Each is a separate list, so each can
             * be null or empty independently.
             */
            private List<Boolean> boolVal;
            private List<Integer> intVal;
            private List<Float> floatVal;
            private List<String> strVal;

            public List<Boolean> getAreaUsed() {
                return areaUsed;
            }

            public List<Boolean> getBoolVal() {
                return boolVal;
            }

            public List<Float> getFloatVal() {
                return floatVal;
            }

            public List<Integer> getIntVal() {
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

            public List<TimeFrameInforBean> getTimeFrameInfor() {
                return timeFrameInfor;
            }

            /**
             * An int, 8 in the sample. No range is checked.
             */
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

            public void setFloatVal(List<Float> floatVal) {
                this.floatVal = floatVal;
            }

            public void setIntVal(List<Integer> intVal) {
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

            public void setTimeFrameInfor(List<TimeFrameInforBean> timeFrameInfor) {
                this.timeFrameInfor = timeFrameInfor;
            }

            public void setTimeZone(int timeZone) {
                this.timeZone = timeZone;
            }

            /**
             * One time slot. All twelve sample slots share one name, so name does not tell slots
             * apart; position in timeFrameInfor is the only distinguishing key the data carries.
             */
            public static class TimeFrameInforBean {
                /**
                 * name : Time slot
                 * enabled : true
                 * time : 08:00:00
                 * astTimeFrame : 0
                 * adjustTime : 0
                 */

                private String name;
                private boolean enabled;
                /**
                 * Enabled sample slots hold an HH:mm:ss string here, and disabled ones hold an
                 * empty string. Parse it only when isEnabled() is true or after checking for
                 * empty.
                 */
                private String time;
                /**
                 * Both are 0 in every sample slot. They are plain ints with no range checks.
                 */
                private int astTimeFrame;
                private int adjustTime;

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
