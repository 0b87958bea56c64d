/*
 * Models a message with the same outer layout as A_GetParamId10: Code, MsgType, a DataBean with Id
 * and Zone, a ParamBean of Config, H_Set, Status, Set and a Report list, and a ResultBean. The
 * inner shapes differ: Config device entries carry DZ instead of CT and OT, H_Set is one object of
 * four strings rather than a list of string lists, Status entries carry M and C, and Set entries
 * add CC, HC and LC. Every accessor only stores or returns the value it is given, with no checks
 * or derived results, so unset references stay null and ints and booleans stay 0 and false.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

/**
 * Declares its own nested types, so a ParamBean from A_GetParamId10 cannot be set here even though
 * both have Config, H_Set, Status, Set and Report.
 */
public class A_GetParamId11 {

    /**
     * Primitive, so an unset code reads as 0 and looks the same as a real 0.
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

    public static class ParamBean {
        private ConfigBean Config;
        private HSetBean H_Set;
        private StatusBean Status;
        private SetBean Set;
        /**
         * The only list at this level; getReport returns that list itself, so changes made through
         * it land in this ParamBean.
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

        /**
         * The parameter is the lowercase report, so the plain assignment reaches the field without
         * this; the other setters need this because their parameter has the same name as the
         * field.
         */
        public void setReport(List<ReportBean> report) {
            Report = report;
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

        /**
         * Keeps device and AD entries in separate lists; nothing matches an entry in one to an
         * entry in the other.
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
             * Three strings; DZ stands where A_GetParamId10 has CT and OT on its Config device
             * entry.
             */
            public static class DEVBean {
                private String N;
                private String SN;
                private String DZ;

                public String getN() {
                    return N;
                }

                public String getSN() {
                    return SN;
                }

                public String getDZ() {
                    return DZ;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setSN(String SN) {
                    this.SN = SN;
                }

                public void setDZ(String DZ) {
                    this.DZ = DZ;
                }
            }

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
         * A single object, so getH_Set returns one holder and not a list; code written for the
         * list of string lists in A_GetParamId10 will not fit.
         */
        public static class HSetBean {
            /**
             * All four values are strings, so any numeric meaning must be parsed by the caller.
             */
            private String CN;
            private String CO;
            private String HL;
            private String LL;

            public String getCN() {
                return CN;
            }

            public String getCO() {
                return CO;
            }

            public String getHL() {
                return HL;
            }

            public String getLL() {
                return LL;
            }

            public void setCN(String CN) {
                this.CN = CN;
            }

            public void setCO(String CO) {
                this.CO = CO;
            }

            public void setHL(String HL) {
                this.HL = HL;
            }

            public void setLL(String LL) {
                this.LL = LL;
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
             * Four strings N, S, M and C; a separate type from DEVBean and DEVBeanX in this
             * ParamBean.
             */
            public static class DEVBeanXX {
                private String N;
                private String S;
                private String M;
                private String C;

                public String getN() {
                    return N;
                }

                public String getS() {
                    return S;
                }

                public String getM() {
                    return M;
                }

                public String getC() {
                    return C;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setS(String S) {
                    this.S = S;
                }

                public void setM(String M) {
                    this.M = M;
                }

                public void setC(String C) {
                    this.C = C;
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
             * Nine fields: six strings, CTT and OTT as ints, and EN as a boolean read through
             * isEN.
             */
            public static class DEVBeanX {
                private String N;
                private String OT;
                private String CT;
                /**
                 * Int counterparts stored beside the strings CT and OT; setting one of a pair
                 * leaves the other unchanged.
                 */
                private int CTT;
                private int OTT;
                /**
                 * CC, HC and LC are three strings stored as given, with no link in this code to
                 * the H_Set values.
                 */
                private String CC;
                private String HC;
                private String LC;
                private boolean EN;

                public String getN() {
                    return N;
                }

                public String getOT() {
                    return OT;
                }

                public String getCT() {
                    return CT;
                }

                public int getCTT() {
                    return CTT;
                }

                public int getOTT() {
                    return OTT;
                }

                public String getCC() {
                    return CC;
                }

                public String getHC() {
                    return HC;
                }

                public String getLC() {
                    return LC;
                }

                public boolean isEN() {
                    return EN;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setOT(String OT) {
                    this.OT = OT;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public void setCTT(int CTT) {
                    this.CTT = CTT;
                }

                public void setOTT(int OTT) {
                    this.OTT = OTT;
                }

                public void setCC(String CC) {
                    this.CC = CC;
                }

                public void setHC(String HC) {
                    this.HC = HC;
                }

                public void setLC(String LC) {
                    this.LC = LC;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }
            }
        }

        /**
         * Same field set as the Report entry in A_GetParamId10, but a separate type, so lists
         * cannot move between the two without converting each entry.
         */
        public static class ReportBean {
            private List<MOVEBean> MOVE;
            private String SP;
            private String SC;
            private String ST;
            /**
             * False both when sent as false and when never set.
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
             * Three strings P, C and T, each null until set.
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
     * Error number and text, kept apart from Code; ErrorCode reads 0 when never set.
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
