/*
 * Pairs a single int DeviceId with a list of ReturnLTimerListBean entries, each holding a number
 * and start and end time strings. All fields are public, and the accessors only read or replace
 * them.
 */
package com.dorbevia.device.bean.bw;

import java.util.List;

public class SetTimeBean {

    public int DeviceId;
    public List<ReturnLTimerListBean> ReturnLTimerList;

    public int getDeviceId() {
        return DeviceId;
    }

    public List<ReturnLTimerListBean> getReturnLTimerList() {
        return ReturnLTimerList;
    }

    public void setDeviceId(int DeviceId) {
        this.DeviceId = DeviceId;
    }

    public void setReturnLTimerList(List<ReturnLTimerListBean> ReturnLTimerList) {
        this.ReturnLTimerList = ReturnLTimerList;
    }

    public static class ReturnLTimerListBean {

        public String EndTime;
        /**
         * No is not checked for uniqueness, and StartTime and EndTime stay raw strings, so
         * overlapping or reversed windows are accepted as given.
         */
        public int No;
        public String StartTime;


        public String getEndTime() {
            return EndTime;
        }

        public int getNo() {
            return No;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setNo(int No) {
            this.No = No;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }
    }
}
