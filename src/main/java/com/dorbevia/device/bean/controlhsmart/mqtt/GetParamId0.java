/*
 * Holds a parameter message for a zone: MsgType and Code at the top, a ParamBean with readings and
 * device lists, a DataBean with Id and Zone, and a ResultBean with ErrorCode and ErrorDescribe.
 * ParamBean groups two integers, two nested objects with V, C and S strings, three strings with ""
 * initialisers, LV starting at -1, and eleven typed lists of small beans. Every accessor is a
 * direct get or set of one field, so all rules come from the field types and initialisers. The
 * nested beans repeat a few shapes but are separate classes, so an entry of one list cannot be
 * placed in another without copying its fields.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

public class GetParamId0 {

    private String MsgType;
    private int Code;
    /**
     * Null until setParam is called; callers must check it before reading any value or list, since
     * nothing here creates a ParamBean.
     */
    private ParamBean Param;
    private DataBean Data;
    private ResultBean Result;

    public String getMsgType() {
        return MsgType;
    }

    public int getCode() {
        return Code;
    }

    public ParamBean getParam() {
        return Param;
    }

    public DataBean getData() {
        return Data;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Only four fields have initialisers: CO2Value, CO2CalValue and LU start as "" and LV as -1;
     * every other field starts as 0 or null.
     */
    public static class ParamBean {

        /**
         * T1 and T2 are plain ints with no range check and read 0 when unset; in GetParamId1 the
         * same names sit inside StatusBean instead of here.
         */
        private int T1;
        private int T2;
        /**
         * TEMP and HUMID are single objects, not lists, and start as null, so getTEMP().getV()
         * fails unless setTEMP was called first.
         */
        private TEMPBean TEMP;
        private HUMIDBean HUMID;
        /**
         * Because of the "" initialiser, getCO2Value returns an empty string rather than null if
         * its setter was never called; setCO2Value(null) still stores null, and CO2CalValue
         * follows the same rule.
         */
        private String CO2Value="";
        private String CO2CalValue="";
        /**
         * Starts at -1 rather than 0, so a fresh ParamBean returns -1 from getLV until setLV is
         * called.
         */
        private int LV=-1;
        /**
         * Like CO2Value, reads "" until set, while LV beside it reads -1.
         */
        private String LU="";
        /**
         * Each list field from here on starts as null, not empty, so loops over getCO2() and the
         * others must check for null first. Each setter stores the given list itself, so changes
         * the caller later makes to that list show through the getter.
         */
        private List<CO2Bean> CO2;
        private List<COOLBean> COOL;
        private List<HEATBean> HEAT;
        private List<FOGBean> FOG;
        private List<LIGHTBean> LIGHT;
        private List<FANBean> FAN;
        /**
         * WIND, CURT and MIX hold beans with an int V and a String N, while CO2, COOL, HEAT, FOG,
         * LIGHT, FAN and CUSTOM_DEV hold beans with a boolean ON and Strings N and S.
         */
        private List<WINDBean> WIND;
        private List<CUSTOMDEVBean> CUSTOM_DEV;
        /**
         * The only list whose beans carry two booleans and no strings.
         */
        private List<CUSTOMPROBean> CUSTOM_PRO;
        private List<CURTBean> CURT;
        private List<MIXBean> MIX;

        public int getT1() {
            return T1;
        }

        public int getT2() {
            return T2;
        }

        public TEMPBean getTEMP() {
            return TEMP;
        }

        public HUMIDBean getHUMID() {
            return HUMID;
        }

        public String getCO2Value() {
            return CO2Value;
        }

        public String getCO2CalValue() {
            return CO2CalValue;
        }

        public List<CO2Bean> getCO2() {
            return CO2;
        }

        public List<COOLBean> getCOOL() {
            return COOL;
        }

        public List<HEATBean> getHEAT() {
            return HEAT;
        }

        public List<FOGBean> getFOG() {
            return FOG;
        }

        public List<LIGHTBean> getLIGHT() {
            return LIGHT;
        }

        public List<FANBean> getFAN() {
            return FAN;
        }

        public List<WINDBean> getWIND() {
            return WIND;
        }

        public List<CUSTOMDEVBean> getCUSTOM_DEV() {
            return CUSTOM_DEV;
        }

        public List<CUSTOMPROBean> getCUSTOM_PRO() {
            return CUSTOM_PRO;
        }

        public List<CURTBean> getCURT() {
            return CURT;
        }

        public List<MIXBean> getMIX() {
            return MIX;
        }

        public int getLV() {
            return LV;
        }

        public String getLU() {
            return LU;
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

        public void setHUMID(HUMIDBean HUMID) {
            this.HUMID = HUMID;
        }

        public void setCO2Value(String CO2Value) {
            this.CO2Value = CO2Value;
        }

        public void setCO2CalValue(String CO2CalValue) {
            this.CO2CalValue = CO2CalValue;
        }

        public void setCO2(List<CO2Bean> CO2) {
            this.CO2 = CO2;
        }

        public void setCOOL(List<COOLBean> COOL) {
            this.COOL = COOL;
        }

        public void setHEAT(List<HEATBean> HEAT) {
            this.HEAT = HEAT;
        }

        public void setFOG(List<FOGBean> FOG) {
            this.FOG = FOG;
        }

        public void setLIGHT(List<LIGHTBean> LIGHT) {
            this.LIGHT = LIGHT;
        }

        public void setFAN(List<FANBean> FAN) {
            this.FAN = FAN;
        }

        public void setWIND(List<WINDBean> WIND) {
            this.WIND = WIND;
        }

        public void setCUSTOM_DEV(List<CUSTOMDEVBean> CUSTOM_DEV) {
            this.CUSTOM_DEV = CUSTOM_DEV;
        }

        public void setCUSTOM_PRO(List<CUSTOMPROBean> CUSTOM_PRO) {
            this.CUSTOM_PRO = CUSTOM_PRO;
        }

        public void setCURT(List<CURTBean> CURT) {
            this.CURT = CURT;
        }

        public void setMIX(List<MIXBean> MIX) {
            this.MIX = MIX;
        }

        public void setLV(int LV) {
            this.LV = LV;
        }

        public void setLU(String LU) {
            this.LU = LU;
        }

        /**
         * V, C and S are all strings here, so any numeric use needs parsing by the caller, and
         * each reads null until set.
         */
        public static class TEMPBean {

            private String V;
            private String C;
            private String S;

            public String getV() {
                return V;
            }

            public String getC() {
                return C;
            }

            public String getS() {
                return S;
            }

            public void setV(String V) {
                this.V = V;
            }

            public void setC(String C) {
                this.C = C;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * Same three fields as TEMPBean but its own class, so a TEMPBean cannot be stored in the
         * HUMID field.
         */
        public static class HUMIDBean {

            private String V;
            private String C;
            private String S;

            public String getV() {
                return V;
            }

            public String getC() {
                return C;
            }

            public String getS() {
                return S;
            }

            public void setV(String V) {
                this.V = V;
            }

            public void setC(String C) {
                this.C = C;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * ON is a primitive boolean and reads false when never set, while N and S read null;
         * COOLBean, HEATBean, FOGBean, LIGHTBean, FANBean and CUSTOMDEVBean repeat this shape as
         * separate classes.
         */
        public static class CO2Bean {

            private boolean ON;
            private String N;
            private String S;

            public boolean isON() {
                return ON;
            }

            public String getN() {
                return N;
            }

            public String getS() {
                return S;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * Same ON, N and S shape as CO2Bean, but only COOLBean entries fit in the COOL list; an
         * unset ON reads false.
         */
        public static class COOLBean {

            private boolean ON;
            private String N;
            private String S;

            public boolean isON() {
                return ON;
            }

            public String getN() {
                return N;
            }

            public String getS() {
                return S;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * Separate class with the CO2Bean shape, so only HEATBean entries fit in List<HEATBean>.
         */
        public static class HEATBean {

            private boolean ON;
            private String N;
            private String S;

            public boolean isON() {
                return ON;
            }

            public String getN() {
                return N;
            }

            public String getS() {
                return S;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * Same fields as CO2Bean; an entry built without setN or setS returns null from those
         * getters.
         */
        public static class FOGBean {

            private boolean ON;
            private String N;
            private String S;

            public boolean isON() {
                return ON;
            }

            public String getN() {
                return N;
            }

            public String getS() {
                return S;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * Same fields as CO2Bean; being a distinct type, entries cannot be moved between LIGHT and
         * another list without copying fields.
         */
        public static class LIGHTBean {

            private boolean ON;
            private String N;
            private String S;

            public boolean isON() {
                return ON;
            }

            public String getN() {
                return N;
            }

            public String getS() {
                return S;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * Same ON, N and S shape as CO2Bean, held only in the FAN list.
         */
        public static class FANBean {

            private boolean ON;
            private String N;
            private String S;

            public boolean isON() {
                return ON;
            }

            public String getN() {
                return N;
            }

            public String getS() {
                return S;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * V is an int here, unlike the String V of TEMPBean, so an unset V reads 0 rather than
         * null.
         */
        public static class WINDBean {

            private int V;
            private String N;

            public int getV() {
                return V;
            }

            public String getN() {
                return N;
            }

            public void setV(int V) {
                this.V = V;
            }

            public void setN(String N) {
                this.N = N;
            }
        }

        /**
         * Same ON, N and S shape as CO2Bean, used only by the CUSTOM_DEV list.
         */
        public static class CUSTOMDEVBean {

            private boolean ON;
            private String N;
            private String S;

            public boolean isON() {
                return ON;
            }

            public String getN() {
                return N;
            }

            public String getS() {
                return S;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * Both flags are primitives, so an entry with neither setter called reads false for ON and
         * for EN.
         */
        public static class CUSTOMPROBean {

            private boolean ON;
            private boolean EN;

            public boolean isON() {
                return ON;
            }

            public boolean isEN() {
                return EN;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }

            public void setEN(boolean EN) {
                this.EN = EN;
            }
        }

        /**
         * Same int V and String N as WINDBean, kept as its own type for the CURT list.
         */
        public static class CURTBean {

            private int V;
            private String N;

            public int getV() {
                return V;
            }

            public String getN() {
                return N;
            }

            public void setV(int V) {
                this.V = V;
            }

            public void setN(String N) {
                this.N = N;
            }
        }

        /**
         * Same int V and String N as WINDBean and CURTBean; an unset V reads 0.
         */
        public static class MIXBean {

            private int V;
            private String N;

            public int getV() {
                return V;
            }

            public String getN() {
                return N;
            }

            public void setV(int V) {
                this.V = V;
            }

            public void setN(String N) {
                this.N = N;
            }
        }
    }

    /**
     * Id and Zone are ints without initialisers, so both read 0 when unset; AreaData and the
     * DataBean in GetParamId1 have the same two fields.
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

    /**
     * ErrorCode reads 0 and ErrorDescribe null when neither setter has been called.
     */
    public static class ResultBean {

        private String ErrorDescribe;
        private int ErrorCode;

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public int getErrorCode() {
            return ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }
    }
}
