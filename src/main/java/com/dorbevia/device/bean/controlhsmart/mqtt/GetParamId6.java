/*
 * Mutable data holder with the same top-level shape as GetParamId5: an int Code, a String MsgType
 * and nested DataBean, ParamBean and ResultBean. The contents of ParamBean differ. ConfigBean
 * holds two lists, AD and DEV. SetBean pairs a list of DEVBeanX, each made of three string lists,
 * with a plain list of strings. StatusBean starts its LU field as an empty string instead of null.
 * Every method is a plain getter or setter, so nothing checks or converts the stored values.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

/**
 * Nested objects are not created here, so getData(), getParam() and getResult() return null on a
 * fresh instance until set. Although its nested types repeat names used in GetParamId5, they are
 * distinct types and cannot be assigned across the two classes.
 */
public class GetParamId6 {
    /**
     * Primitive int, read as 0 until set. A missing Code and an explicit 0 look the same to
     * callers.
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

    /**
     * Id and Zone are ints defaulting to 0, with no range check, so negative values are kept as
     * given.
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
     * ErrorCode and ErrorDescribe are stored independently. A code without a description, or the
     * reverse, is held exactly as set.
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
     * Five independent sections, any of which may be null. Callers must check each one before
     * reading inside it.
     */
    public static class ParamBean {
        private ConfigBean Config;
        private HSetBean H_Set;
        private SetBean Set;
        private StatusBean Status;
        private List<ReportBean> Report;

        public ConfigBean getConfig() {
            return Config;
        }

        public HSetBean getH_Set() {
            return H_Set;
        }

        public SetBean getSet() {
            return Set;
        }

        public StatusBean getStatus() {
            return Status;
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

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        /**
         * Holds two separate lists, AD and DEV, each of which may be null or empty independently
         * of the other.
         */
        public static class ConfigBean {
            private List<ADBean> AD;
            private List<DEVBean> DEV;

            public List<ADBean> getAD() {
                return AD;
            }

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setAD(List<ADBean> AD) {
                this.AD = AD;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * Four String fields. Only U has an initializer, so a fresh ADBean returns null from
             * getC, getN and getV but a non-null value from getU.
             */
            public static class ADBean {
                private String C;
                private String N;
                /**
                 * Initialized at construction, so getU().length() on a fresh instance returns 0
                 * instead of throwing.
                 */
                private String U = "";
                private String V;

                public String getC() {
                    return C;
                }

                public String getN() {
                    return N;
                }

                public String getU() {
                    return U;
                }

                public String getV() {
                    return V;
                }

                public void setC(String C) {
                    this.C = C;
                }

                public void setN(String N) {
                    this.N = N;
                }

                /**
                 * Overwrites the initial value without checking, so setU(null) makes getU() return
                 * null after all.
                 */
                public void setU(String U) {
                    this.U = U;
                }

                public void setV(String V) {
                    this.V = V;
                }
            }

            /**
             * Five String fields, all null until set. Each entry in ConfigBean's DEV list is one
             * of these.
             */
            public static class DEVBean {
                private String CT;
                private String N;
                private String OT;
                private String OTA;
                private String SN;

                public String getCT() {
                    return CT;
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

                public String getSN() {
                    return SN;
                }

                public void setCT(String CT) {
                    this.CT = CT;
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

                public void setSN(String SN) {
                    this.SN = SN;
                }
            }
        }

        /**
         * A list of lists of strings accessed by two indexes. For DEV = [["x"],["y","z"]],
         * getDEV().get(1).get(1) is "z". Inner lists may differ in length, and nothing enforces a
         * shape.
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

        /**
         * DEV holds structured DEVBeanX entries, while Public is a flat list of strings. The two
         * lists are stored and replaced separately.
         */
        public static class SetBean {
            private List<DEVBeanX> DEV;
            private List<String> Public;

            public List<DEVBeanX> getDEV() {
                return DEV;
            }

            public List<String> getPublic() {
                return Public;
            }

            public void setDEV(List<DEVBeanX> DEV) {
                this.DEV = DEV;
            }

            public void setPublic(List<String> Public) {
                this.Public = Public;
            }

            /**
             * Each entry carries three independent string lists. For HEAT = ["1","2"],
             * getHEAT().get(1) is "2", while LINE and SUN may still be null if never set.
             */
            public static class DEVBeanX {
                private List<String> HEAT;
                private List<String> LINE;
                private List<String> SUN;

                public List<String> getHEAT() {
                    return HEAT;
                }

                public List<String> getLINE() {
                    return LINE;
                }

                public List<String> getSUN() {
                    return SUN;
                }

                public void setHEAT(List<String> HEAT) {
                    this.HEAT = HEAT;
                }

                public void setLINE(List<String> LINE) {
                    this.LINE = LINE;
                }

                public void setSUN(List<String> SUN) {
                    this.SUN = SUN;
                }
            }
        }

        /**
         * LU is the only field with an initializer. DEV and MT start null, and T1 and T2 start at
         * 0.
         */
        public static class StatusBean {
            /**
             * Starts as an empty string, so reading it on a fresh object never yields null.
             * setLU(null) can still replace it with null.
             */
            private String LU = "";
            private List<DEVBeanXX> DEV;
            private String MT;
            private int T1;
            private int T2;


            public String getLU() {
                return LU;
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

            public void setLU(String LU) {
                this.LU = LU;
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
             * Five String fields, all null until set, with no relation checked between them.
             */
            public static class DEVBeanXX {
                private String CP;
                private String L;
                private String N;
                private String RP;
                private String S;

                public String getCP() {
                    return CP;
                }

                public String getL() {
                    return L;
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

                public void setCP(String CP) {
                    this.CP = CP;
                }

                public void setL(String L) {
                    this.L = L;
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
            }
        }

        /**
         * RS is a primitive boolean read through isRS and defaults to false. MOVE and the String
         * fields stay null until set.
         */
        public static class ReportBean {
            private boolean RS;
            private String RSD;
            private String SC;
            private String SP;
            private String ST;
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
             * Three String fields held exactly as given, one per entry of the enclosing MOVE list.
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
    }
}
