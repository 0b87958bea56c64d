/*
 * Holds a record with the same outer fields as the other GetParam beans but a different parameter
 * block. That block has a config list of DEVBean entries, an H_Set block of mixed int, String,
 * boolean and list fields, report rows with MOVE entries, a status block with DEVBeanXX entries,
 * and four fields of one shared SetBean type. Because LeeSet, NoDirSet, Set and WindSet all use
 * SetBean, a change to that class reshapes all four at once. As in its siblings, every method only
 * stores or returns a field, and Java defaults stand in for anything unset.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

public class A_GetParamId4 {

    /**
     * Defaults to 0 until set, independent of Result.ErrorCode.
     */
    private int Code;
    private DataBean Data;
    /**
     * Kept exactly as given. Nothing here compares it to an expected value.
     */
    private String MsgType;
    private ParamBean Param;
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
     * Has the same Id and Zone ints as the sibling DataBeans but is a distinct nested type, so
     * values are copied field by field to move between them.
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
     * The eight fields are independent, and setting one never touches another. If the same SetBean
     * instance is passed to two setters, it is shared, and a change made through one getter shows
     * in both.
     */
    public static class ParamBean {
        private ConfigBean Config;
        /**
         * The underscore carries into the accessors, getH_Set and setH_Set, so any code that
         * refers to this field by name must keep it.
         */
        private HSetBean H_Set;
        private SetBean LeeSet;
        private SetBean NoDirSet;
        private List<ReportBean> Report;
        private SetBean Set;
        private StatusBean Status;
        private SetBean WindSet;

        public ConfigBean getConfig() {
            return Config;
        }

        public HSetBean getH_Set() {
            return H_Set;
        }

        public SetBean getLeeSet() {
            return LeeSet;
        }

        public SetBean getNoDirSet() {
            return NoDirSet;
        }

        public List<ReportBean> getReport() {
            return Report;
        }

        public SetBean getSet() {
            return Set;
        }

        public StatusBean getStatus() {
            return Status;
        }

        public SetBean getWindSet() {
            return WindSet;
        }

        public void setConfig(ConfigBean Config) {
            this.Config = Config;
        }

        public void setH_Set(HSetBean H_Set) {
            this.H_Set = H_Set;
        }

        public void setLeeSet(SetBean LeeSet) {
            this.LeeSet = LeeSet;
        }

        public void setNoDirSet(SetBean NoDirSet) {
            this.NoDirSet = NoDirSet;
        }

        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        public void setWindSet(SetBean WindSet) {
            this.WindSet = WindSet;
        }

        /**
         * Holds only the DEV list. Each entry's six fields are all Strings with no format check.
         */
        public static class ConfigBean {
            private List<DEVBean> DEV;

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * This file has three different classes with the DEV stem: DEVBean here, DEVBeanX in
             * HSetBean and DEVBeanXX in StatusBean. Each has its own fields, so edits to one do
             * not carry over to the others.
             */
            public static class DEVBean {

                private String CT;
                private String CTA;
                private String DIR;
                private String N;
                private String OT;
                private String OTA;

                public String getCT() {
                    return CT;
                }

                public String getCTA() {
                    return CTA;
                }

                public String getDIR() {
                    return DIR;
                }

                public String getN() {
                    return N;
                }

                public String getOT() {
                    return OT;
                }

                public String getOTA() {
                    return OTA;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public void setCTA(String CTA) {
                    this.CTA = CTA;
                }

                public void setDIR(String DIR) {
                    this.DIR = DIR;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setOT(String OT) {
                    this.OT = OT;
                }

                public void setOTA(String OTA) {
                    this.OTA = OTA;
                }
            }
        }

        /**
         * Mixes eight ints (FD, HWD, SC, SP, ST, T1C, T1D, T2C), eight Strings, the boolean RS and
         * six lists. Every int starts at 0, RS starts at false, and every other field starts at
         * null.
         */
        public static class HSetBean {

            private int FD;
            private String HLT;
            private String HLV;
            private int HWD;
            private String LLT;
            private String LLV;
            private boolean RS;
            private int SC;
            private int SP;
            private int ST;
            /**
             * T1 has C, D, T and V parts, while T2 has only C, T and V. There is no T2D field.
             */
            private int T1C;
            private int T1D;
            private String T1T;
            private String T1V;
            private int T2C;
            private String T2T;
            private String T2V;
            private List<DEVBeanX> DEV;
            /**
             * LEE, NONE and WIND are separate string lists. Nothing ties them to the LeeSet,
             * NoDirSet and WindSet fields of ParamBean.
             */
            private List<String> LEE;
            private List<String> NONE;
            private List<String> PARAM;
            private List<String> TYPE;
            private List<String> WIND;

            /**
             * Returns the stored list object, so adding to it alters this bean directly.
             */
            public List<DEVBeanX> getDEV() {
                return DEV;
            }

            public int getFD() {
                return FD;
            }

            public String getHLT() {
                return HLT;
            }

            public String getHLV() {
                return HLV;
            }

            public int getHWD() {
                return HWD;
            }

            public List<String> getLEE() {
                return LEE;
            }

            public String getLLT() {
                return LLT;
            }

            public String getLLV() {
                return LLV;
            }

            public List<String> getNONE() {
                return NONE;
            }

            public List<String> getPARAM() {
                return PARAM;
            }

            public boolean isRS() {
                return RS;
            }

            public int getSC() {
                return SC;
            }

            public int getSP() {
                return SP;
            }

            public int getST() {
                return ST;
            }

            public int getT1C() {
                return T1C;
            }

            public int getT1D() {
                return T1D;
            }

            public String getT1T() {
                return T1T;
            }

            public String getT1V() {
                return T1V;
            }

            public int getT2C() {
                return T2C;
            }

            public String getT2T() {
                return T2T;
            }

            public String getT2V() {
                return T2V;
            }

            public List<String> getTYPE() {
                return TYPE;
            }

            public List<String> getWIND() {
                return WIND;
            }

            public void setDEV(List<DEVBeanX> DEV) {
                this.DEV = DEV;
            }

            public void setFD(int FD) {
                this.FD = FD;
            }

            public void setHLT(String HLT) {
                this.HLT = HLT;
            }

            public void setHLV(String HLV) {
                this.HLV = HLV;
            }

            public void setHWD(int HWD) {
                this.HWD = HWD;
            }

            public void setLEE(List<String> LEE) {
                this.LEE = LEE;
            }

            public void setLLT(String LLT) {
                this.LLT = LLT;
            }

            public void setLLV(String LLV) {
                this.LLV = LLV;
            }

            public void setNONE(List<String> NONE) {
                this.NONE = NONE;
            }

            public void setPARAM(List<String> PARAM) {
                this.PARAM = PARAM;
            }

            public void setRS(boolean RS) {
                this.RS = RS;
            }

            public void setSC(int SC) {
                this.SC = SC;
            }

            public void setSP(int SP) {
                this.SP = SP;
            }

            public void setST(int ST) {
                this.ST = ST;
            }

            public void setT1C(int T1C) {
                this.T1C = T1C;
            }

            public void setT1D(int T1D) {
                this.T1D = T1D;
            }

            public void setT1T(String T1T) {
                this.T1T = T1T;
            }

            public void setT1V(String T1V) {
                this.T1V = T1V;
            }

            public void setT2C(int T2C) {
                this.T2C = T2C;
            }

            public void setT2T(String T2T) {
                this.T2T = T2T;
            }

            public void setT2V(String T2V) {
                this.T2V = T2V;
            }

            public void setTYPE(List<String> TYPE) {
                this.TYPE = TYPE;
            }

            public void setWIND(List<String> WIND) {
                this.WIND = WIND;
            }

            /**
             * H, L and N are all Strings, so no numeric relation between H and L is checked.
             */
            public static class DEVBeanX {

                private String H;
                private String L;
                private String N;

                public String getH() {
                    return H;
                }

                public String getL() {
                    return L;
                }

                public String getN() {
                    return N;
                }

                public void setH(String H) {
                    this.H = H;
                }

                public void setL(String L) {
                    this.L = L;
                }

                public void setN(String N) {
                    this.N = N;
                }
            }
        }

        /**
         * In this class SC, SP and ST are Strings, while HSetBean declares the same names as ints.
         * Values move between the two only by explicit conversion.
         */
        public static class ReportBean {

            /**
             * RS is a boolean that defaults to false and is read through isRS. RSD is a String
             * that stays null until set.
             */
            private boolean RS;
            private String RSD;
            private String SC;
            private String SP;
            private String ST;
            /**
             * Null until set. Entries keep the order in which the caller's list holds them.
             */
            private List<MOVEBean> MOVE;

            public List<MOVEBean> getMOVE() {
                return MOVE;
            }

            public String getRSD() {
                return RSD;
            }

            public String getSC() {
                return SC;
            }

            public String getSP() {
                return SP;
            }

            public String getST() {
                return ST;
            }

            public boolean isRS() {
                return RS;
            }

            public void setMOVE(List<MOVEBean> MOVE) {
                this.MOVE = MOVE;
            }

            public void setRS(boolean RS) {
                this.RS = RS;
            }

            public void setRSD(String RSD) {
                this.RSD = RSD;
            }

            public void setSC(String SC) {
                this.SC = SC;
            }

            public void setSP(String SP) {
                this.SP = SP;
            }

            public void setST(String ST) {
                this.ST = ST;
            }

            /**
             * C, P and T are all Strings that are never parsed here.
             */
            public static class MOVEBean {

                private String C;
                private String P;
                private String T;

                public String getC() {
                    return C;
                }

                public String getP() {
                    return P;
                }

                public String getT() {
                    return T;
                }

                public void setC(String C) {
                    this.C = C;
                }

                public void setP(String P) {
                    this.P = P;
                }

                public void setT(String T) {
                    this.T = T;
                }
            }
        }

        /**
         * This single list holder backs four ParamBean fields. A null TIME list and an empty one
         * are distinct states that callers may need to handle separately.
         */
        public static class SetBean {
            private List<TIMEBean> TIME;

            public List<TIMEBean> getTIME() {
                return TIME;
            }

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            /**
             * PARAM is a plain list of strings, unlike the list of PARAMBean entries in
             * A_GetParamId3, so its items carry no separate int field.
             */
            public static class TIMEBean {

                private boolean EN;
                private String TM;
                private List<String> PARAM;

                public boolean isEN() {
                    return EN;
                }

                public String getTM() {
                    return TM;
                }

                public List<String> getPARAM() {
                    return PARAM;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public void setTM(String TM) {
                    this.TM = TM;
                }

                public void setPARAM(List<String> PARAM) {
                    this.PARAM = PARAM;
                }
            }
        }

        /**
         * T1 and T2 are ints that default to 0. CS and MT are Strings that stay null until set.
         */
        public static class StatusBean {

            private String CS;
            private String MT;
            private int T1;
            private int T2;
            private List<DEVBeanXX> DEV;

            public String getCS() {
                return CS;
            }

            public List<DEVBeanXX> getDEV() {
                return DEV;
            }

            public String getMT() {
                return MT;
            }

            public int getT1() {
                return T1;
            }

            public int getT2() {
                return T2;
            }

            public void setCS(String CS) {
                this.CS = CS;
            }

            public void setDEV(List<DEVBeanXX> DEV) {
                this.DEV = DEV;
            }

            public void setMT(String MT) {
                this.MT = MT;
            }

            public void setT1(int T1) {
                this.T1 = T1;
            }

            public void setT2(int T2) {
                this.T2 = T2;
            }

            /**
             * Each entry has five String fields. Nothing checks that N is unique across the DEV
             * list, so duplicates are kept.
             */
            public static class DEVBeanXX {

                private String CP;
                private String N;
                private String RP;
                private String S;
                private String WT;

                public String getCP() {
                    return CP;
                }

                public String getN() {
                    return N;
                }

                public String getRP() {
                    return RP;
                }

                public String getS() {
                    return S;
                }

                public String getWT() {
                    return WT;
                }

                public void setCP(String CP) {
                    this.CP = CP;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setRP(String RP) {
                    this.RP = RP;
                }

                public void setS(String S) {
                    this.S = S;
                }

                public void setWT(String WT) {
                    this.WT = WT;
                }
            }
        }
    }

    /**
     * ErrorCode defaults to 0 and ErrorDescribe to null. This type is separate from the ResultBean
     * classes of the sibling beans.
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
}
