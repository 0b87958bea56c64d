/*
 * Holds one nested tree of values with no logic beyond plain field reads and writes. The top-level
 * object carries an int code, a message-type string and three sub-objects. The Param branch fans
 * out into Report, Set and Status groups, and these go down through lists to leaf beans of
 * strings, ints and booleans. Every setter stores what it is given and every getter hands it back,
 * so a caller fills the tree top-down and reads it by chaining getters.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

public class A_GetParamId9 {
    /**
     * Like every int field here, Code starts at 0, so getCode() returns 0 both when it was never
     * set and when it was set to 0.
     */
    private int Code;
    /**
     * Data, Param and Result stay null until their setters run, so a chain such as
     * getParam().getSet() throws NullPointerException when Param was never set.
     */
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
     * Pairs an int error code, 0 by default, with a describing string that stays null until set.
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
     * Has the same two int fields as A_GetPowerTopic.DataBean but is a separate type, so moving
     * values between them means copying each field by hand.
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
     * Report, Set and Status are set independently, and any one of them may be null while the
     * others are filled.
     */
    public static class ParamBean {
        private List<ReportBean> Report;
        private SetBean Set;
        private StatusBean Status;

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean's Report.
         */
        public List<ReportBean> getReport() {
            return Report;
        }

        public SetBean getSet() {
            return Set;
        }

        public StatusBean getStatus() {
            return Status;
        }

        /**
         * Keeps the caller's list by reference: later changes the caller makes to that list show
         * through getReport(), and passing null makes getReport() return null.
         */
        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        /**
         * Each element of Report holds its own MOVE list plus one boolean and four strings.
         */
        public static class ReportBean {
            private List<MOVEBean> MOVE;
            /**
             * A boolean field left unset reads as false, and it is read through isRS() rather than
             * a get-prefixed getter.
             */
            private boolean RS;
            private String RSD;
            private String SC;
            private String SP;
            private String ST;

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
             * All three string fields stay null until their setters run.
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
         * Apart from the TIME list, every field here is a String, so any numeric meaning has to be
         * parsed by the reader.
         */
        public static class SetBean {
            private String CS;
            private String FS;
            private String HS;
            private String NS;
            private String PT;
            private String RT;
            /**
             * TIME gives the deepest path in the tree, for example
             * getParam().getSet().getTIME().get(0).getPARAM().get(1).getV() reads V of the second
             * PARAMBean of the first TIMEBean, and every step there can be null or out of range.
             */
            private List<TIMEBean> TIME;
            private String TS;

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

            public List<TIMEBean> getTIME() {
                return TIME;
            }

            public String getTS() {
                return TS;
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

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            public void setTS(String TS) {
                this.TS = TS;
            }

            /**
             * Mixes types: EN is a boolean defaulting to false, TA and TY are ints defaulting to
             * 0, TM is a string, and PARAM is a further list.
             */
            public static class TIMEBean {
                private boolean EN;
                private List<PARAMBean> PARAM;
                private int TA;
                private String TM;
                private int TY;

                public List<PARAMBean> getPARAM() {
                    return PARAM;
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

                public boolean isEN() {
                    return EN;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public void setPARAM(List<PARAMBean> PARAM) {
                    this.PARAM = PARAM;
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

                /**
                 * Holds an int T, which defaults to 0, and a string V, which stays null until set.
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
         * StatusBean combines five strings, two ints and the DEV list, each set on its own with no
         * check across fields.
         */
        public static class StatusBean {
            private String CH;
            private String CMISS;
            private List<DEVBean> DEV;
            private String MH;
            private String MMISS;
            /**
             * T1 and T2 are primitives, so they read 0 until set and can never be null, unlike the
             * string fields beside them.
             */
            private int T1;
            private int T2;

            public String getCH() {
                return CH;
            }

            public String getCMISS() {
                return CMISS;
            }

            public List<DEVBean> getDEV() {
                return DEV;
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

            public void setCH(String CH) {
                this.CH = CH;
            }

            public void setCMISS(String CMISS) {
                this.CMISS = CMISS;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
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

            /**
             * Each DEV entry holds two strings that are both null until their setters run.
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
    }
}
