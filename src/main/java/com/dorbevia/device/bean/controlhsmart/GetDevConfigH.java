/*
 * Holds a device configuration reply: code, msg and success at the top and a DataBean with an
 * integer Zone and a list of ZoneListBean entries. Each entry keeps an id, a name, three float
 * values and two strings, and all of these except id have initialisers, so a partly filled entry
 * still returns non-null strings. Nothing here validates or converts values.
 */
package com.dorbevia.device.bean.controlhsmart;

import java.util.List;

public class GetDevConfigH {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * Stored apart from ZoneList; nothing in this class ties its value to the list's size or
         * contents.
         */
        private int Zone;
        private List<ZoneListBean> ZoneList;

        public int getZone() {
            return Zone;
        }

        public List<ZoneListBean> getZoneList() {
            return ZoneList;
        }

        public void setZone(int Zone) {
            this.Zone = Zone;
        }

        public void setZoneList(List<ZoneListBean> ZoneList) {
            this.ZoneList = ZoneList;
        }

        /**
         * A fresh entry reads name, S1 and S2 as "" and T, C1 and C2 as -100; only id starts at 0.
         */
        public static class ZoneListBean {

            private int id;
            /**
             * The "" initialiser only covers the case where setName is never called; setName(null)
             * still stores null.
             */
            private String name="";
            /**
             * An entry whose T was never set returns -100, not 0, so a check for 0 would not
             * detect the unset case; C1 and C2 behave the same way.
             */
            private float T=-100;
            private String S1="";
            private float C1=-100;
            private String S2="";
            private float C2=-100;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public float getT() {
                return T;
            }

            public String getS1() {
                return S1;
            }

            public float getC1() {
                return C1;
            }

            public String getS2() {
                return S2;
            }

            public float getC2() {
                return C2;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setT(float T) {
                this.T = T;
            }

            public void setS1(String S1) {
                this.S1 = S1;
            }

            public void setC1(float C1) {
                this.C1 = C1;
            }

            public void setS2(String S2) {
                this.S2 = S2;
            }

            public void setC2(float C2) {
                this.C2 = C2;
            }
        }
    }
}
