/*
 * Holds one message whose Param splits into a Set part and a Status part. Set carries two Strings,
 * HCT and HOT, and a TIME list in which each TIMEBean keeps EN, TM and a DEV table of string
 * lists. Status carries HS, MT, an int T and a DEV list of DEVBean records with C, N, O and S. The
 * classes only store and return values, so reading a nested field such as
 * getParam().getSet().getTIME() needs a null check at each level until every setter along that
 * path has run.
 */
package com.dorbevia.device.bean.hsmart_c;

import java.util.List;

public class HC_GetParamId7 {

    /**
     * Code reads 0 until setCode runs; nothing here tells that apart from a message that set 0.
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
     * Id and Zone are primitive ints, so both read 0 when never set.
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
         * TIME entries here are TIMEBean objects, unlike HC_GetParamId8, where TIME is a bare list
         * of string lists.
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
             * Within a TIMEBean, DEV is a table of rows, each row a list of strings, stored
             * exactly as the setter receives it.
             */
            public static class TIMEBean {
                private String EN;
                private String TM;
                private List<List<String>> DEV;

                public String getEN() {
                    return EN;
                }

                public String getTM() {
                    return TM;
                }

                public List<List<String>> getDEV() {
                    return DEV;
                }

                public void setEN(String EN) {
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
         * The DEV here holds DEVBean objects, while TIMEBean.DEV holds rows of strings, so one
         * name carries two shapes within this single message.
         */
        public static class StatusBean {
            private String HS;
            private String MT;
            /**
             * T is a primitive int and reads 0 when unset.
             */
            private int T;
            private List<DEVBean> DEV;

            public String getHS() {
                return HS;
            }

            public String getMT() {
                return MT;
            }

            public int getT() {
                return T;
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

            public void setT(int T) {
                this.T = T;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * All four fields are Strings, and the bean does no parsing or checking.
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
