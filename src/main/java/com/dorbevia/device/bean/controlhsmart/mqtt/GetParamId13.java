/*
 * Holds one parameter reply as a tree of plain mutable objects. At the top are a numeric Code, a
 * MsgType string, a Data pair of Id and Zone, and a Result with an error code and text. A Param
 * subtree has five parts, each carrying string lists nested two or three deep. Every method here
 * only stores what its setter receives or returns that same reference, with no checks, copies or
 * defaults beyond Java's own, so a caller that edits a returned list edits this object. No call
 * order is enforced: a field read before it is set yields 0, false or null.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

public class GetParamId13 {

    /**
     * Being an int, Code reads 0 both when it was never set and when it was set to 0, so this
     * field alone cannot tell the two apart.
     */
    private int Code;
    /**
     * DataBean, ParamBean and ResultBean are nested in this class, so they are distinct types from
     * the same-named beans in the sibling classes, even where their fields match.
     */
    private DataBean Data;
    private ParamBean Param;
    private ResultBean Result;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public ParamBean getParam() {
        return Param;
    }

    public ResultBean getResult() {
        return Result;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public static class DataBean {
        /**
         * Id and Zone are ints and read 0 until set.
         */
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
     * Each of the five parts is a separate reference and may be null on its own; getH_Set and
     * setH_Set keep the underscore of the field name.
     */
    public static class ParamBean {
        private ConfigBean Config;
        private HSetBean H_Set;
        private ReportBean Report;
        private SetBean Set;
        private StatusBean Status;

        public ConfigBean getConfig() {
            return Config;
        }

        public HSetBean getH_Set() {
            return H_Set;
        }

        public ReportBean getReport() {
            return Report;
        }

        public SetBean getSet() {
            return Set;
        }

        public StatusBean getStatus() {
            return Status;
        }

        public void setConfig(ConfigBean Config) {
            this.Config = Config;
        }

        public void setH_Set(HSetBean H_Set) {
            this.H_Set = H_Set;
        }

        public void setReport(ReportBean Report) {
            this.Report = Report;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        public static class ConfigBean {
            /**
             * CURT and MIX each hold a list of string lists, while OTHER and SNSR are flat string
             * lists; elements stay as Strings, with no parsing into numbers.
             */
            private List<List<String>> CURT;
            private List<List<String>> MIX;
            private List<String> OTHER;
            private List<String> SNSR;

            public List<List<String>> getCURT() {
                return CURT;
            }

            public List<List<String>> getMIX() {
                return MIX;
            }

            public List<String> getOTHER() {
                return OTHER;
            }

            public List<String> getSNSR() {
                return SNSR;
            }

            public void setCURT(List<List<String>> CURT) {
                this.CURT = CURT;
            }

            public void setMIX(List<List<String>> MIX) {
                this.MIX = MIX;
            }

            public void setOTHER(List<String> OTHER) {
                this.OTHER = OTHER;
            }

            public void setSNSR(List<String> SNSR) {
                this.SNSR = SNSR;
            }
        }

        public static class HSetBean {
            private List<List<String>> DEV;

            public List<List<String>> getDEV() {
                return DEV;
            }

            public void setDEV(List<List<String>> DEV) {
                this.DEV = DEV;
            }
        }

        public static class ReportBean {
            /**
             * MIX here is three lists deep, one level more than ConfigBean's MIX. Code that moves
             * data between the two must handle the extra level, for example
             * getMIX().get(0).get(1).get(2) to reach a single string here versus get(1).get(2) in
             * the config.
             */
            private List<List<List<String>>> MIX;
            /**
             * PUMP stops at two levels, while MIX and WATER beside it go to three.
             */
            private List<List<String>> PUMP;
            private List<List<List<String>>> WATER;

            public List<List<List<String>>> getMIX() {
                return MIX;
            }

            public List<List<String>> getPUMP() {
                return PUMP;
            }

            public List<List<List<String>>> getWATER() {
                return WATER;
            }

            public void setMIX(List<List<List<String>>> MIX) {
                this.MIX = MIX;
            }

            public void setPUMP(List<List<String>> PUMP) {
                this.PUMP = PUMP;
            }

            public void setWATER(List<List<List<String>>> WATER) {
                this.WATER = WATER;
            }
        }

        public static class SetBean {
            private List<TIMEBean> TIME;

            public List<TIMEBean> getTIME() {
                return TIME;
            }

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            /**
             * Each TIMEBean is one entry of the TIME list; EN is a primitive boolean, so an entry
             * whose EN was never set reads false.
             */
            public static class TIMEBean {
                private boolean EN;
                /**
                 * TA is an int here but a String in StatusBean, so a value cannot be copied
                 * between the two without conversion.
                 */
                private int TA;
                private String TM;
                private int TY;
                private List<List<String>> DEV;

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

                public List<List<String>> getDEV() {
                    return DEV;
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

                public void setDEV(List<List<String>> DEV) {
                    this.DEV = DEV;
                }
            }
        }

        public static class StatusBean {
            /**
             * Mixes String fields (CT, LA, MT, TA, WA) with int fields (T1, T2); unset ints read 0
             * while unset strings read null.
             */
            private String CT;
            private String LA;
            private String MT;
            private int T1;
            private int T2;
            private String TA;
            private String WA;
            /**
             * Has the same List of string lists shape as HSetBean.DEV and TIMEBean.DEV, but each
             * is its own reference and none is linked to the others.
             */
            private List<List<String>> DEV;

            public String getCT() {
                return CT;
            }

            public String getLA() {
                return LA;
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

            public String getTA() {
                return TA;
            }

            public String getWA() {
                return WA;
            }

            public List<List<String>> getDEV() {
                return DEV;
            }

            public void setCT(String CT) {
                this.CT = CT;
            }

            public void setLA(String LA) {
                this.LA = LA;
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

            public void setTA(String TA) {
                this.TA = TA;
            }

            public void setWA(String WA) {
                this.WA = WA;
            }

            public void setDEV(List<List<String>> DEV) {
                this.DEV = DEV;
            }
        }
    }

    public static class ResultBean {
        /**
         * ErrorCode reads 0 and ErrorDescribe null whenever the Result part is built without them.
         */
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
