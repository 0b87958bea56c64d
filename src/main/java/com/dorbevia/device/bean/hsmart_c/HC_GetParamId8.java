/*
 * Holds one message whose Param has a Set part and a Status part. Set has the Strings FT, HL and
 * LL and a TIME table stored as a list of string lists. Status has the Strings FT and MH, an int T
 * and a DEV list of records holding N and S. Set and Status each have their own FT field, so
 * writing one never changes the other. Everything is plain get and set, with Java defaults for
 * anything unset.
 */
package com.dorbevia.device.bean.hsmart_c;

import java.util.List;

public class HC_GetParamId8 {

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
     * Id and Zone both read 0 until their setters run.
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

        public static class SetBean {
            private String FT;
            private String HL;
            private String LL;
            /**
             * TIME is held directly as rows of strings with no TIMEBean wrapper, so the layout of
             * each row is left entirely to the code that builds or reads it.
             */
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

        public static class StatusBean {
            /**
             * This FT belongs to StatusBean only; SetBean.FT is a separate field.
             */
            private String FT;
            private String MH;
            /**
             * T defaults to 0 like every unset int in these beans.
             */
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
             * DEVBean here has just N and S, both Strings, null until set.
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
