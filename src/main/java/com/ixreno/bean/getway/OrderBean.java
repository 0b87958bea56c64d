/*
 * Public-field model holding a VS number, a SysBean, an E30Bean and a list of SensorBean entries;
 * all three nested types are defined here.
 */
package com.ixreno.bean.getway;

import java.util.ArrayList;
import java.util.List;

public class OrderBean {

    public Float VS = 0.0f;
    public SysBean Sys;
    public E30Bean E30;
    /**
     * Starts as an empty list rather than null, so entries can be added directly, while Sys and
     * E30 stay null until assigned.
     */
    public List<SensorBean> Sensor = new ArrayList<>();

    public static class SysBean {
        public String DevNum;
        public int Module;
        public int TimeZone;
        public int UpTime;
        public int Buad485;
        public int Mute;
    }

    public static class E30Bean {
        public int E32Ad;
        public int E32Ch;
        public int E30Ad;
        public int E30Ch;
        public int E32WT;
        public int E32AS;
        public int E30AS;
    }

    public static class SensorBean {
        public String SNA;
        public int AD;
        public int TP;
        public int MT;
    }
}
