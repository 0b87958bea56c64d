/*
 * Holds one message whose Param has a Set part and a Status part. Set has five Strings (FS, HS,
 * PT, RT and TS) and a TIME list, while Status has the Strings CH and MH, two ints T1 and T2, and
 * a DEV list of N/S records. TIME goes three levels deep: each TIMEBean has a boolean EN, a String
 * TM and a PARAM list whose PARAMBean entries pair an int T with a String V. Nothing is computed;
 * each getter returns what its setter stored, with null, 0 or false where nothing was set.
 */
package com.dorbevia.device.bean.hsmart_c;

import java.util.List;

public class HC_GetParamId9 {

    /**
     * Code is a primitive int, so an absent value and an explicit 0 both read 0.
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
        private SetBean Set;
        private StatusBean Status;

        public SetBean getSet() {
            return Set;
        }

        public StatusBean getStatus() {
            return Status;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        /**
         * Only TIME is a list here; the other five members are single Strings, null until set.
         */
        public static class SetBean {
            private String FS;
            private String HS;
            private String PT;
            private String RT;
            private String TS;
            private List<TIMEBean> TIME;

            public String getFS() {
                return FS;
            }

            public String getHS() {
                return HS;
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

            public void setFS(String FS) {
                this.FS = FS;
            }

            public void setHS(String HS) {
                this.HS = HS;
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

            public static class TIMEBean {
                /**
                 * EN is a primitive boolean read through isEN, so an entry that never had setEN
                 * called reads false, just like one explicitly set false. This EN differs in type
                 * from the String EN in the TIMEBean types of HC_GetParamId4 and HC_GetParamId7.
                 */
                private boolean EN;
                private String TM;
                private List<PARAMBean> PARAM;

                public boolean isEN() {
                    return EN;
                }

                public String getTM() {
                    return TM;
                }

                public List<PARAMBean> getPARAM() {
                    return PARAM;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public void setTM(String TM) {
                    this.TM = TM;
                }

                public void setPARAM(List<PARAMBean> PARAM) {
                    this.PARAM = PARAM;
                }

                /**
                 * PARAMBean pairs an int T, 0 when unset, with a String V, null when unset. The
                 * PARAM list is stored as passed, so its order and any duplicate T values are
                 * whatever the caller supplied; nothing here sorts or merges them.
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

        public static class StatusBean {
            private String CH;
            private String MH;
            /**
             * T1 and T2 are separate ints, each 0 until set.
             */
            private int T1;
            private int T2;
            private List<DEVBean> DEV;

            public String getCH() {
                return CH;
            }

            public String getMH() {
                return MH;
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

            public void setMH(String MH) {
                this.MH = MH;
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
             * DEVBean here has just N and S, both Strings.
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

    /**
     * Same two-field result shape as the other message classes, declared here as its own type.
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
