/*
 * Mutable data holder with the same top-level layout as the other GetParamId classes: an int Code,
 * a String MsgType and nested DataBean, ParamBean and ResultBean. Here ParamBean has four
 * sections, with no H_Set. ConfigBean holds only three strings. SetBean combines three strings
 * with a DEV list and a TIME list, and each TIME entry nests its own PARAM list. That makes
 * getParam().getSet().getTIME().get(i).getPARAM().get(j) the deepest read path, and every step of
 * it may be null.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

/**
 * A fresh instance has null Data, Param and Result, so readers must check each level before
 * drilling into it.
 */
public class GetParamId7 {
    /**
     * Primitive int defaulting to 0, so an unset Code reads the same as an explicit 0.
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
     * Two ints, both 0 until set, and stored without any range check.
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
     * The code and its description are independent fields, and either may be set without the
     * other.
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
     * Four sections, each independently null until set. This class has no H_Set member or
     * accessor.
     */
    public static class ParamBean {
        private ConfigBean Config;
        private SetBean Set;
        private StatusBean Status;
        private List<ReportBean> Report;

        public ConfigBean getConfig() {
            return Config;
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
         * Three String fields and no list. Values are kept as text with no parsing.
         */
        public static class ConfigBean {
            private String D;
            private String I;
            private String P;

            public String getD() {
                return D;
            }

            public String getI() {
                return I;
            }

            public String getP() {
                return P;
            }

            public void setD(String D) {
                this.D = D;
            }

            public void setI(String I) {
                this.I = I;
            }

            public void setP(String P) {
                this.P = P;
            }
        }

        /**
         * Three String fields alongside two lists, DEV and TIME, that are stored and replaced
         * separately. Either list may be null or empty.
         */
        public static class SetBean {
            private String HCT;
            private String HOT;
            private String HT;
            private List<DEVBean> DEV;
            private List<TIMEBean> TIME;

            public String getHCT() {
                return HCT;
            }

            public String getHOT() {
                return HOT;
            }

            public String getHT() {
                return HT;
            }

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public List<TIMEBean> getTIME() {
                return TIME;
            }

            public void setHCT(String HCT) {
                this.HCT = HCT;
            }

            public void setHOT(String HOT) {
                this.HOT = HOT;
            }

            public void setHT(String HT) {
                this.HT = HT;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            /**
             * Three String fields, all null until set. Each entry in SetBean's DEV list is one of
             * these.
             */
            public static class DEVBean {
                private String CN;
                private String N;
                private String ON;

                public String getCN() {
                    return CN;
                }

                public String getN() {
                    return N;
                }

                public String getON() {
                    return ON;
                }

                public void setCN(String CN) {
                    this.CN = CN;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setON(String ON) {
                    this.ON = ON;
                }
            }

            /**
             * EN is a boolean defaulting to false, and TA and TY are ints defaulting to 0. TM and
             * the PARAM list start null, so an entry with only TM set still reports EN false and
             * TA 0.
             */
            public static class TIMEBean {
                private boolean EN;
                private int TA;
                private String TM;
                private int TY;
                private List<PARAMBean> PARAM;

                /**
                 * A boolean read through an "is" prefix, so no getEN method exists here.
                 */
                public boolean isEN() {
                    return EN;
                }

                public int getTA() {
                    return TA;
                }

                public String getTM() {
                    return TM;
                }

                public int getTY() {
                    return TY;
                }

                public List<PARAMBean> getPARAM() {
                    return PARAM;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public void setTA(int TA) {
                    this.TA = TA;
                }

                public void setTM(String TM) {
                    this.TM = TM;
                }

                public void setTY(int TY) {
                    this.TY = TY;
                }

                public void setPARAM(List<PARAMBean> PARAM) {
                    this.PARAM = PARAM;
                }

                /**
                 * T is an int, so it reads 0 when unset, while V is a String and reads null. For
                 * the second TIME entry's first PARAM, getTIME().get(1).getPARAM().get(0).getT()
                 * gives 0 if T was never set.
                 */
                public static class PARAMBean {
                    private int T;
                    private String V;

                    public int getT() {
                        return T;
                    }

                    public String getV() {
                        return V;
                    }

                    public void setT(int T) {
                        this.T = T;
                    }

                    public void setV(String V) {
                        this.V = V;
                    }
                }
            }
        }

        /**
         * Three String fields, two ints defaulting to 0, and a DEV list of DEVBeanX. No relation
         * between T1 and T2 is checked.
         */
        public static class StatusBean {
            private String CT;
            private String HN;
            private String MT;
            private int T1;
            private int T2;
            private List<DEVBeanX> DEV;

            public String getCT() {
                return CT;
            }

            public String getHN() {
                return HN;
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

            public List<DEVBeanX> getDEV() {
                return DEV;
            }

            public void setCT(String CT) {
                this.CT = CT;
            }

            public void setHN(String HN) {
                this.HN = HN;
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

            public void setDEV(List<DEVBeanX> DEV) {
                this.DEV = DEV;
            }

            /**
             * Four String fields, all null until set, one object per entry of StatusBean's DEV
             * list.
             */
            public static class DEVBeanX {
                private String C;
                private String N;
                private String O;
                private String S;

                public String getC() {
                    return C;
                }

                public String getN() {
                    return N;
                }

                public String getO() {
                    return O;
                }

                public String getS() {
                    return S;
                }

                public void setC(String C) {
                    this.C = C;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setO(String O) {
                    this.O = O;
                }

                public void setS(String S) {
                    this.S = S;
                }
            }
        }

        /**
         * Has the same members as the ReportBean classes in GetParamId5 and GetParamId6, but it is
         * a separate type and cannot be assigned to either. The order in which the fields are
         * declared does not affect the accessors.
         */
        public static class ReportBean {
            private String SC;
            private String SP;
            private String ST;
            private List<MOVEBean> MOVE;
            private boolean RS;
            private String RSD;

            public String getSC() {
                return SC;
            }

            public String getSP() {
                return SP;
            }

            public String getST() {
                return ST;
            }

            public List<MOVEBean> getMOVE() {
                return MOVE;
            }

            public boolean isRS() {
                return RS;
            }

            public String getRSD() {
                return RSD;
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

            public void setMOVE(List<MOVEBean> MOVE) {
                this.MOVE = MOVE;
            }

            public void setRS(boolean RS) {
                this.RS = RS;
            }

            public void setRSD(String RSD) {
                this.RSD = RSD;
            }

            /**
             * Three String fields stored as given, one object per entry of the enclosing MOVE
             * list.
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
