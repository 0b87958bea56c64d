/*
 * Holds another message with the same outer shape (Code, MsgType, Data with Id and Zone, Param and
 * Result) as plain mutable objects with no logic. Its Param has five optional parts: Status,
 * Config, Report, H_Set and Set. Most of their content is kept as nested lists of Strings up to
 * three levels deep rather than as typed objects. Only Set's TIME entries are typed beans, and
 * even these hold a DEV list of String lists. Getters hand back the stored references, so callers
 * share state with the message.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

/**
 * Its DataBean, ParamBean and ResultBean are its own nested types, not the ones declared in
 * A_GetParamId12 or A_GetParamId15. They cannot be assigned across even where the fields match.
 */
public class A_GetParamId13 {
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

    /**
     * Any of the five parts can be null. H_Set is typed HSetBean, and its accessors keep the
     * underscore, as getH_Set and setH_Set.
     */
    public static class ParamBean {
        private StatusBean Status;
        private ConfigBean Config;
        private ReportBean Report;
        private HSetBean H_Set;
        private SetBean Set;

        public StatusBean getStatus() {
            return Status;
        }

        public ConfigBean getConfig() {
            return Config;
        }

        public ReportBean getReport() {
            return Report;
        }

        public HSetBean getH_Set() {
            return H_Set;
        }

        public SetBean getSet() {
            return Set;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        public void setConfig(ConfigBean Config) {
            this.Config = Config;
        }

        public void setReport(ReportBean Report) {
            this.Report = Report;
        }

        public void setH_Set(HSetBean H_Set) {
            this.H_Set = H_Set;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public static class StatusBean {
            private String CT;
            private String LA;
            private String MT;
            /**
             * T1 and T2 are ints that default to 0, while the other scalar fields here are Strings
             * that default to null.
             */
            private int T1;
            private int T2;
            private String TA;
            private String WA;
            /**
             * DEV is a list of String lists, and nothing fixes the inner length. Rows may differ
             * in size, so a reader should check sizes before indexing.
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

        public static class ConfigBean {
            /**
             * CURT and MIX are lists of String lists, while OTHER and SNSR are flat String lists,
             * one level shallower.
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

        public static class ReportBean {
            private List<List<String>> PUMP;
            /**
             * MIX and WATER nest three levels deep, while PUMP nests two. For example,
             * getWATER().get(0).get(1).get(2) is the third String of the second inner list of the
             * first entry.
             */
            private List<List<List<String>>> MIX;
            private List<List<List<String>>> WATER;

            public List<List<String>> getPUMP() {
                return PUMP;
            }

            public List<List<List<String>>> getMIX() {
                return MIX;
            }

            public List<List<List<String>>> getWATER() {
                return WATER;
            }

            public void setPUMP(List<List<String>> PUMP) {
                this.PUMP = PUMP;
            }

            public void setMIX(List<List<List<String>>> MIX) {
                this.MIX = MIX;
            }

            public void setWATER(List<List<List<String>>> WATER) {
                this.WATER = WATER;
            }
        }

        /**
         * Holds the same list-of-String-lists shape as StatusBean's DEV, but in its own wrapper
         * type.
         */
        public static class HSetBean {
            private List<List<String>> DEV;

            public List<List<String>> getDEV() {
                return DEV;
            }

            public void setDEV(List<List<String>> DEV) {
                this.DEV = DEV;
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
             * TA and TY are ints and EN is a boolean, so unset values read 0 and false. TM is a
             * String and DEV a list of String lists, and both stay null until set.
             */
            public static class TIMEBean {
                private int TA;
                private boolean EN;
                private String TM;
                private int TY;
                private List<List<String>> DEV;

                public int getTA() {
                    return TA;
                }

                public boolean isEN() {
                    return EN;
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

                public void setTA(int TA) {
                    this.TA = TA;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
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
    }

    /**
     * Declares the same two fields as the ResultBean types of the other message classes, again as
     * a separate type.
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
