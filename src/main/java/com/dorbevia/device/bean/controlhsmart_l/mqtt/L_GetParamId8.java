/*
 * Holds one message as plain mutable objects. The top level carries an int Code, a MsgType string,
 * a Data part with Id and Zone, a Result part with an error code and text, and a Param part that
 * nests ReportBean, SetBean and StatusBean values. Every field is private and is reached only
 * through a getter and setter that read or store it with no check, conversion or copy, so a list
 * passed to a setter stays shared with the caller. There are no constructors: ints start at 0,
 * booleans at false and every object or list field at null, so code walking from Param down to
 * MOVEBean or DEVBean must null-check each level.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetParamId8 {

    /**
     * Code is a primitive int, so a message that never sets it reads as 0, the same as a real
     * zero.
     */
    private int Code;
    private DataBean Data;
    private String MsgType;
    /**
     * Param stays null until setParam runs, and it is the only part with deeper nesting;
     * getParam().getReport() on a bare instance throws NullPointerException.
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
     * Until the setters run, a new result reads as error code 0 with a null description.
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
     * Both Id and Zone are primitive ints, so each reads 0 until it is set.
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
        /**
         * Rows of boxed Integers: an inner element may be null, and unboxing a null element into
         * an int throws NullPointerException.
         */
        private List<List<Integer>> H_Set;
        private List<ReportBean> Report;
        private SetBean Set;
        private StatusBean Status;

        /**
         * Returns the stored list itself, so edits made through the returned reference change this
         * bean.
         */
        public List<List<Integer>> getH_Set() {
            return H_Set;
        }

        public List<ReportBean> getReport() {
            return Report;
        }

        public SetBean getSet() {
            return Set;
        }

        public StatusBean getStatus() {
            return Status;
        }

        public void setH_Set(List<List<Integer>> H_Set) {
            this.H_Set = H_Set;
        }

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
         * ReportBean in L_GetParamId9 has the same fields but is a separate class, so values of
         * one type cannot be assigned to the other, and editing this one leaves the other as it
         * is.
         */
        public static class ReportBean {

            private boolean RS;
            private String RSD;
            private String SC;
            private String SP;
            private String ST;
            /**
             * Each MOVEBean holds the three strings C, P and T; the list is null until setMOVE
             * runs.
             */
            private List<MOVEBean> MOVE;

            /**
             * A primitive boolean, so it reads false until setRS runs; the getter uses the is
             * prefix rather than get.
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

        public static class SetBean {

            /**
             * This FT is separate from the FT in StatusBean, and setting one does not change the
             * other.
             */
            private String FT;
            private String HL;
            private String LL;
            /**
             * Rows of strings stored as given; nothing here parses them or checks how long a row
             * is.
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

            private String FT;
            private String MH;
            /**
             * Unlike the string fields around it, T is a primitive int and reads 0 until set.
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
             * A pair of strings, N and S, both null until set.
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
