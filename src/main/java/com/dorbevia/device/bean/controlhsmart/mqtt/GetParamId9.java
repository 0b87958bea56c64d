/*
 * Holds a nested message as mutable objects that only store and return values. The top level
 * carries Code, MsgType, a DataBean with Id and Zone, a ParamBean and a ResultBean. ParamBean
 * groups a StatusBean, a SetBean whose TIME list holds TIMEBean entries that each have a PARAM
 * list, and a list of ReportBean. The shape follows GetParamId8 except that there is no
 * ConfigBean, StatusBean and SetBean carry different fields, and TIME is typed. Nested classes
 * share names with GetParamId8's but are distinct types. Nothing is validated, and no order of
 * calls is required.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

public class GetParamId9 {

    /**
     * Code is an int and reads 0 until set, while the reference fields below read null.
     */
    private int Code;
    private DataBean Data;
    private String MsgType;

    /**
     * Null until set, so calling getParam().getStatus() on a fresh instance throws
     * NullPointerException.
     */
    private ParamBean Param;

    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    /**
     * The parameter reuses the field's capitalized name, so the body needs this. to reach the
     * field. Without it the assignment would only write the parameter back to itself and leave the
     * field unchanged. Every setter in this file follows the same pattern.
     */
    public void setCode(int Code) {
        this.Code = Code;
    }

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


    public ParamBean getParam() {
        return Param;
    }

    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Holds an int ErrorCode, which reads 0 until set, and an ErrorDescribe string, which reads
     * null. The fields match GetParamId8.ResultBean, but the two types cannot be assigned to each
     * other.
     */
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
     * Id and Zone are ints that read 0 until set, so a zero zone cannot be told apart from one
     * that was never given.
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

    /**
     * Has only Status, Set and Report, each null until set; unlike GetParamId8.ParamBean it has no
     * Config part.
     */
    public static class ParamBean {

        private StatusBean Status;

        private SetBean Set;

        /**
         * The list is stored and returned by reference, so a caller that changes the returned list
         * changes this object.
         */
        private List<ReportBean> Report;

        public StatusBean getStatus() {
            return Status;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        public SetBean getSet() {
            return Set;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public List<ReportBean> getReport() {
            return Report;
        }

        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        /**
         * Mixes the int fields T1 and T2, which read 0 until set, with string fields that read
         * null. GetParamId8's StatusBean instead has a single int T, plus LU and ML, which this
         * class lacks. Only FT, MH and DEV appear in both classes.
         */
        public static class StatusBean {
            private String FT;
            private String MH;
            private String CH;
            private String MMISS;
            private String CMISS;
            private int T1;
            private int T2;

            /**
             * Null until set; entries are this file's own DEVBean type, not GetParamId8's.
             */
            private List<DEVBean> DEV;

            public String getFT() {
                return FT;
            }

            public void setFT(String FT) {
                this.FT = FT;
            }

            public String getMH() {
                return MH;
            }

            public void setMH(String MH) {
                this.MH = MH;
            }

            public String getCH() {
                return CH;
            }

            public void setCH(String CH) {
                this.CH = CH;
            }

            public String getMMISS() {
                return MMISS;
            }

            public void setMMISS(String MMISS) {
                this.MMISS = MMISS;
            }

            public String getCMISS() {
                return CMISS;
            }

            public void setCMISS(String CMISS) {
                this.CMISS = CMISS;
            }

            public int getT1() {
                return T1;
            }

            public void setT1(int T1) {
                this.T1 = T1;
            }

            public int getT2() {
                return T2;
            }

            public void setT2(int T2) {
                this.T2 = T2;
            }

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * Holds the two strings N and S, each null until set; the class compares, trims and
             * checks nothing.
             */
            public static class DEVBean {
                private String N;
                private String S;

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public String getS() {
                    return S;
                }

                public void setS(String S) {
                    this.S = S;
                }
            }
        }

        /**
         * Has seven string settings with no defaults, plus TIME. None of the seven appear in
         * GetParamId8's SetBean, and TIME is typed differently there.
         */
        public static class SetBean {
            private String FS;
            private String NS;
            private String HS;
            private String CS;
            private String PT;
            private String RT;
            private String TS;

            /**
             * Each element is a TIMEBean rather than a raw string list, so its values come back
             * through typed getters and are not read by position.
             */
            private List<TIMEBean> TIME;

            public String getFS() {
                return FS;
            }

            public void setFS(String FS) {
                this.FS = FS;
            }

            public String getNS() {
                return NS;
            }

            public void setNS(String NS) {
                this.NS = NS;
            }

            public String getHS() {
                return HS;
            }

            public void setHS(String HS) {
                this.HS = HS;
            }

            public String getCS() {
                return CS;
            }

            public void setCS(String CS) {
                this.CS = CS;
            }

            public String getPT() {
                return PT;
            }

            public void setPT(String PT) {
                this.PT = PT;
            }

            public String getRT() {
                return RT;
            }

            public void setRT(String RT) {
                this.RT = RT;
            }

            public String getTS() {
                return TS;
            }

            public void setTS(String TS) {
                this.TS = TS;
            }

            /**
             * Returns the stored list itself, not a copy; edits through it reach this SetBean.
             */
            public List<TIMEBean> getTIME() {
                return TIME;
            }

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            /**
             * EN, TA and TY are primitives that read false, 0 and 0 until set, so an unset entry
             * cannot be told apart from one set to exactly those values. TM is a string and reads
             * null.
             */
            public static class TIMEBean {
                private boolean EN;
                private String TM;
                private int TA;
                private int TY;

                /**
                 * Each entry pairs an int T with a string V; the list is held by reference and
                 * stays null until setPARAM is called.
                 */
                private List<PARAMBean> PARAM;

                public boolean isEN() {
                    return EN;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public String getTM() {
                    return TM;
                }

                public void setTM(String TM) {
                    this.TM = TM;
                }

                public int getTA() {
                    return TA;
                }

                public void setTA(int TA) {
                    this.TA = TA;
                }

                public int getTY() {
                    return TY;
                }

                public void setTY(int TY) {
                    this.TY = TY;
                }

                public List<PARAMBean> getPARAM() {
                    return PARAM;
                }

                public void setPARAM(List<PARAMBean> PARAM) {
                    this.PARAM = PARAM;
                }

                /**
                 * T reads 0 and V reads null until set. V is kept as text whatever T holds, and
                 * any reading of it is left to callers.
                 */
                public static class PARAMBean {
                    private int T;
                    private String V;

                    public int getT() {
                        return T;
                    }

                    public void setT(int T) {
                        this.T = T;
                    }

                    public String getV() {
                        return V;
                    }

                    public void setV(String V) {
                        this.V = V;
                    }
                }
            }
        }

        /**
         * Has the same fields and defaults as GetParamId8's ReportBean: RS reads false, and the
         * strings and MOVE read null until set.
         */
        public static class ReportBean {
            private String SP;
            private String SC;
            private String ST;
            private boolean RS;
            private String RSD;

            private List<MOVEBean> MOVE;

            public String getSP() {
                return SP;
            }

            public void setSP(String SP) {
                this.SP = SP;
            }

            public String getSC() {
                return SC;
            }

            public void setSC(String SC) {
                this.SC = SC;
            }

            public String getST() {
                return ST;
            }

            public void setST(String ST) {
                this.ST = ST;
            }

            /**
             * Uses the is prefix that bean conventions give to primitive boolean properties.
             */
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
             * C, T and P are all strings with no defaults; here T is a String, unlike the int T in
             * PARAMBean.
             */
            public static class MOVEBean {
                private String C;
                private String T;
                private String P;

                public String getC() {
                    return C;
                }

                public void setC(String C) {
                    this.C = C;
                }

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
            }
        }
    }
}
