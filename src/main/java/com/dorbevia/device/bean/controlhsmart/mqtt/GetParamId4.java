/*
 * Holds one message with an int Code, a MsgType string and the nested parts Param, Result and
 * Data, laid out like GetParamId3 but with a different Param. Here Param groups Status, Config,
 * H_Set, Set and a Report list, each a static nested bean, and several of them carry their own
 * lists of entries. Every setter stores the value it is given and every getter hands back the
 * stored field, so nested beans and lists are shared by reference, not copied. Unset fields keep
 * Java defaults: 0 for int, false for boolean, and null for Strings, lists and nested beans.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

/**
 * ResultBean and DataBean here have the same fields as GetParamId3's but are separate nested
 * types, so a GetParamId3.ResultBean cannot be passed to setResult.
 */
public class GetParamId4 {

    /**
     * Primitive int, so an unset Code and an explicit 0 look the same.
     */
    private int Code;
    private String MsgType;
    private ParamBean Param;
    private ResultBean Result;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public ParamBean getParam() {
        return Param;
    }

    /**
     * Replaces the whole ParamBean; the previous one is simply dropped and nothing is merged.
     */
    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The five parts are independent: any one can be null while others are set, and nothing here
     * requires one to be set before another.
     */
    public static class ParamBean {

        private StatusBean Status;
        private ConfigBean Config;
        private HSetBean H_Set;
        private SetBean Set;
        private List<ReportBean> Report;

