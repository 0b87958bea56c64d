/*
 * Holds a reply whose Data is a list of timing entries. Each entry has a freeTimeMode int, a
 * serail number, a timesNumber count and a list of slots. Each slot pairs an action code and an
 * enabled flag with an hour, a minute and a runTime. The sample holds one entry with twelve slots.
 * Nothing here validates counts, ranges or how timesNumber relates to the list.
 */
package com.dorbevia.device.bean.controlhk.qmtt.subscribe;

import java.util.List;

public class GetTimeSubscribeTopic {

    /**
     * Code : 0
     * Data : [{"freeTimeMode":0,"serail":1,"timesNumber":4,"TimeFramInforList":[{"action":0,"enabled":true,"hour":10,"minute":0,"runTime":0},{"action":1,"enabled":true,"hour":16,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":1,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0}]}]
     * MsgType : GetTime
     */

    private int Code;
    private String MsgType;
    /**
     * Null until setData runs. The sample holds a single entry, but a list can hold several.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * freeTimeMode : 0
         * serail : 1
         * timesNumber : 4
         * TimeFramInforList : [{"action":0,"enabled":true,"hour":10,"minute":0,"runTime":0},{"action":1,"enabled":true,"hour":16,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":1,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0},{"action":0,"enabled":false,"hour":0,"minute":0,"runTime":0}]
         */

        private int freeTimeMode;
        private int serail;
        /**
         * In the sample this is 4, while the list holds 12 slots with 2 enabled, so it is not the
         * list length. Loop over TimeFramInforList itself.
         */
        private int timesNumber;
        /**
         * The list includes disabled slots whose hour and minute are 0, so filter on isEnabled()
         * before building a schedule from it.
         */
        private List<TimeFramInforListBean> TimeFramInforList;

        public int getFreeTimeMode() {
            return freeTimeMode;
        }

        public int getSerail() {
            return serail;
        }

        public int getTimesNumber() {
            return timesNumber;
        }

        public List<TimeFramInforListBean> getTimeFramInforList() {
            return TimeFramInforList;
        }

        public void setFreeTimeMode(int freeTimeMode) {
            this.freeTimeMode = freeTimeMode;
        }

        public void setSerail(int serail) {
            this.serail = serail;
        }

        public void setTimesNumber(int timesNumber) {
            this.timesNumber = timesNumber;
        }

        public void setTimeFramInforList(List<TimeFramInforListBean> TimeFramInforList) {
            this.TimeFramInforList = TimeFramInforList;
        }

        /**
         * One slot. The enabled sample slots are hour 10 with action 0 and hour 16 with action 1,
         * so action varies from slot to slot.
         */
        public static class TimeFramInforListBean {
            /**
             * action : 0
             * enabled : true
             * hour : 10
             * minute : 0
             * runTime : 0
             */

            private int action;
            /**
             * Disabled sample slots still carry action, hour and minute values, so those fields
             * alone do not show whether a slot is active.
             */
            private boolean enabled;
            /**
             * Hour and minute are separate ints with no range checks. A time such as 16:00 arrives
             * as hour 16 and minute 0.
             */
            private int hour;
            private int minute;
            /**
             * An int with no range check; it is 0 in every sample slot.
             */
            private int runTime;

            public int getAction() {
                return action;
            }

            public int getHour() {
                return hour;
            }

            public int getMinute() {
                return minute;
            }

            public int getRunTime() {
                return runTime;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public void setAction(int action) {
                this.action = action;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public void setHour(int hour) {
                this.hour = hour;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }

            public void setRunTime(int runTime) {
                this.runTime = runTime;
            }
        }
    }
}
