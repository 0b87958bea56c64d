/*
 * Holds one nested message as mutable objects that only store and return values, with no logic of
 * their own. The top level carries an int Code, a MsgType string, a DataBean with Id and Zone, a
 * ParamBean and a ResultBean with ErrorCode and ErrorDescribe. ParamBean groups a StatusBean, a
 * ConfigBean, a SetBean and a list of ReportBean, and several of these nest further lists. No
 * field is checked or derived from another, so setters can be called in any order. An instance
 * built with no setters holds 0 in Code and null in every other top-level field.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

/**
 * Accessors are declared above most fields, and Result sits between them; this placement has no
 * effect at run time. JavaBean introspection derives lower-case property names from these getters,
 * such as code and msgType, while the fields are capitalized, so anything that binds by field sees
 * Code and MsgType instead.
 */
public class GetParamId8 {

    /**
     * An int field starts at zero, so this returns 0 when no code was set, and a real 0 cannot be
     * told apart from an unset value.
     */
    public int getCode() {
        return Code;
    }

    /**
     * Returns null until setData is called, so chaining getData().getId() on a fresh instance
     * throws NullPointerException.
     */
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

    public void setCode(int code) {
        Code = code;
    }

    /**
     * Stores the reference passed in, so later changes made to that DataBean also show through
     * this object.
     */
    public void setData(DataBean data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setParam(ParamBean param) {
        Param = param;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    private ResultBean Result;

    /**
     * Pairs a numeric ErrorCode with a text ErrorDescribe. GetParamId9 and GetPowerTopic declare
     * the same shape as separate types, so an instance of one cannot be assigned where another is
     * expected.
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

    private int Code;
    private DataBean Data;
    private String MsgType;

    /**
     * Id and Zone are plain ints that read 0 until set. The same two-field shape is repeated as
     * separate types in the other message classes.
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

    private ParamBean Param;

    /**
     * Each of the four parts is null until it is set. Unlike GetParamId9.ParamBean, this one also
     * carries a ConfigBean.
     */
    public static class ParamBean {

        private StatusBean Status;

        private ConfigBean Config;

        private SetBean Set;

        /**
         * The list reference is kept as given, and getReport returns that same list, so adding
         * entries through either one changes this ParamBean.
         */
        private List<ReportBean> Report;

        public StatusBean getStatus() {
            return Status;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        public ConfigBean getConfig() {
            return Config;
        }

        public void setConfig(ConfigBean Config) {
            this.Config = Config;
        }

        public SetBean getSet() {
            return Set;
        }

        /**
         * The setter is named setSet only because the field is named Set. It has nothing to do
         * with java.util.Set, which this file does not import.
         */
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
         * Only T is an int, and it reads 0 until set. FT, LU, MH and ML are kept as strings that
         * read null until set, and the class never parses them, so any numeric use is left to the
         * caller.
         */
        public static class StatusBean {
            private int T;
            private String FT;
            private String LU;
            private String MH;
            private String ML;

            /**
             * Null until set; each DEVBean in the list holds the two strings S and N.
             */
            private List<DEVBean> DEV;

            public int getT() {
                return T;
            }

            public void setT(int T) {
                this.T = T;
            }

            public String getFT() {
                return FT;
            }

            public void setFT(String FT) {
                this.FT = FT;
            }

            public String getLU() {
                return LU;
            }

            public void setLU(String LU) {
                this.LU = LU;
            }

            public String getMH() {
                return MH;
            }

            public void setMH(String MH) {
                this.MH = MH;
            }

            public String getML() {
                return ML;
            }

            public void setML(String ML) {
                this.ML = ML;
            }

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * Has the same two string fields as GetParamId9's StatusBean.DEVBean, but the two are
             * distinct types.
             */
            public static class DEVBean {
                private String S;
                private String N;

                public String getS() {
                    return S;
                }

                public void setS(String S) {
                    this.S = S;
                }

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }
            }
        }

        /**
         * LT is a flat list of strings that stays null until setLT is called; the class checks
         * neither its length nor its contents.
         */
        public static class ConfigBean {
            private String LSN;
            private List<String> LT;

            public String getLSN() {
                return LSN;
            }

            public void setLSN(String LSN) {
                this.LSN = LSN;
            }

            public List<String> getLT() {
                return LT;
            }

            public void setLT(List<String> LT) {
                this.LT = LT;
            }
        }

        /**
         * Here TIME is a list of string lists, with nothing but String in the inner lists, whereas
         * GetParamId9 models TIME as a list of TIMEBean objects. Code that moves data between the
         * two shapes must convert it by hand.
         */
        public static class SetBean {
            private String FT;
            private String HL;
            private String LL;
            private List<List<String>> TIME;

            public String getFT() {
                return FT;
            }

            public void setFT(String FT) {
                this.FT = FT;
            }

            public String getHL() {
                return HL;
            }

            public void setHL(String HL) {
                this.HL = HL;
            }

            public String getLL() {
                return LL;
            }

            public void setLL(String LL) {
                this.LL = LL;
            }

            /**
             * Returns the stored outer list itself, so the caller also shares each inner list with
             * this object.
             */
            public List<List<String>> getTIME() {
                return TIME;
            }

            public void setTIME(List<List<String>> TIME) {
                this.TIME = TIME;
            }
        }

        /**
         * RS is a primitive boolean, so it reads false until set, while the string fields and MOVE
         * read null. GetParamId9.ParamBean.ReportBean repeats the same layout as a separate type.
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
             * The is prefix follows the bean rule for primitive boolean properties, while the
             * other getters here use get.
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
             * All three fields are strings with no defaults, so each reads null until it is set.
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
