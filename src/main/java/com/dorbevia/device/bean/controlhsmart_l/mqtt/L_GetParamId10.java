/*
 * Holds one message with the top-level fields Param, Data, MsgType, Code and Result. The Param
 * tree has five sections: Config with AD name/value pairs and DEV entries, Status with its own DEV
 * entries, H_Set as a list of string lists, Set with DEV entries that carry a flag and two ints,
 * and a Report list whose entries nest a MOVE list. Every method only stores or returns a field,
 * with no derivation, validation or copying, so the tree is exactly what the setters were given.
 * Unset object fields stay null and primitives stay 0 or false, so readers must check each level.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetParamId10 {

    private ParamBean Param;
    private DataBean Data;
    private String MsgType;
    /**
     * Primitive int, so a missing code reads as 0.
     */
    private int Code;
    /**
     * Null unless set, and independent of Code.
     */
    private ResultBean Result;

    public ParamBean getParam() {
        return Param;
    }

    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Three sections each hold a DEV list of a different element type, and those element classes
     * are told apart only by their X and XX suffixes.
     */
    public static class ParamBean {

        private ConfigBean Config;
        private StatusBean Status;
        private HSetBean H_Set;
        private SetBean Set;
        /**
         * The only list held directly at the Param level; null until setReport runs.
         */
        private List<ReportBean> Report;

        public ConfigBean getConfig() {
            return Config;
        }

        public void setConfig(ConfigBean Config) {
            this.Config = Config;
        }

        public StatusBean getStatus() {
            return Status;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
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

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<ReportBean> getReport() {
            return Report;
        }

        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        /**
         * Two lists, AD and DEV, whose entries are not linked to each other by anything here.
         */
        public static class ConfigBean {
            private List<ADBean> AD;
            private List<DEVBean> DEV;

            public List<ADBean> getAD() {
                return AD;
            }

            public void setAD(List<ADBean> AD) {
                this.AD = AD;
            }

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * A plain pair of strings; V stays a String and is never parsed.
             */
            public static class ADBean {

                private String N;
                private String V;

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public String getV() {
                    return V;
                }

                public void setV(String V) {
                    this.V = V;
                }
            }

            /**
             * Four string fields, all null until set.
             */
            public static class DEVBean {

                private String N;
                private String SN;
                private String CT;
                private String OT;

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public String getSN() {
                    return SN;
                }

                public void setSN(String SN) {
                    this.SN = SN;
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
            }
        }

        /**
         * Its DEV list holds DEVBeanXX entries, a different type from the Config and Set entries
         * even though the getter has the same name.
         */
        public static class StatusBean {
            private List<DEVBeanXX> DEV;

            public List<DEVBeanXX> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBeanXX> DEV) {
                this.DEV = DEV;
            }

            /**
             * Four strings, all null until set.
             */
            public static class DEVBeanXX {

                private String N;
                private String S;
                private String A;
                private String L;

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

                public String getA() {
                    return A;
                }

                public void setA(String A) {
                    this.A = A;
                }

                public String getL() {
                    return L;
                }

                public void setL(String L) {
                    this.L = L;
                }
            }
        }

        /**
         * The only section held as nested lists: each inner list is a row of strings, and nothing
         * here fixes or checks its length.
         */
        public static class HSetBean {
            private List<List<String>> DEV;

            /**
             * Returns the outer list reference itself, so edits to any inner list change this
             * bean's data.
             */
            public List<List<String>> getDEV() {
                return DEV;
            }

            public void setDEV(List<List<String>> DEV) {
                this.DEV = DEV;
            }

        }

        /**
         * Its DEV list holds DEVBeanX entries, the only DEV entries in this file with non-String
         * fields.
         */
        public static class SetBean {
            private List<DEVBeanX> DEV;

            public List<DEVBeanX> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBeanX> DEV) {
                this.DEV = DEV;
            }

            /**
             * Mixes one boolean, two ints and six strings; the boolean and ints read as false and
             * 0 when absent.
             */
            public static class DEVBeanX {

                private String N;
                private boolean EN;
                private String OT;
                /**
                 * An int beside the String OT; nothing in this class links the two.
                 */
                private int OTT;
                private String CT;
                private String CL;
                private String OL;
                /**
                 * The same int-beside-String pattern as OTT, here next to CT.
                 */
                private int CTT;
                private String ACC;

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public boolean isEN() {
                    return EN;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public String getOT() {
                    return OT;
                }

                public void setOT(String OT) {
                    this.OT = OT;
                }

                public int getOTT() {
                    return OTT;
                }

                public void setOTT(int OTT) {
                    this.OTT = OTT;
                }

                public String getCT() {
                    return CT;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public String getCL() {
                    return CL;
                }

                public void setCL(String CL) {
                    this.CL = CL;
                }

                public String getOL() {
                    return OL;
                }

                public void setOL(String OL) {
                    this.OL = OL;
                }

                public int getCTT() {
                    return CTT;
                }

                public void setCTT(int CTT) {
                    this.CTT = CTT;
                }

                public String getACC() {
                    return ACC;
                }

                public void setACC(String ACC) {
                    this.ACC = ACC;
                }
            }
        }

        /**
         * One report entry: a boolean, four strings and a nested MOVE list.
         */
        public static class ReportBean {

            /**
             * Reads as false when unset.
             */
            private boolean RS;
            private String SC;
            private String SP;
            private String RSD;
            private String ST;
            /**
             * Returned as the stored reference; null until setMOVE runs.
             */
            private List<MOVEBean> MOVE;

            public boolean isRS() {
                return RS;
            }

            public void setRS(boolean RS) {
                this.RS = RS;
            }

            public String getSC() {
                return SC;
            }

            public void setSC(String SC) {
                this.SC = SC;
            }

            public String getSP() {
                return SP;
            }

            public void setSP(String SP) {
                this.SP = SP;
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
             * Three strings, all null until set.
             */
            public static class MOVEBean {

                private String P;
                private String C;
                private String T;

                public String getP() {
                    return P;
                }

                public void setP(String P) {
                    this.P = P;
                }

                public String getC() {
                    return C;
                }

                public void setC(String C) {
                    this.C = C;
                }

                public String getT() {
                    return T;
                }

                public void setT(String T) {
                    this.T = T;
                }
            }
        }
    }

    /**
     * Two int identifiers that default to 0.
     */
    public static class DataBean {

        private int Zone;
        private int Id;

        public int getZone() {
            return Zone;
        }

        public void setZone(int Zone) {
            this.Zone = Zone;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    /**
     * A String description plus an int code that defaults to 0, kept apart from the top-level
     * Code.
     */
    public static class ResultBean {

        private String ErrorDescribe;
        private int ErrorCode;

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }

        public int getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }
    }
}
