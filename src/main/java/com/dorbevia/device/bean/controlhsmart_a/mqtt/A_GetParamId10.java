/*
 * Models a message as a tree of plain holders with the same top level as A_GetParamId1: Code,
 * MsgType, a DataBean with Id and Zone, a ParamBean and a ResultBean. Here ParamBean groups five
 * parts: Config with DEV and AD lists, H_Set as a list of string lists, Status and Set each as a
 * DEV list, and a Report list whose entries carry MOVE lists. Every accessor only stores or
 * returns the reference it is given, with no checks and no derived values, so unset object fields
 * read as null and ints and booleans as 0 and false. The nested type names are declared again
 * inside each outer class, so each DataBean, ParamBean or ResultBean here is a distinct type.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

/**
 * Shares no type with the other A_GetParamId classes, so an instance of one cannot be passed where
 * another is expected.
 */
public class A_GetParamId10 {

    /**
     * Primitive, so a missing code reads as 0, the same as a real 0.
     */
    private int Code;
    private DataBean Data;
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
     * The five parts are independent; setting one neither fills nor clears the others, and any of
     * them may be null.
     */
    public static class ParamBean {
        private ConfigBean Config;
        /**
         * The field name keeps the underscore, so its accessors are getH_Set and setH_Set, while
         * the type name HSetBean drops it.
         */
        private HSetBean H_Set;
        private StatusBean Status;
        private SetBean Set;
        /**
         * getReport returns this list itself, so callers that change it change this ParamBean.
         */
        private List<ReportBean> Report;

        public ConfigBean getConfig() {
            return Config;
        }

        public HSetBean getH_Set() {
            return H_Set;
        }

        public StatusBean getStatus() {
            return Status;
        }

        public SetBean getSet() {
            return Set;
        }

        public List<ReportBean> getReport() {
            return Report;
        }

        public void setConfig(ConfigBean Config) {
            this.Config = Config;
        }

        public void setH_Set(HSetBean H_Set) {
            this.H_Set = H_Set;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        /**
         * Holds device and AD entries in two separate lists; nothing links an entry in one list to
         * an entry in the other.
         */
        public static class ConfigBean {
            private List<DEVBean> DEV;
            private List<ADBean> AD;

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public List<ADBean> getAD() {
                return AD;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            public void setAD(List<ADBean> AD) {
                this.AD = AD;
            }

            /**
             * All four values are strings, so any numeric content has to be parsed by the caller.
             */
            public static class DEVBean {
                private String N;
                private String SN;
                private String CT;
                private String OT;

                public String getN() {
                    return N;
                }

                public String getSN() {
                    return SN;
                }

                public String getCT() {
                    return CT;
                }

                public String getOT() {
                    return OT;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setSN(String SN) {
                    this.SN = SN;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public void setOT(String OT) {
                    this.OT = OT;
                }
            }

            /**
             * A name and value pair, both kept as strings.
             */
            public static class ADBean {
                private String N;
                private String V;

                public String getN() {
                    return N;
                }

                public String getV() {
                    return V;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setV(String V) {
                    this.V = V;
                }
            }
        }

        /**
         * A grid of strings with no row or column length enforced; inner lists may differ in size
         * or be null.
         */
        public static class HSetBean {
            private List<List<String>> DEV;

            public List<List<String>> getDEV() {
                return DEV;
            }

            public void setDEV(List<List<String>> DEV) {
                this.DEV = DEV;
            }
        }

        public static class StatusBean {
            private List<DEVBeanXX> DEV;

            public List<DEVBeanXX> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBeanXX> DEV) {
                this.DEV = DEV;
            }

            /**
             * A separate type from DEVBean and DEVBeanX even though all three have N; this one
             * carries four strings N, S, A and L.
             */
            public static class DEVBeanXX {
                private String N;
                private String S;
                private String A;
                private String L;

                public String getN() {
                    return N;
                }

                public String getS() {
                    return S;
                }

                public String getA() {
                    return A;
                }

                public String getL() {
                    return L;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setS(String S) {
                    this.S = S;
                }

                public void setA(String A) {
                    this.A = A;
                }

                public void setL(String L) {
                    this.L = L;
                }
            }
        }

        public static class SetBean {
            private List<DEVBeanX> DEV;

            public List<DEVBeanX> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBeanX> DEV) {
                this.DEV = DEV;
            }

            /**
             * Mixes types: N, CT, CL, OT, ACC and OL are strings, EN is a boolean read through
             * isEN, and CTT and OTT are ints.
             */
            public static class DEVBeanX {
                private String N;
                private String CT;
                private String CL;
                private boolean EN;
                private String OT;
                private String ACC;
                /**
                 * CTT and OTT are ints that default to 0, while CT and OT beside them are strings,
                 * so the pairs need conversion before they can be used together.
                 */
                private int CTT;
                private int OTT;
                /** Light level (klux) of row 3, under the key the B32 twin uses. */
                private String OL;

                public String getOL() {
                    return OL;
                }

                public void setOL(String OL) {
                    this.OL = OL;
                }

                public String getN() {
                    return N;
                }

                public String getCT() {
                    return CT;
                }

                public String getCL() {
                    return CL;
                }

                public boolean isEN() {
                    return EN;
                }

                public String getOT() {
                    return OT;
                }

                public String getACC() {
                    return ACC;
                }

                public int getCTT() {
                    return CTT;
                }

                public int getOTT() {
                    return OTT;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public void setCL(String CL) {
                    this.CL = CL;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public void setOT(String OT) {
                    this.OT = OT;
                }

                public void setACC(String ACC) {
                    this.ACC = ACC;
                }

                public void setCTT(int CTT) {
                    this.CTT = CTT;
                }

                public void setOTT(int OTT) {
                    this.OTT = OTT;
                }
            }
        }

        /**
         * Strings SP, SC, ST and RSD plus one boolean RS; MOVE holds a list of MOVEBean entries.
         */
        public static class ReportBean {
            private List<MOVEBean> MOVE;
            private String SP;
            private String SC;
            private String ST;
            /**
             * Read through isRS; it is false both when sent as false and when never set.
             */
            private boolean RS;
            private String RSD;

            public List<MOVEBean> getMOVE() {
                return MOVE;
            }

            public void setMOVE(List<MOVEBean> MOVE) {
                this.MOVE = MOVE;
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

            public String getST() {
                return ST;
            }

            public void setST(String ST) {
                this.ST = ST;
            }

            public boolean isRS() {
                return RS;
            }

            public void setRS(boolean RS) {
                this.RS = RS;
            }

            public String getRSD() {
                return RSD;
            }

            public void setRSD(String RSD) {
                this.RSD = RSD;
            }

            /**
             * Three strings; T here is text, unlike the int T in the PARAMBean of A_GetParamId1.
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
     * Error number and text, set only by the caller; nothing here derives them from Code.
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
