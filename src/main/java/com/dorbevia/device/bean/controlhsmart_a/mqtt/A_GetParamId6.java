/*
 * Holds one message with the same outer fields as A_GetParamId5 (an int code, a type string, an
 * Id/Zone part, an error part and a ParamBean), but with differently shaped parameter parts. Here
 * Config adds a flat AD list, H_Set carries only a list of lists, and Set pairs a Public string
 * list with entries made of three string lists. Status entries carry five strings each. Every
 * level starts null or zero, setters store references as given and getters return them unchanged,
 * so readers must check for null at each step down the tree.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

/**
 * Shares field names with the other A_GetParamId classes but not types: its nested DataBean,
 * ResultBean and the rest are separate classes, so a value built for one message class cannot be
 * assigned to another.
 */
public class A_GetParamId6 {

    /**
     * Primitive int, so a never-set code reads 0.
     */
    private int Code;
    /**
     * Null until setData is called; check it before reading Id or Zone.
     */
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
     * A fresh instance reports ErrorCode 0 and a null ErrorDescribe; nothing links it to the outer
     * Code.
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
     * Id and Zone are ints and default to 0.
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
     * Same five parts as in A_GetParamId5, here with Report declared last; every part is optional
     * and can be null independently.
     */
    public static class ParamBean {
        private ConfigBean Config;
        private HSetBean H_Set;
        private SetBean Set;
        private StatusBean Status;
        /**
         * Null and empty are separate states for this list, so iterate only after a null check.
         */
        private List<ReportBean> Report;

        public ConfigBean getConfig() {
            return Config;
        }

        /**
         * By the JavaBeans naming rules this getter and its setter form a property named h_Set,
         * which differs from the field spelling H_Set.
         */
        public HSetBean getH_Set() {
            return H_Set;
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

        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        /**
         * Unlike the config part of A_GetParamId5, this one carries a flat AD list beside the DEV
         * entries. The two lists are set and read separately, and nothing keeps their lengths in
         * step.
         */
        public static class ConfigBean {
            private List<String> AD;
            private List<DEVBean> DEV;

            public List<String> getAD() {
                return AD;
            }

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setAD(List<String> AD) {
                this.AD = AD;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * Has SN and no CTA, unlike A_GetParamId5's config entry; all five fields are Strings
             * that default to null.
             */
            public static class DEVBean {
                private String CT;
                private String N;
                private String OT;
                private String OTA;
                private String SN;

                public String getCT() {
                    return CT;
                }

                public String getN() {
                    return N;
                }

                public String getOT() {
                    return OT;
                }

                public String getOTA() {
                    return OTA;
                }

                public String getSN() {
                    return SN;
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

                public void setOTA(String OTA) {
                    this.OTA = OTA;
                }

                public void setSN(String SN) {
                    this.SN = SN;
                }
            }
        }

        /**
         * Only a list of lists. Each inner list may differ in length or be null, and no other
         * field records how many entries to expect.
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
         * Public is a legal field name because Java keywords are case-sensitive, so it does not
         * clash with the modifier public.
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

            public void setPublic(List<String> Public) {
                this.Public = Public;
            }

            public void setDEV(List<DEVBeanX> DEV) {
                this.DEV = DEV;
            }

            /**
             * Each entry holds three String lists, HEAT, LINE and SUN. Nothing requires them to
             * have equal lengths, so code that pairs items by index must check each size.
             */
            public static class DEVBeanX {
                private List<String> HEAT;
                private List<String> LINE;
                private List<String> SUN;

                public List<String> getHEAT() {
                    return HEAT;
                }

                public List<String> getLINE() {
                    return LINE;
                }

                public List<String> getSUN() {
                    return SUN;
                }

                public void setHEAT(List<String> HEAT) {
                    this.HEAT = HEAT;
                }

                public void setLINE(List<String> LINE) {
                    this.LINE = LINE;
                }

                public void setSUN(List<String> SUN) {
                    this.SUN = SUN;
                }
            }
        }

        /**
         * Has no CS field, unlike the status part of A_GetParamId5; MT is a String, and T1 and T2
         * are ints defaulting to 0.
         */
        public static class StatusBean {
            private String MT;
            private int T1;
            private int T2;
            private List<DEVBeanXX> DEV;

            public String getMT() {
                return MT;
            }

            public int getT1() {
                return T1;
            }

            public int getT2() {
                return T2;
            }

            public List<DEVBeanXX> getDEV() {
                return DEV;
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

            public void setDEV(List<DEVBeanXX> DEV) {
                this.DEV = DEV;
            }

            /**
             * Five String fields, each null until set; this type shares only N and S with
             * A_GetParamId5's status entry.
             */
            public static class DEVBeanXX {
                private String CP;
                private String L;
                private String N;
                private String RP;
                private String S;

                public String getCP() {
                    return CP;
                }

                public String getL() {
                    return L;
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

                public void setL(String L) {
                    this.L = L;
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

        /**
         * Same fields as the report entry in the other A_GetParamId classes, yet a separate type;
         * RS is a boolean read via isRS() and false by default.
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

            /**
             * Three Strings; an entry with all of them null is still a valid object here.
             */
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
    }
}
