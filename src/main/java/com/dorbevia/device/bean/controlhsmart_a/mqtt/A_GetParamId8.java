/*
 * Holds one message with the common outer fields and a ParamBean of four parts. The Set part has
 * three Strings and a list of String lists, and the Status part has a single int T plus entries of
 * two Strings each. H_Set is a bare list of Integer lists, and Report is the usual list of report
 * entries. The classes only store what their setters receive and return it from the getters, with
 * no copying or checking, so each level may be null.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

/**
 * Nested types here share names but not identity with those of the other A_GetParamId classes.
 */
public class A_GetParamId8 {

    /**
     * Primitive; an unset code and a code of 0 look the same.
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
     * A new instance reports ErrorCode 0 and a null ErrorDescribe.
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
     * Id and Zone default to 0.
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

    public static class ParamBean {
        private SetBean Set;
        private StatusBean Status;
        /**
         * Unlike the sibling classes, H_Set here is a bare list of lists of boxed Integer, not a
         * holder class. An element may be null, and reading it into an int, as in int v =
         * getH_Set().get(0).get(0), then throws NullPointerException.
         */
        private List<List<Integer>> H_Set;
        private List<ReportBean> Report;

        public SetBean getSet() {
            return Set;
        }

        public StatusBean getStatus() {
            return Status;
        }

        public List<List<Integer>> getH_Set() {
            return H_Set;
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

        public void setH_Set(List<List<Integer>> H_Set) {
            this.H_Set = H_Set;
        }

        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        /**
         * TIME holds raw String lists rather than objects. The code fixes neither the number of
         * lists nor the length of each, so index-based reads must check sizes.
         */
        public static class SetBean {
            private String FT;
            private String HL;
            private String LL;
            private List<List<String>> TIME;

            public String getFT() {
                return FT;
            }

            public String getHL() {
                return HL;
            }

            public String getLL() {
                return LL;
            }

            public List<List<String>> getTIME() {
                return TIME;
            }

            public void setFT(String FT) {
                this.FT = FT;
            }

            public void setHL(String HL) {
                this.HL = HL;
            }

            public void setLL(String LL) {
                this.LL = LL;
            }

            public void setTIME(List<List<String>> TIME) {
                this.TIME = TIME;
            }
        }

        /**
         * Carries a single int T where the status parts of the sibling classes have T1 and T2, and
         * T reads 0 when unset. FT also appears in SetBean, but the two fields are separate and
         * nothing keeps them equal.
         */
        public static class StatusBean {
            private String FT;
            private String MH;
            private int T;
            private List<DEVBean> DEV;

            public String getFT() {
                return FT;
            }

            public String getMH() {
                return MH;
            }

            public int getT() {
                return T;
            }

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setFT(String FT) {
                this.FT = FT;
            }

            public void setMH(String MH) {
                this.MH = MH;
            }

            public void setT(int T) {
                this.T = T;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * Only N and S, both Strings, each null until set.
             */
            public static class DEVBean {
                private String N;
                private String S;

                public String getN() {
                    return N;
                }

                public String getS() {
                    return S;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setS(String S) {
                    this.S = S;
                }
            }
        }

        /**
         * Same fields as the other report entries but its own type; RS is false unless set.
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
             * T here is a String, unrelated to the int T of StatusBean despite the shared name.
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
