/*
 * Holds one message with the same outer fields as the sibling A_GetParamId classes, but its
 * ParamBean has only three parts. These are a Set part holding two Strings and a list of TIMEBean
 * entries, a Status part, and a Report list. Each TIMEBean carries a boolean, a String and a list
 * of String lists. The tree is filled and read only through setters and getters, which store and
 * return references unchanged, so each level may be null and must be checked when walking down.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

/**
 * Its nested types are separate from those of the sibling message classes, so values move between
 * them only field by field.
 */
public class A_GetParamId7 {

    /**
     * Primitive; reads 0 when never set.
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
     * A new instance has ErrorCode 0 and a null ErrorDescribe.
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
     * Both ints, defaulting to 0.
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
     * Has no Config or H_Set part, unlike A_GetParamId5 and A_GetParamId6; each of the three parts
     * here may be null independently.
     */
    public static class ParamBean {
        private SetBean Set;
        private StatusBean Status;
        private List<ReportBean> Report;

        public SetBean getSet() {
            return Set;
        }

        public StatusBean getStatus() {
            return Status;
        }

        public List<ReportBean> getReport() {
            return Report;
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
         * HCT and HOT are plain Strings next to a list of structured TIMEBean entries. In
         * A_GetParamId8 the field named TIME is instead a list of String lists, so the two cannot
         * be handled by shared code.
         */
        public static class SetBean {
            private String HCT;
            private String HOT;
            private List<TIMEBean> TIME;

            public String getHCT() {
                return HCT;
            }

            public String getHOT() {
                return HOT;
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

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            /**
             * EN is read through isEN() and defaults to false, and TM is a String. DEV is a list
             * of String lists whose inner lists can each have their own length or be null.
             */
            public static class TIMEBean {
                private boolean EN;
                private String TM;
                private List<List<String>> DEV;

                public boolean isEN() {
                    return EN;
                }

                public String getTM() {
                    return TM;
                }

                public List<List<String>> getDEV() {
                    return DEV;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public void setTM(String TM) {
                    this.TM = TM;
                }

                public void setDEV(List<List<String>> DEV) {
                    this.DEV = DEV;
                }
            }
        }

        /**
         * HS and MT are Strings, T1 and T2 are ints that read 0 when unset, and DEV is the
         * per-entry list.
         */
        public static class StatusBean {
            private String HS;
            private String MT;
            private int T1;
            private int T2;
            private List<DEVBean> DEV;

            public String getHS() {
                return HS;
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

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setHS(String HS) {
                this.HS = HS;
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

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * Named DEVBean like the config entries of A_GetParamId5 and A_GetParamId6, but here
             * it is a status entry with four Strings, C, N, O and S, all null until set.
             */
            public static class DEVBean {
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
         * Has the same fields as the report entries of the sibling classes but is a distinct type;
         * RS defaults to false.
         */
        public static class ReportBean {
            private boolean RS;
            private String RSD;
            private String SC;
            private String SP;
            private String ST;
            private List<MOVEBean> MOVE;

            public boolean isRS() {
                return RS;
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

            public List<MOVEBean> getMOVE() {
                return MOVE;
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

            public void setMOVE(List<MOVEBean> MOVE) {
                this.MOVE = MOVE;
            }

            /**
             * Three Strings and no behaviour; every field is null until its setter runs.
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
