/*
 * Response wrapper with a code, a msg, a success flag and a data list of id-and-name entries.
 */
package com.ixreno.bean.getway;

import java.util.List;

public class SensorGetWay {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String name;
    }
}
