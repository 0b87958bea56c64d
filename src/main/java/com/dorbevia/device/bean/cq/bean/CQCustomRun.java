/*
 * Mutable pair of a count that starts at 0 and a time string that starts empty; because the field
 * name itself begins with get, its getter is named getGetWromNum.
 */
package com.dorbevia.device.bean.cq.bean;

public class CQCustomRun {
    private int getWromNum=0;
    private String time="";

    public int getGetWromNum() {
        return getWromNum;
    }

    public String getTime() {
        return time;
    }

    public void setGetWromNum(int getWromNum) {
        this.getWromNum = getWromNum;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
