/*
 * Combines MsgType, an int Code and a ResultBean with a DataBean naming a device Id and Zone, and
 * a ParamBean that gathers many groups of values. Those groups are two ints, one TEMP and one
 * HUMID bean, and lists for MIX, CO2, LIGHT, HEAT, COOL, FOG, WIND, FAN, CURT, CUSTOM_DEV and
 * CUSTOM_PRO. Every nested type only stores values through getters and setters, so any meaning of
 * the one- and two-letter fields lives in the code that reads them. Several nested classes repeat
 * the same field layout but stay separate types, so a change to one layout has to be made in each
 * class that shares it.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

public class A_GetParamId0 {

    /**
     * All top-level references start null and Code starts at 0, so a caller must null-check Param,
     * Data and Result before walking into them.
     */
    private ParamBean Param;
    private int Code;
    private DataBean Data;
    private String MsgType;
    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public ParamBean getParam() {
        return Param;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Has the same layout as the ResultBean classes of the alarm record and time zone replies, yet
     * is a distinct nested type here.
     */
    public static class ResultBean {

        private int ErrorCode;
        private String ErrorDescribe;

        public int getErrorCode() {
            return ErrorCode;
        }

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }
    }

    public static class ParamBean {

        /**
         * T1 and T2 are ints while the TEMP and HUMID groups store every value as a String, so any
         * arithmetic on the latter needs the caller to parse them first.
         */
        private int T1;
        private int T2;
        /**
         * TEMP and HUMID are single objects, not lists, and stay null until their setters run.
         */
        private TEMPBean TEMP;
        private HUMIDBean HUMID;
        /**
         * Each list field is null until assigned; none is given an empty list, unlike the color
         * list in the chart history bean.
         */
        private List<MIXBean> MIX;
        private List<CO2Bean> CO2;
        private List<LIGHTBean> LIGHT;
        private List<HEATBean> HEAT;
        private List<COOLBean> COOL;
        private List<FOGBean> FOG;
        private List<WINDBean> WIND;
        private List<FANBean> FAN;
        private List<CURTBean> CURT;
        /**
         * The field names CUSTOM_DEV and CUSTOM_PRO keep their underscores while their element
         * types drop them, so the accessors are getCUSTOM_DEV and getCUSTOM_PRO.
         */
        private List<CUSTOMDEVBean> CUSTOM_DEV;
        private List<CUSTOMPROBean> CUSTOM_PRO;

        /**
         * Accessors are grouped alphabetically rather than in field order. Each one reads or
         * writes the field directly with no copying, so a returned list is the same object the
         * bean holds, and changes to it show through.
         */
        public List<CO2Bean> getCO2() {
            return CO2;
        }

        public List<COOLBean> getCOOL() {
            return COOL;
        }

        public List<CURTBean> getCURT() {
            return CURT;
        }

        public List<CUSTOMDEVBean> getCUSTOM_DEV() {
            return CUSTOM_DEV;
        }

        public List<CUSTOMPROBean> getCUSTOM_PRO() {
            return CUSTOM_PRO;
        }

        public List<FANBean> getFAN() {
            return FAN;
        }

        public List<FOGBean> getFOG() {
            return FOG;
        }

        public List<HEATBean> getHEAT() {
            return HEAT;
        }

        public HUMIDBean getHUMID() {
            return HUMID;
        }

        public List<LIGHTBean> getLIGHT() {
            return LIGHT;
        }

        public List<MIXBean> getMIX() {
            return MIX;
        }

        public int getT1() {
            return T1;
        }

        public int getT2() {
            return T2;
        }

        public TEMPBean getTEMP() {
            return TEMP;
        }

        public List<WINDBean> getWIND() {
            return WIND;
        }

        public void setCO2(List<CO2Bean> CO2) {
            this.CO2 = CO2;
        }

        public void setCOOL(List<COOLBean> COOL) {
            this.COOL = COOL;
        }

        public void setCURT(List<CURTBean> CURT) {
            this.CURT = CURT;
        }

        public void setCUSTOM_DEV(List<CUSTOMDEVBean> CUSTOM_DEV) {
            this.CUSTOM_DEV = CUSTOM_DEV;
        }

        public void setCUSTOM_PRO(List<CUSTOMPROBean> CUSTOM_PRO) {
            this.CUSTOM_PRO = CUSTOM_PRO;
        }

        public void setFAN(List<FANBean> FAN) {
            this.FAN = FAN;
        }

        public void setFOG(List<FOGBean> FOG) {
            this.FOG = FOG;
        }

        public void setHEAT(List<HEATBean> HEAT) {
            this.HEAT = HEAT;
        }

        public void setHUMID(HUMIDBean HUMID) {
            this.HUMID = HUMID;
        }

        public void setLIGHT(List<LIGHTBean> LIGHT) {
            this.LIGHT = LIGHT;
        }

        public void setMIX(List<MIXBean> MIX) {
            this.MIX = MIX;
        }

        public void setT1(int T1) {
            this.T1 = T1;
        }

        public void setT2(int T2) {
            this.T2 = T2;
        }

        public void setTEMP(TEMPBean TEMP) {
            this.TEMP = TEMP;
        }

        public void setWIND(List<WINDBean> WIND) {
            this.WIND = WIND;
        }

        /**
         * Three String fields with single-letter names; the class sets no defaults, so all three
         * are null when not set.
         */
        public static class TEMPBean {

            private String S;
            private String V;
            private String H;

            public String getH() {
                return H;
            }

            public String getS() {
                return S;
            }

            public String getV() {
                return V;
            }

            public void setH(String H) {
                this.H = H;
            }

            public void setS(String S) {
                this.S = S;
            }

            public void setV(String V) {
                this.V = V;
            }
        }

        /**
         * Has the same three-String shape as TEMPBean, except that it has C where TEMPBean has H;
         * S and V appear in both.
         */
        public static class HUMIDBean {

            private String C;
            private String S;
            private String V;

            public String getC() {
                return C;
            }

            public String getS() {
                return S;
            }

            public String getV() {
                return V;
            }

            public void setC(String C) {
                this.C = C;
            }

            public void setS(String S) {
                this.S = S;
            }

            public void setV(String V) {
                this.V = V;
            }
        }

        /**
         * The first of three classes, with WINDBean and CURTBean, that pair a String N with an int
         * V; V defaults to 0.
         */
        public static class MIXBean {

            private String N;
            private int V;

            public String getN() {
                return N;
            }

            public int getV() {
                return V;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setV(int V) {
                this.V = V;
            }
        }

        /**
         * The first of seven classes with the same String N, String S and boolean ON layout,
         * shared by LIGHTBean, HEATBean, COOLBean, FOGBean, FANBean and CUSTOMDEVBean; ON defaults
         * to false.
         */
        public static class CO2Bean {

            private String N;
            private String S;
            private boolean ON;

            public String getN() {
                return N;
            }

            public String getS() {
                return S;
            }

            /**
             * ON is read through isON and written through setON, the boolean bean pattern repeated
             * in each class of this layout.
             */
            public boolean isON() {
                return ON;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * Has the same N, S and ON layout as CO2Bean but is kept as its own type, so the LIGHT
         * list cannot hold CO2 entries.
         */
        public static class LIGHTBean {

            private String N;
            private String S;
            private boolean ON;

            public String getN() {
                return N;
            }

            public String getS() {
                return S;
            }

            public boolean isON() {
                return ON;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * Has the same layout as CO2Bean; a HEAT list element is a distinct type even though its
         * fields match.
         */
        public static class HEATBean {

            private String N;
            private String S;
            private boolean ON;

            public String getN() {
                return N;
            }

            public String getS() {
                return S;
            }

            public boolean isON() {
                return ON;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * Has the same layout as CO2Bean; the COOL list holds only this type.
         */
        public static class COOLBean {

            private String N;
            private String S;
            private boolean ON;

            public String getN() {
                return N;
            }

            public String getS() {
                return S;
            }

            public boolean isON() {
                return ON;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * Has the same layout as CO2Bean and is kept separate as the FOG list element.
         */
        public static class FOGBean {

            private String N;
            private String S;
            private boolean ON;

            public String getN() {
                return N;
            }

            public String getS() {
                return S;
            }

            public boolean isON() {
                return ON;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * Has the same N and int V layout as MIXBean, with V at 0 when not set.
         */
        public static class WINDBean {

            private String N;
            private int V;

            public String getN() {
                return N;
            }

            public int getV() {
                return V;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setV(int V) {
                this.V = V;
            }
        }

        /**
         * Has the same N, S and ON layout as CO2Bean and serves as the element type of the FAN
         * list.
         */
        public static class FANBean {

            private String N;
            private String S;
            private boolean ON;

            public String getN() {
                return N;
            }

            public String getS() {
                return S;
            }

            public boolean isON() {
                return ON;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * Has the same N and int V layout as MIXBean and WINDBean and serves as the element type
         * of the CURT list.
         */
        public static class CURTBean {

            private String N;
            private int V;

            public String getN() {
                return N;
            }

            public int getV() {
                return V;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setV(int V) {
                this.V = V;
            }
        }

        /**
         * Has the same N, S and ON layout as CO2Bean and serves as the element type of CUSTOM_DEV.
         */
        public static class CUSTOMDEVBean {

            private String N;
            private String S;
            private boolean ON;

            public String getN() {
                return N;
            }

            public String getS() {
                return S;
            }

            public boolean isON() {
                return ON;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * The one list element with its own layout: a String NM and two booleans, ON and EN, both
         * false until set; EN is read through isEN and written through setEN, as ON is.
         */
        public static class CUSTOMPROBean {

            /**
             * It is NM rather than N as in the other groups, so code that handles all groups alike
             * cannot reuse getN here.
             */
            private String NM;
            private boolean ON;
            private boolean EN;

            public String getNM() {
                return NM;
            }

            public boolean isEN() {
                return EN;
            }

            public boolean isON() {
                return ON;
            }

            public void setEN(boolean EN) {
                this.EN = EN;
            }

            public void setNM(String NM) {
                this.NM = NM;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }
        }
    }

    /**
     * Holds a device Id and Zone pair, both 0 when unset; it has the same fields as the DataBean
     * in SetMode and as A_AreaData but is a separate class.
     */
    public static class DataBean {

        private int Id;
        private int Zone;

        public int getId() {
            return Id;
        }

        public int getZone() {
            return Zone;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setZone(int Zone) {
            this.Zone = Zone;
        }
    }
}
