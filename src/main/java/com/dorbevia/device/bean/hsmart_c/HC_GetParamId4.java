/*
 * Holds one message whose Param part has four sub-beans, Config, H_Set, Set and Status, some of
 * which hold further lists of beans. Config and Status each keep a DEV list, but of different
 * element types. ConfigBean.DEVBean has CT, N and OT, while StatusBean.DEVBeanX has CP, N, RP and
 * S, so code moving entries between the two must copy fields one by one. All members are plain
 * getters and setters: nothing is validated or copied, and unset fields keep Java's null, 0 or
 * false.
 */
package com.dorbevia.device.bean.hsmart_c;

import java.util.List;

public class HC_GetParamId4 {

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
     * Data holds two ints, Id and Zone; both read 0 before their setters run.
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
     * Param nests objects rather than only lists, so a reader has to null-check each level before
     * walking down, for example getParam(), then getStatus(), then getDEV().
     */
    public static class ParamBean {
        private ConfigBean Config;
        private HSetBean H_Set;
        private SetBean Set;
        private StatusBean Status;

        public ConfigBean getConfig() {
            return Config;
        }

        public HSetBean getH_Set() {
            return H_Set;
        }

        public SetBean getSet() {
            return Set;
        }

        public StatusBean getStatus() {
            return Status;
        }

        /**
         * These setters give the parameter the field's exact name, so this. is what reaches the
         * field; without it the parameter would be assigned to itself and the field would stay
         * null.
         */
        public void setConfig(ConfigBean Config) {
            this.Config = Config;
        }

        public void setH_Set(HSetBean H_Set) {
            this.H_Set = H_Set;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        /**
         * ConfigBean only wraps one DEV list.
         */
        public static class ConfigBean {
            private List<DEVBean> DEV;

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * All three fields are Strings, so the bean holds them as text and does no parsing.
             */
            public static class DEVBean {
                private String CT;
                private String N;
                private String OT;

                public String getCT() {
                    return CT;
                }

                public String getN() {
                    return N;
                }

                public String getOT() {
                    return OT;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setOT(String OT) {
                    this.OT = OT;
                }
            }
        }

        /**
         * HSetBean mixes types: FD, HWD, SC, SP and ST are ints that read 0 when unset, and HLT,
         * HLV, LLT and LLV are Strings that read null. PARAM is a list of strings and RS is a
         * boolean.
         */
        public static class HSetBean {
            private int FD;
            private String HLT;
            private String HLV;
            private int HWD;
            private String LLT;
            private String LLV;
            private List<String> PARAM;
            private boolean RS;
            private int SC;
            private int SP;
            private int ST;

            public int getFD() {
                return FD;
            }

            public String getHLT() {
                return HLT;
            }

            public String getHLV() {
                return HLV;
            }

            public int getHWD() {
                return HWD;
            }

            public String getLLT() {
                return LLT;
            }

            public String getLLV() {
                return LLV;
            }

            public List<String> getPARAM() {
                return PARAM;
            }

            public int getSC() {
                return SC;
            }

            public int getSP() {
                return SP;
            }

            public int getST() {
                return ST;
            }

            /**
             * RS is read through isRS, following the JavaBeans convention of an is prefix for a
             * primitive boolean; it reads false until set, so false and never set look the same.
             */
            public boolean isRS() {
                return RS;
            }

            public void setFD(int FD) {
                this.FD = FD;
            }

            public void setHLT(String HLT) {
                this.HLT = HLT;
            }

            public void setHLV(String HLV) {
                this.HLV = HLV;
            }

            public void setHWD(int HWD) {
                this.HWD = HWD;
            }

            public void setLLT(String LLT) {
                this.LLT = LLT;
            }

            public void setLLV(String LLV) {
                this.LLV = LLV;
            }

            public void setPARAM(List<String> PARAM) {
                this.PARAM = PARAM;
            }

            public void setRS(boolean RS) {
                this.RS = RS;
            }

            public void setSC(int SC) {
                this.SC = SC;
            }

            public void setSP(int SP) {
                this.SP = SP;
            }

            public void setST(int ST) {
                this.ST = ST;
            }
        }

        /**
         * SetBean holds only the TIME list.
         */
        public static class SetBean {
            private List<TIMEBean> TIME;

            public List<TIMEBean> getTIME() {
                return TIME;
            }

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            /**
             * Each TIMEBean keeps EN and TM as Strings plus a PARAM string list; in HC_GetParamId9
             * the same-named EN is a boolean, so the two TIMEBean types are not interchangeable.
             */
            public static class TIMEBean {
                private String EN;
                private String TM;
                private List<String> PARAM;

                public String getEN() {
                    return EN;
                }

                public String getTM() {
                    return TM;
                }

                public List<String> getPARAM() {
                    return PARAM;
                }

                public void setEN(String EN) {
                    this.EN = EN;
                }

                public void setTM(String TM) {
                    this.TM = TM;
                }

                public void setPARAM(List<String> PARAM) {
                    this.PARAM = PARAM;
                }
            }
        }

        /**
         * StatusBean has a primitive int T next to the Strings CS and MT; T reads 0 when unset.
         */
        public static class StatusBean {
            private String CS;
            private String MT;
            private int T;
            private List<DEVBeanX> DEV;

            public String getCS() {
                return CS;
            }

            public String getMT() {
                return MT;
            }

            public int getT() {
                return T;
            }

            public List<DEVBeanX> getDEV() {
                return DEV;
            }

            public void setCS(String CS) {
                this.CS = CS;
            }

            public void setMT(String MT) {
                this.MT = MT;
            }

            public void setT(int T) {
                this.T = T;
            }

            public void setDEV(List<DEVBeanX> DEV) {
                this.DEV = DEV;
            }

            /**
             * DEVBeanX is a separate type from ConfigBean.DEVBean; only N appears in both, and all
             * four of its fields are Strings.
             */
            public static class DEVBeanX {
                private String CP;
                private String N;
                private String RP;
                private String S;

                public String getCP() {
                    return CP;
                }

                public String getN() {
                    return N;
                }

                public String getRP() {
                    return RP;
                }

                public String getS() {
                    return S;
                }

                public void setCP(String CP) {
                    this.CP = CP;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setRP(String RP) {
                    this.RP = RP;
                }

                public void setS(String S) {
                    this.S = S;
                }
            }
        }
    }

    /**
     * Same two-field result shape as the other message classes, again as its own nested type.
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
