/*
 * Holds a reply with success, code and msg plus a DataBean that carries an int Zone and a ZoneList
 * of ZoneListBean entries. Each setter stores its argument as given and each getter returns it,
 * with no validation. ZoneListBean fields start at explicit defaults rather than Java's zero and
 * null, so an entry whose fields were never set still reads empty strings and -100 floats.
 */
package com.dorbevia.device.bean.controlhsmart_l;

import java.util.List;

public class L_GetDevConfigH {

    private boolean success;
    private int code;
    private String msg;
    private DataBean data;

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

        private int Zone;
        /**
         * Stored by reference and null until setZoneList; the int Zone beside it is not tied to
         * the list's size by any code here.
         */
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

        public static class ZoneListBean {

            private int id;
            /**
             * Empty-string defaults for name, S1 and S2 keep their getters from returning null
             * unless a setter passes null in.
             */
            private String name = "";
            /**
             * T, C1 and C2 start at -100 rather than 0, so a fresh entry gives getT() == -100.0f
             * while an explicit setT(0) gives 0.0f, keeping the two apart.
             */
            private float T = -100;
            private String S1 = "";
            private float C1 = -100;
            private String S2 = "";
            private float C2 = -100;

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

            public void setS1(String s1) {
                S1 = s1;
            }

            public void setS2(String s2) {
                S2 = s2;
            }

            public void setT(float T) {
                this.T = T;
            }
        }
    }
}
