/*
 * Holds one message as a tree of mutable beans. Code, Data, MsgType, Param and Result sit at the
 * top, and ParamBean holds only three sections: a SetBean, a StatusBean and a list of ReportBean.
 * SetBean carries two strings and a list of TIMEBean, and each TIMEBean pairs a boolean, a string
 * and a nested list of string lists. Every method only reads or assigns its own field, so nothing
 * orders the calls. Unset fields read as null, 0 or false, according to their type.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetParamId7 {

    /**
     * Reads 0 until set, so a missing value and an explicit 0 look the same.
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

    /**
     * Returns the stored reference, so changes made through it are seen by every holder of this
     * message.
     */
    public ParamBean getParam() {
        return Param;
    }

    public ResultBean getResult() {
        return Result;
    }


    /**
     * The parameter shares the field's name, so this. is needed to reach the field. Without it the
     * assignment would only change the parameter.
     */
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
     * Id and Zone are ints that read 0 when never set.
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
     * Has no Config or H_Set section, so only Set, Status and Report are held, each null until
     * set.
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
         * HCT and HOT are strings and TIME is a list of TIMEBean. The setter for TIME comes before
         * its getter, which has no effect on behaviour.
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

            public void setHCT(String HCT) {
                this.HCT = HCT;
            }

            public void setHOT(String HOT) {
                this.HOT = HOT;
            }

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            public List<TIMEBean> getTIME() {
                return TIME;
            }

            /**
             * EN reads false until set, TM is a string and DEV is a list of string lists. A single
             * value is reached as getTIME().get(i).getDEV().get(j).get(k), with a null or bounds
             * check at each level.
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

                /**
                 * Returns the outer list without copying, so edits to any inner list show up in
                 * this entry.
                 */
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
         * HS and MT are strings, T1 and T2 are ints that read 0 until set, and DEV is a list of
         * this class's own DEVBean.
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
             * Four string fields, all null until set. This DEVBean is nested under StatusBean and
             * is a different type from any ConfigBean.DEVBean.
             */
            public static class DEVBean {
                private String C;
                private String S;
                private String O;
                private String N;

                public String getC() {
                    return C;
                }

                public String getS() {
                    return S;
                }

                public String getO() {
                    return O;
                }

                public String getN() {
                    return N;
                }

                public void setC(String C) {
                    this.C = C;
                }

                public void setS(String S) {
                    this.S = S;
                }

                public void setO(String O) {
                    this.O = O;
                }

                public void setN(String N) {
                    this.N = N;
                }
            }
        }

        /**
         * RS reads false until set, and MOVE is a list of MOVEBean that stays null until set.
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

            public List<MOVEBean> getMOVE() {
                return MOVE;
            }

            public void setMOVE(List<MOVEBean> move) {
                MOVE = move;
            }

            /**
             * Three string fields, each null until its setter runs.
             */
            public static class MOVEBean {
                private String C;
                private String T;
                private String P;

                public String getC() {
                    return C;
                }

                public void setC(String c) {
                    C = c;
                }

                public String getT() {
                    return T;
                }

                public void setT(String t) {
                    T = t;
                }

                public String getP() {
                    return P;
                }

                public void setP(String p) {
                    P = p;
                }
            }
        }
    }

    /**
     * ErrorCode reads 0 and ErrorDescribe null until set, and neither is checked against Code.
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