        public StatusBean getStatus() {
            return Status;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        public ConfigBean getConfig() {
            return Config;
        }

        public void setConfig(ConfigBean Config) {
            this.Config = Config;
        }

        public HSetBean getH_Set() {
            return H_Set;
        }

        public void setH_Set(HSetBean H_Set) {
            this.H_Set = H_Set;
        }

        public SetBean getSet() {
            return Set;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public List<ReportBean> getReport() {
            return Report;
        }

        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        /**
         * CN, CS, CT and MT are kept as Strings, while T1 and T2 are ints defaulting to 0.
         */
        public static class StatusBean {

            private String CN;
            private String CS;
            private String CT;
            private String MT;
            private int T1;
            private int T2;
            /**
             * Elements are DEVBeanXX, one of three different DEV entry classes in this file.
             * Config uses DEVBean and H_Set uses DEVBeanX, so a list from one part cannot be
             * reused in another.
             */
            private List<DEVBeanXX> DEV;

            public String getCN() {
                return CN;
            }

            public void setCN(String CN) {
                this.CN = CN;
            }

            public String getCS() {
                return CS;
            }

            public void setCS(String CS) {
                this.CS = CS;
            }

            public String getCT() {
                return CT;
            }

            public void setCT(String CT) {
                this.CT = CT;
            }

            public String getMT() {
                return MT;
            }

            public void setMT(String MT) {
                this.MT = MT;
            }

            public int getT1() {
                return T1;
            }

            public void setT1(int T1) {
                this.T1 = T1;
            }

            public int getT2() {
                return T2;
            }

            public void setT2(int T2) {
                this.T2 = T2;
            }

            public List<DEVBeanXX> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBeanXX> DEV) {
                this.DEV = DEV;
            }

            /**
             * Every field is a String, so S, WT, RP and CP are kept as text and are not parsed or
             * range-checked.
             */
            public static class DEVBeanXX {

                private String N;
                private String S;
                private String WT;
                private String RP;
                private String CP;

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public String getS() {
                    return S;
                }

                public void setS(String S) {
                    this.S = S;
                }

                public String getWT() {
                    return WT;
                }

                public void setWT(String WT) {
                    this.WT = WT;
                }

                public String getRP() {
                    return RP;
                }

                public void setRP(String RP) {
                    this.RP = RP;
                }

                public String getCP() {
                    return CP;
                }

                public void setCP(String CP) {
                    this.CP = CP;
                }
            }
        }

        /**
         * All seven scalar fields are Strings, and none is parsed or checked here.
         */
        public static class ConfigBean {

            private String LS;
            private String I;
            private String D;
            private String P;
            private String WH;
            private String LE;
            private String TL;
            private List<DEVBean> DEV;

            public String getLS() {
                return LS;
            }

            public void setLS(String LS) {
                this.LS = LS;
            }

            public String getI() {
                return I;
            }

            public void setI(String I) {
                this.I = I;
            }

            public String getD() {
                return D;
            }

            public void setD(String D) {
                this.D = D;
            }

            public String getP() {
                return P;
            }

            public void setP(String P) {
                this.P = P;
            }

            public String getWH() {
                return WH;
            }

            public void setWH(String WH) {
                this.WH = WH;
            }

            public String getLE() {
                return LE;
            }

            public void setLE(String LE) {
                this.LE = LE;
            }

            public String getTL() {
                return TL;
            }

            public void setTL(String TL) {
                this.TL = TL;
            }

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * CT and OT sit beside CTA and OTA as four separate Strings; nothing keeps a value and
             * its A-suffixed partner in step.
             */
            public static class DEVBean {

                private String N;
                private String DIR;
                private String CT;
                private String OT;
                private String CTA;
                private String OTA;

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public String getDIR() {
                    return DIR;
                }

                public void setDIR(String DIR) {
                    this.DIR = DIR;
                }

                public String getCT() {
                    return CT;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public String getOT() {
                    return OT;
                }

                public void setOT(String OT) {
                    this.OT = OT;
                }

                public String getCTA() {
                    return CTA;
                }

                public void setCTA(String CTA) {
                    this.CTA = CTA;
                }

                public String getOTA() {
                    return OTA;
                }

                public void setOTA(String OTA) {
                    this.OTA = OTA;
                }
            }
        }

        /**
         * The largest bean here: ints default to 0, RS and MS to false, and Strings and the four
         * lists to null. An HSetBean built with new therefore has no list to iterate until one is
         * set.
         */
        public static class HSetBean {

            /**
             * T1C, T1V, T1D and T1T form a group; the T2 counterpart has T2C, T2V and T2T but no
             * T2D field.
             */
            private int T1C;
            private String T1V;
            private int T1D;
            private int T1T;
            private String LLV;
            private String HLV;
            private String LLT;
            private String HLT;
            private int HWD;
            /**
             * RS and MS are primitive booleans, read through isRS and isMS.
             */
            private boolean RS;
            private boolean MS;
            /**
             * MT is an int here while StatusBean's MT is a String; the same name has different
             * types in the two classes.
             */
            private int MT;
            private String MW;
            private int SC;
            private int FD;
            private int ST;
            private int SP;
            private int T2C;
            private String T2V;
            private int T2T;
            /**
             * WIND, LEE and NONE hold Strings here, but SetBean's lists with the same names hold
             * Integers, so copying between them needs a conversion for each element.
             */
            private List<String> WIND;
            private List<String> LEE;
            private List<String> NONE;
            private List<DEVBeanX> DEV;

            public int getT1C() {
                return T1C;
            }

            public void setT1C(int T1C) {
                this.T1C = T1C;
            }

            public String getT1V() {
                return T1V;
            }

            public void setT1V(String T1V) {
                this.T1V = T1V;
            }

            public int getT1D() {
                return T1D;
            }

            public void setT1D(int T1D) {
                this.T1D = T1D;
            }

            public int getT1T() {
                return T1T;
            }

            public void setT1T(int T1T) {
                this.T1T = T1T;
            }

            public String getLLV() {
                return LLV;
            }

            public void setLLV(String LLV) {
                this.LLV = LLV;
            }

            public String getHLV() {
                return HLV;
            }

            public void setHLV(String HLV) {
                this.HLV = HLV;
            }

            public String getLLT() {
                return LLT;
            }

            public void setLLT(String LLT) {
                this.LLT = LLT;
            }

            public String getHLT() {
                return HLT;
            }

            public void setHLT(String HLT) {
                this.HLT = HLT;
            }

            public int getHWD() {
                return HWD;
            }

            public void setHWD(int HWD) {
                this.HWD = HWD;
            }

            public boolean isRS() {
                return RS;
            }

            public void setRS(boolean RS) {
                this.RS = RS;
            }

            public boolean isMS() {
                return MS;
            }

            public void setMS(boolean MS) {
                this.MS = MS;
            }

            public int getMT() {
                return MT;
            }

            public void setMT(int MT) {
                this.MT = MT;
            }

            public String getMW() {
                return MW;
            }

            public void setMW(String MW) {
                this.MW = MW;
            }

            public int getSC() {
                return SC;
            }

            public void setSC(int SC) {
                this.SC = SC;
            }

            public int getFD() {
                return FD;
            }

            public void setFD(int FD) {
                this.FD = FD;
            }

            public int getST() {
                return ST;
            }

            public void setST(int ST) {
                this.ST = ST;
            }

            public int getSP() {
                return SP;
            }

            public void setSP(int SP) {
                this.SP = SP;
            }

            public int getT2C() {
                return T2C;
            }

            public void setT2C(int T2C) {
                this.T2C = T2C;
            }

            public String getT2V() {
                return T2V;
            }

            public void setT2V(String T2V) {
                this.T2V = T2V;
            }

            public int getT2T() {
                return T2T;
            }

            public void setT2T(int T2T) {
                this.T2T = T2T;
            }

            public List<String> getWIND() {
                return WIND;
            }

            public void setWIND(List<String> WIND) {
                this.WIND = WIND;
            }

            public List<String> getLEE() {
                return LEE;
            }

            public void setLEE(List<String> LEE) {
                this.LEE = LEE;
            }

            public List<String> getNONE() {
                return NONE;
            }

            public void setNONE(List<String> NONE) {
                this.NONE = NONE;
            }

            public List<DEVBeanX> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBeanX> DEV) {
                this.DEV = DEV;
            }

            /**
             * N, L and H are all Strings; nothing checks that L and H are numbers or compares one
             * with the other.
             */
            public static class DEVBeanX {

                private String N;
                private String L;
                private String H;

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public String getL() {
                    return L;
                }

                public void setL(String L) {
                    this.L = L;
                }

                public String getH() {
                    return H;
                }

                public void setH(String H) {
                    this.H = H;
                }
            }
        }

        /**
         * Holds only the three Integer lists. Entries are boxed, so if a list holds a null
         * element, unboxing it to int throws NullPointerException.
         */
        public static class SetBean {
            private List<Integer> WIND;
            private List<Integer> LEE;
            private List<Integer> NONE;

            public List<Integer> getWIND() {
                return WIND;
            }

            public void setWIND(List<Integer> WIND) {
                this.WIND = WIND;
            }

            public List<Integer> getLEE() {
                return LEE;
            }

            public void setLEE(List<Integer> LEE) {
                this.LEE = LEE;
            }

            public List<Integer> getNONE() {
                return NONE;
            }

            public void setNONE(List<Integer> NONE) {
                this.NONE = NONE;
            }
        }

        /**
         * RS is a boolean here, as in HSetBean, but SP, SC and ST are Strings here while HSetBean
         * keeps SP, SC and ST as ints.
         */
        public static class ReportBean {

            private boolean RS;
            private String SP;
            private String SC;
            private String RSD;
            private String ST;
            /**
             * Each Report entry has its own MOVE list, and it is null until set.
             */
            private List<MOVEBean> MOVE;

            public boolean isRS() {
                return RS;
            }

            public void setRS(boolean RS) {
                this.RS = RS;
            }

            public String getSP() {
                return SP;
            }

            public void setSP(String SP) {
                this.SP = SP;
            }

            public String getSC() {
                return SC;
            }

            public void setSC(String SC) {
                this.SC = SC;
            }

            public String getRSD() {
                return RSD;
            }

            public void setRSD(String RSD) {
                this.RSD = RSD;
            }

            public String getST() {
                return ST;
            }

            public void setST(String ST) {
                this.ST = ST;
            }

            public List<MOVEBean> getMOVE() {
                return MOVE;
            }

            public void setMOVE(List<MOVEBean> MOVE) {
                this.MOVE = MOVE;
            }

            /**
             * T, C and P are all Strings, unlike the int T and String V of GetParamId3's
             * PARAMBean.
             */
            public static class MOVEBean {

                private String T;
                private String C;
                private String P;

                public String getT() {
                    return T;
                }

                public void setT(String T) {
                    this.T = T;
                }

                public String getC() {
                    return C;
                }

                public void setC(String C) {
                    this.C = C;
                }

                public String getP() {
                    return P;
                }

                public void setP(String P) {
                    this.P = P;
                }
            }
        }
    }
    /**
     * ErrorCode reads 0 when never set, the same as an explicit 0; getResult returning null is the
     * only sign that no result was set.
     */
    public static class ResultBean {

        private int ErrorCode;
        private String ErrorDescribe;

        public int getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }
    }

    /**
     * Id and Zone are ints, so both read 0 until set.
     */
    public static class DataBean {

        private int Id;
        private int Zone;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getZone() {
            return Zone;
        }

        public void setZone(int Zone) {
            this.Zone = Zone;
        }
    }
}
