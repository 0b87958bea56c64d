/*
 * Response wrapper with a code, an untyped msg, a success flag and a data list of entries holding
 * Id, Name and Unit.
 */
package com.ixreno.bean.sensor6;

import java.util.List;

public class Sensor6 {

    public int code;
    public Object msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public int Id;
        public String Name;
        public String Unit;
    }
}
