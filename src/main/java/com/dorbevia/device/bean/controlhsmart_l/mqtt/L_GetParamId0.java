/*
 * Holds a reply that combines a top-level Code and MsgType, a ResultBean with an error code and
 * description, a DataBean naming an Id and Zone, and a ParamBean with the parameter groups.
 * ParamBean nests two single objects, TEMP and HUMID, two ints T1 and T2, and eleven lists of
 * small element classes. Every class here is a plain holder whose setters store the given
 * reference and whose getters return it, so lists are shared, unset objects and lists read null
 * and unset ints read 0. A reader must null-check each level, e.g. getParam() and then getFAN()
 * before iterating.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetParamId0 {

    /**
     * Primitive int, so an absent code and a code of 0 both read as 0; Result holds the separate
     * ErrorCode.
     */
    private int Code;

    private ResultBean Result;

    private ParamBean Param;
    private String MsgType;

    private DataBean Data;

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
     * Same shape as the ResultBean in the other reply classes, yet a distinct type, so an instance
     * of one can't be passed to another class's setResult.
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

    /**
     * Groups the parameter sections. The eleven list fields each hold one element class; seven of
     * those classes share the fields N, ON and S, three share N and V, and CUSTOM_PRO differs with
     * NM, ON and EN. Because Java generics are invariant, a List<FANBean> can't be handed to
     * setHEAT even though the element fields match, so moving data between sections means copying
     * elements one by one.
     */
    public static class ParamBean {
        private TEMPBean TEMP;
        private HUMIDBean HUMID;
        /**
         * T2 and T1 are plain ints with no link to any other field; both read 0 until set.
         */
        private int T2;
        private int T1;
        private List<CO2Bean> CO2;
        private List<FOGBean> FOG;
        private List<ROLLBean> ROLL;
        private List<COOLBean> COOL;
        private List<FANBean> FAN;
        private List<HEATBean> HEAT;
        private List<LIGHTBean> LIGHT;
        private List<WINDBean> WIND;
        private List<CURTBean> CURT;
        /**
         * The field is CUSTOM_DEV with an underscore while its element class is CUSTOMDEVBean; the
         * accessors keep the field's spelling, getCUSTOM_DEV and setCUSTOM_DEV, and CUSTOM_PRO
         * follows the same pattern.
         */
        private List<CUSTOMDEVBean> CUSTOM_DEV;
        private List<CUSTOMPROBean> CUSTOM_PRO;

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

        public List<ROLLBean> getROLL() {
            return ROLL;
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

        public void setROLL(List<ROLLBean> ROLL) {
            this.ROLL = ROLL;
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
         * Element of WIND: a string N with an int V, both kept as set; ROLLBean and CURTBean have
         * the identical pair.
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
         * Element of ROLL, the same N and V pair as WINDBean but a separate type.
         */
        public static class ROLLBean {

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
         * Element of LIGHT with string N, boolean ON and string S; ON reads false until
         * setON(true) is called.
         */
        public static class LIGHTBean {

            private String N;
            private boolean ON;
            private String S;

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
         * Element of HEAT, the same N, ON and S layout as LIGHTBean; the boolean accessor is isON,
         * so code reading it must call isON rather than getON.
         */
        public static class HEATBean {

            private String N;
            private boolean ON;
            private String S;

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
         * Element of FOG; its fields and accessors match HEATBean exactly.
         */
        public static class FOGBean {

            private String N;
            private boolean ON;
            private String S;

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
         * Element of FAN with the shared N, ON and S layout; S is a String, so any numeric content
         * stays text and is never parsed here.
         */
        public static class FANBean {

            private String N;
            private boolean ON;
            private String S;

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
         * Element of CUSTOM_PRO and the only list element here without N or S: it carries a string
         * NM and two booleans, ON and EN, which both start false and are set independently, so any
         * combination, including ON true with EN false, can be stored.
         */
        public static class CUSTOMPROBean {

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

        /**
         * Element of CUSTOM_DEV with the shared N, ON and S layout.
         */
        public static class CUSTOMDEVBean {

            private String N;
            private boolean ON;
            private String S;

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
         * Element of CURT; like WINDBean and ROLLBean, V is an int, so unlike the S strings
         * elsewhere it can't hold text or an absent value, which reads 0.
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
         * Element of COOL with the shared N, ON and S layout.
         */
        public static class COOLBean {

            private String N;
            private boolean ON;
            private String S;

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
         * Element of CO2 with the shared N, ON and S layout; apart from the list that holds it,
         * nothing in the code distinguishes it from COOLBean or FANBean.
         */
        public static class CO2Bean {

            private String N;
            private boolean ON;
            private String S;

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
         * Single object rather than a list: three strings V, S and H, all null until set, with no
         * parsing or cross-checking between them.
         */
        public static class TEMPBean {

            private String V;
            private String S;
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
         * Single object like TEMPBean but with C in place of H; its three strings C, V and S are
         * independent and null until set.
         */
        public static class HUMIDBean {

            private String C;
            private String V;
            private String S;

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
    }

    /**
     * Id and Zone as ints, the same pair carried by SetMode.DataBean and L_AreaData, though each
     * is its own type; both read 0 when unset.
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
