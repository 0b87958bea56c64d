/*
 * Holds two integers, dvType and realIndex, each with a plain getter and setter.
 */
package com.dorbevia.device.bean;

public class DevTypeBean {

    private int dvType;
    private int realIndex;

    public int getDvType() {
        return dvType;
    }

    public int getRealIndex() {
        return realIndex;
    }

    public void setDvType(int dvType) {
        this.dvType = dvType;
    }

    public void setRealIndex(int realIndex) {
        this.realIndex = realIndex;
    }
}
