/*
 * Holds one message with the same outer frame as the other message beans in this package: MsgType,
 * Code, Data with Id and Zone, Result with ErrorCode and ErrorDescribe, and Param. Here Param
 * keeps Set, Status and Report each as one flat list of entry beans. Each Report entry carries its
 * ST, SC, SP, RS, RSD and MOVE list directly rather than sitting under DOU or SIN sub-lists. Every
 * accessor only stores or returns a reference, so unset lists read null and a list passed to a
 * setter stays shared with the caller.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

/**
 * Every member is a plain stored reference or primitive; nothing is computed, copied or validated.
 */
public class L_GetParamId13 {

    private DataBean Data;
    private String MsgType;
    /**
     * Primitive int, reading 0 when never set.
     */
    private int Code;
    private ResultBean Result;
    /**
     * Null until setParam is called; callers need to check it before reading any of its lists.
     */
    private ParamBean Param;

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

    public ParamBean getParam() {
        return Param;
    }

    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    /**
     * Id and Zone as primitive ints, both 0 until set.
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
     * Each of Set, Status and Report is a List directly, not a section object holding sub-lists,
     * so each index is one entry; a list stays null if never set.
     */
    public static class ParamBean {
        private List<SetBean> Set;
        private List<StatusBean> Status;
        private List<ReportBean> Report;

        public List<SetBean> getSet() {
            return Set;
        }

        public void setSet(List<SetBean> Set) {
            this.Set = Set;
        }

        public List<StatusBean> getStatus() {
            return Status;
        }

        public void setStatus(List<StatusBean> Status) {
            this.Status = Status;
        }

        public List<ReportBean> getReport() {
            return Report;
        }

        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        /**
         * One Set entry with N, CT and OT as Strings; unlike the DEV entries of L_GetParamId12 it
         * has no CTA or OTA.
         */
        public static class SetBean {
            private String N;
            private String CT;
            private String OT;

            public String getN() {
                return N;
            }

            public void setN(String N) {
                this.N = N;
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

        /**
         * One Status entry; N, RP, CP and S are kept as Strings exactly as set.
         */
        public static class StatusBean {
            private String N;
            private String RP;
            private String CP;
            private String S;

            public String getN() {
                return N;
            }

            public void setN(String N) {
                this.N = N;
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

            public String getS() {
                return S;
            }

            public void setS(String S) {
                this.S = S;
            }
        }

        /**
         * One Report entry holding ST, SC, SP, RS, RSD and its own MOVE list directly, with no DOU
         * or SIN grouping above it.
         */
        public static class ReportBean {
            private String ST;
            private String SC;
            private String SP;
            /**
             * Primitive boolean, read through isRS and false when never set.
             */
            private boolean RS;
            private String RSD;
            /**
             * The list is stored by reference, so the bean and the caller share it.
             */
            private List<MOVEBean> MOVE;

            public String getST() {
                return ST;
            }

            public void setST(String ST) {
                this.ST = ST;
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

            public List<MOVEBean> getMOVE() {
                return MOVE;
            }

            public void setMOVE(List<MOVEBean> MOVE) {
                this.MOVE = MOVE;
            }

            /**
             * Holds T, P and C as Strings; it is declared inside ReportBean, so its full name is
             * L_GetParamId13.ParamBean.ReportBean.MOVEBean.
             */
            public static class MOVEBean {
                private String T;
                private String P;
                private String C;

                public String getT() {
                    return T;
                }

                public void setT(String T) {
                    this.T = T;
                }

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
            }
        }
    }
}
