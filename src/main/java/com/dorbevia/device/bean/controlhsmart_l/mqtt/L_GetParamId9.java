/*
 * Holds one message as mutable objects with the same top-level shape as L_GetParamId8: an int
 * Code, a MsgType string, Data with Id and Zone, a Result, and a Param. Param differs. Its SetBean
 * holds seven strings and a list of TIMEBean entries, each of which carries its own list of
 * PARAMBean pairs. Its StatusBean holds four strings, two ints and a DEV list, and its ReportBean
 * matches L_GetParamId8's field for field. Every accessor reads or stores one field with no check
 * or copy. Nothing is set by a constructor, so every object and list starts null and numbers start
 * at 0.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetParamId9 {

    /**
     * Primitive int: an absent Code reads as 0, the same as a real zero.
     */
    private int Code;
    private DataBean Data;
    private String MsgType;
    /**
     * Param is null on a new instance, and every path into Set, Status or Report starts with it.
     */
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
     * Error code and description are independent fields; a fresh result reads 0 with a null
     * description.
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
     * Same fields as L_GetParamId8.DataBean, but a distinct type, so the two cannot be passed in
     * place of each other.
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
     * This Param has no H_Set list, unlike L_GetParamId8's ParamBean, and its Set, Status and
     * Report are this file's own nested types.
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
         * TIME here is a list of TIMEBean objects rather than the rows of strings used by
         * L_GetParamId8's SetBean. All seven other fields are strings stored without parsing.
         */
        public static class SetBean {

            private String CS;
            private String FS;
            private String HS;
            private String NS;
            private String PT;
            private String RT;
            private String TS;
            /**
             * Null until setTIME runs, and the getter hands back this same list instead of a copy.
             */
            private List<TIMEBean> TIME;

            public String getCS() {
                return CS;
            }

            public String getFS() {
                return FS;
            }

            public String getHS() {
                return HS;
            }

            public String getNS() {
                return NS;
            }

            public String getPT() {
                return PT;
            }

            public String getRT() {
                return RT;
            }

            public String getTS() {
                return TS;
            }

            public List<TIMEBean> getTIME() {
                return TIME;
            }

            public void setCS(String CS) {
                this.CS = CS;
            }

            public void setFS(String FS) {
                this.FS = FS;
            }

            public void setHS(String HS) {
                this.HS = HS;
            }

            public void setNS(String NS) {
                this.NS = NS;
            }

            public void setPT(String PT) {
                this.PT = PT;
            }

            public void setRT(String RT) {
                this.RT = RT;
            }

            public void setTS(String TS) {
                this.TS = TS;
            }

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            /**
             * TIMEBean mixes types: EN is a boolean, TA and TY are ints, TM is a string and PARAM
             * is a list. The primitives read false or 0 until set.
             */
            public static class TIMEBean {

                private boolean EN;
                private int TA;
                private String TM;
                private int TY;
                /**
                 * Each entry pairs an int T with a string V; the list is null until setPARAM runs.
                 */
                private List<PARAMBean> PARAM;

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
                 * V is kept as text, so any conversion to a number is left to whoever reads it.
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
         * Four string fields and two int fields; no code here links CH with CMISS or MH with
         * MMISS, and each is set on its own.
         */
        public static class StatusBean {

            private String CH;
            private String CMISS;
            private String MH;
            private String MMISS;
            /**
             * T1 and T2 are primitive ints, so an unset value reads 0.
             */
            private int T1;
            private int T2;
            /**
             * Each DEVBean holds the strings N and S, and the list is null until setDEV runs.
             */
            private List<DEVBean> DEV;

            public String getCH() {
                return CH;
            }

            public String getCMISS() {
                return CMISS;
            }

            public String getMH() {
                return MH;
            }

            public String getMMISS() {
                return MMISS;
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

            public void setCH(String CH) {
                this.CH = CH;
            }

            public void setCMISS(String CMISS) {
                this.CMISS = CMISS;
            }

            public void setMH(String MH) {
                this.MH = MH;
            }

            public void setMMISS(String MMISS) {
                this.MMISS = MMISS;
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
         * Field for field the same as L_GetParamId8.ParamBean.ReportBean, yet a separate class; a
         * change to one does not carry over to the other.
         */
        public static class ReportBean {

            private boolean RS;
            private String RSD;
            private String SC;
            private String SP;
            private String ST;
            /**
             * Each MOVEBean holds the three strings C, P and T.
             */
            private List<MOVEBean> MOVE;

            /**
             * Primitive boolean: it reads false until setRS runs.
             */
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
