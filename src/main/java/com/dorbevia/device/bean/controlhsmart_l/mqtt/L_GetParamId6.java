/*
 * Holds one message as a tree of mutable beans. The top level has an int Code, a DataBean, a
 * MsgType string, a ParamBean and a ResultBean. ParamBean holds an HSetBean, a ConfigBean, a
 * SetBean, a StatusBean and a list of ReportBean. Each nested class is static and declares its own
 * fields, so types such as ParamBean.ConfigBean are distinct from classes with the same simple
 * name in L_GetParamId5, and values cannot be assigned across them. Every method gets or sets one
 * field, so fields can be filled in any order. Unset objects read as null and unset ints as 0.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetParamId6 {

    /**
     * Reads 0 until set, like every int field in this class.
     */
    private int Code;
    private DataBean Data;
    private String MsgType;
    /**
     * Null until set, and every section under it can be null on its own as well.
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

    /**
     * Returns the held reference without copying it.
     */
    public ParamBean getParam() {
        return Param;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setParam(ParamBean param) {
        // Stores the reference as passed, with no null check, so a later setParam(null) drops
        // every section at once.
        Param = param;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    /**
     * Id and Zone are ints that read 0 until set.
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

        public void setId(int id) {
            Id = id;
        }

        public void setZone(int zone) {
            Zone = zone;
        }
    }

    /**
     * Declares H_Set before Config, but the order has no effect, because each accessor touches
     * only its own field.
     */
    public static class ParamBean {
        private HSetBean H_Set;
        private ConfigBean Config;
        private SetBean Set;
        private StatusBean Status;
        private List<ReportBean> Report;

        public HSetBean getH_Set() {
            return H_Set;
        }

        public ConfigBean getConfig() {
            return Config;
        }

        public SetBean getSet() {
            return Set;
        }

        public StatusBean getStatus() {
            return Status;
        }

        public List<ReportBean> getReport() {
            return Report;
        }

        public void setH_Set(HSetBean H_Set) {
            this.H_Set = H_Set;
        }

        public void setConfig(ConfigBean Config) {
            this.Config = Config;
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
         * Holds only the nested DEV list, with no TYPE list beside it. Each element is a
         * List<String>, and both levels may be null or empty.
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

        /**
         * Carries two independent lists, DEV of DEVBean entries and AD of plain strings, and
         * setting one leaves the other untouched.
         */
        public static class ConfigBean {
            private List<DEVBean> DEV;

            private List<String> AD;

            public List<DEVBean> getDEV() {
                return DEV;
            }
            /**
             * Returns the live AD list, so callers that add to it change this bean.
             */
            public List<String> getAD() {
                return  AD;
            }

            public void setAD(List<String> ad) {
                this.AD = ad;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * Five string fields including SN, all null until set. There is no CTA field here.
             */
            public static class DEVBean {
                private String N;
                private String SN;
                private String CT;
                private String OT;
                private String OTA;

                public String getN() {
                    return N;
                }

                public String getSN() {
                    return SN;
                }

                public String getCT() {
                    return CT;
                }

                public String getOT() {
                    return OT;
                }

                public String getOTA() {
                    return OTA;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setSN(String SN) {
                    this.SN = SN;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public void setOT(String OT) {
                    this.OT = OT;
                }

                public void setOTA(String OTA) {
                    this.OTA = OTA;
                }
            }
        }

        /**
         * Public is a flat string list and DEV a list of DEVBeanX, each of which holds three
         * string lists. Reading one value therefore takes getDEV().get(i).getSUN().get(j), with a
         * null check and a bounds check at each step.
         */
        public static class SetBean {
            private List<String> Public;
            private List<DEVBeanX> DEV;

            public List<String> getPublic() {
                return Public;
            }

            public List<DEVBeanX> getDEV() {
                return DEV;
            }

            /**
             * Field and parameter share the name Public, so this. is what makes the assignment
             * reach the field.
             */
            public void setPublic(List<String> Public) {
                this.Public = Public;
            }

            public void setDEV(List<DEVBeanX> DEV) {
                this.DEV = DEV;
            }

            /**
             * Three independent string lists, each null until set, with no rule tying their
             * lengths together.
             */
            public static class DEVBeanX {
                private List<String> SUN;
                private List<String> LINE;
                private List<String> HEAT;

                public List<String> getSUN() {
                    return SUN;
                }

                public List<String> getLINE() {
                    return LINE;
                }

                public List<String> getHEAT() {
                    return HEAT;
                }

                public void setSUN(List<String> SUN) {
                    this.SUN = SUN;
                }

                public void setLINE(List<String> LINE) {
                    this.LINE = LINE;
                }

                public void setHEAT(List<String> HEAT) {
                    this.HEAT = HEAT;
                }
            }
        }

        /**
         * T1 and T2 are ints that read 0 until set, MT is a string, and DEV is a list of
         * DEVBeanXX.
         */
        public static class StatusBean {
            private int T1;
            private int T2;
            private String MT;
            private List<DEVBeanXX> DEV;

            public int getT1() {
                return T1;
            }

            public int getT2() {
                return T2;
            }

            public String getMT() {
                return MT;
            }

            public List<DEVBeanXX> getDEV() {
                return DEV;
            }

            public void setT1(int T1) {
                this.T1 = T1;
            }

            public void setT2(int T2) {
                this.T2 = T2;
            }

            public void setMT(String MT) {
                this.MT = MT;
            }

            public void setDEV(List<DEVBeanXX> DEV) {
                this.DEV = DEV;
            }

            /**
             * Five string fields, all null until set, and none of them is parsed or checked here.
             */
            public static class DEVBeanXX {
                private String N;
                private String S;
                private String L;
                private String RP;
                private String CP;

                public String getN() {
                    return N;
                }

                public String getS() {
                    return S;
                }

                public String getL() {
                    return L;
                }

                public String getRP() {
                    return RP;
                }

                public String getCP() {
                    return CP;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setS(String S) {
                    this.S = S;
                }

                public void setL(String L) {
                    this.L = L;
                }

                public void setRP(String RP) {
                    this.RP = RP;
                }

                public void setCP(String CP) {
                    this.CP = CP;
                }
            }
        }

        /**
         * RS reads false until set. The other scalar fields are strings, and MOVE is a list of
         * MOVEBean.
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

            /**
             * The lower-case parameter move does not shadow the field MOVE, so the plain
             * assignment stores it.
             */
            public void setMOVE(List<MOVEBean> move) {
                MOVE = move;
            }

            /**
             * Three string fields, and each setter assigns its parameter to the field with the
             * same letter.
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
     * ErrorCode reads 0 and ErrorDescribe null until set, and no check links them.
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
