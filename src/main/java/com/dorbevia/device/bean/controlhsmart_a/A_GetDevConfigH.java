/*
 * Wraps a device configuration reply: code, msg and success beside a DataBean holding an int Zone
 * and a list of ZoneListBean entries. Each entry stores an id, a name and a set of float and
 * String values, most of which start with a non-zero or non-null value. The classes only hold data
 * and do not relate Zone to the size of the list.
 */
package com.dorbevia.device.bean.controlhsmart_a;

import java.util.List;

public class A_GetDevConfigH {

    private DataBean data;
    private String msg;
    private int code;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private int Zone;
        /**
         * Null until setZoneList is called; no empty list is created by default.
         */
        private List<ZoneListBean> ZoneList;

        public int getZone() {
            return Zone;
        }

        public void setZone(int Zone) {
            this.Zone = Zone;
        }

        public List<ZoneListBean> getZoneList() {
            return ZoneList;
        }

        public void setZoneList(List<ZoneListBean> ZoneList) {
            this.ZoneList = ZoneList;
        }

        public static class ZoneListBean {

            private int id;
            /**
             * Strings start empty rather than null, so name, S1 and S2 can be read or compared
             * without a null check unless a setter stores null.
             */
            private String name="";
            /**
             * The floats T, C1 and C2 start at -100 instead of 0, so an entry whose value was
             * never set reads as -100 and a real 0 stays distinguishable; a stored -100 cannot be
             * told apart from an unset one.
             */
            private float T=-100;
            private String S1="";
            private float C1=-100;
            private String S2="";
            private float C2=-100;

            public float getC1() {
                return C1;
            }

            public float getC2() {
                return C2;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getS1() {
                return S1;
            }

            public String getS2() {
                return S2;
            }

            public float getT() {
                return T;
            }

            public void setC1(float C1) {
                this.C1 = C1;
            }

            public void setC2(float C2) {
                this.C2 = C2;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setS1(String S1) {
                this.S1 = S1;
            }

            public void setS2(String S2) {
                this.S2 = S2;
            }

            public void setT(float T) {
                this.T = T;
            }
        }
    }
}
