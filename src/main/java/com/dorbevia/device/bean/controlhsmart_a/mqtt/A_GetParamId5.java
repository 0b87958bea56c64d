/*
 * Holds one message as a tree of mutable objects with no logic of its own. The top level keeps an
 * int code and a message-type string. It also holds three nested parts: one with an int Id and
 * Zone, one with an int error code and its text, and a ParamBean that groups the Config, H_Set,
 * Set, Status and Report parts. Whatever builds the tree calls the setters, and readers walk down
 * through the getters, checking each level for null because nothing is created up front. Every
 * getter returns the stored reference, so changing a returned list changes this bean.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

/**
 * Every nested type is static, so each can be built on its own, as in new
 * A_GetParamId5.DataBean(), without an outer instance. These types are distinct from the
 * same-named nested types of the other A_GetParamId classes, so values move between them only
 * field by field.
 */
public class A_GetParamId5 {

    /**
     * Primitive, so an instance whose code was never set reports 0, and an absent code cannot be
     * told apart from a code of 0.
     */
    private int Code;
    /**
     * Starts as null, so a caller reading getData().getId() must check getData() first or get a
     * NullPointerException.
     */
    private DataBean Data;
    private String MsgType;
    /**
     * Root of the parameter subtree; it and each part inside it stay null until set, and any
     * subset of the parts may be present.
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

    /**
     * Each setter stores its argument as given, with no null check, range check or copy, so a
     * later change to a passed-in list shows through the getter.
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
     * Pairs an error number with its text; nothing here ties ErrorCode to the outer Code, and a
     * fresh instance reports 0 with a null description.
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
     * Both fields are ints, so new DataBean().getZone() returns 0 rather than null.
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
     * Each part below is an independent field: setting one never touches another, and each getter
     * returns exactly the object last set.
     */
    public static class ParamBean {
        private ConfigBean Config;
        private HSetBean H_Set;
        /**
         * A never-set list (null) and a list set to an empty collection are different states that
         * this class keeps apart; code that iterates getReport() must handle both.
         */
        private List<ReportBean> Report;
        private SetBean Set;
        private StatusBean Status;

        public ConfigBean getConfig() {
            return Config;
        }

        /**
         * Under the JavaBeans naming rules this getter and setter expose a property spelled h_Set,
         * not H_Set, because the first letter is lowered when the second is not upper case. Tools
         * that bind through accessors rather than fields see that spelling.
         */
        public HSetBean getH_Set() {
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

        public void setConfig(ConfigBean Config) {
            this.Config = Config;
        }

        public void setH_Set(HSetBean H_Set) {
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
         * Wraps a single list, so both a null ConfigBean and a null DEV list can occur, as well as
         * an empty list.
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
             * Every field is a String, so any numeric content arrives unparsed and callers convert
             * it themselves; a missing value is null, not an empty string.
             */
            public static class DEVBean {
                private String CT;
                private String CTA;
                private String N;
                private String OT;
                private String OTA;

                public String getCT() {
                    return CT;
                }

                public String getCTA() {
                    return CTA;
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

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public void setCTA(String CTA) {
                    this.CTA = CTA;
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
            }
        }

        /**
         * TYPE is a flat list while DEV is a list of lists. The code enforces no relation between
         * their lengths, and each inner list of DEV may have its own length or be null.
         */
        public static class HSetBean {
            private List<String> TYPE;
            private List<List<String>> DEV;

            public List<String> getTYPE() {
                return TYPE;
            }

            public List<List<String>> getDEV() {
                return DEV;
            }

            public void setTYPE(List<String> TYPE) {
                this.TYPE = TYPE;
            }

            public void setDEV(List<List<String>> DEV) {
                this.DEV = DEV;
            }
        }



        /**
         * BACK and DEV share the element type DEVBeanX, so an entry can be moved from one list to
         * the other without conversion; the two lists are otherwise independent.
         */
        public static class SetBean {
            private List<DEVBeanX> BACK;
            private List<DEVBeanX> DEV;

            public List<DEVBeanX> getBACK() {
                return BACK;
            }

            public List<DEVBeanX> getDEV() {
                return DEV;
            }

            public void setBACK(List<DEVBeanX> BACK) {
                this.BACK = BACK;
            }

            public void setDEV(List<DEVBeanX> DEV) {
                this.DEV = DEV;
            }

            /**
             * Unrelated to DEVBean above despite the shared CT, N and OT fields. It adds CV, OV,
             * EN, CTT and OTT and has no CTA or OTA, so neither type can stand in for the other.
             */
            public static class DEVBeanX {
                private String CT;
                private String CV;
                private String N;
                /**
                 * A boolean read through isEN(), so an entry built without setEN reads false.
                 */
                private boolean EN;
                private String OT;
                private String OV;
                /**
                 * CTT and OTT are ints that default to 0, whereas the String fields CT and OT
                 * default to null, so a 0 here may mean either unset or set to 0.
                 */
                private int CTT;
                private int OTT;

                public String getCT() {
                    return CT;
                }

                public String getCV() {
                    return CV;
                }

                public String getN() {
                    return N;
                }

                public boolean isEN() {
                    return EN;
                }

                public String getOT() {
                    return OT;
                }

                public String getOV() {
                    return OV;
                }

                public int getCTT() {
                    return CTT;
                }

                public int getOTT() {
                    return OTT;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public void setCV(String CV) {
                    this.CV = CV;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public void setOT(String OT) {
                    this.OT = OT;
                }

                public void setOV(String OV) {
                    this.OV = OV;
                }

                public void setCTT(int CTT) {
                    this.CTT = CTT;
                }

                public void setOTT(int OTT) {
                    this.OTT = OTT;
                }
            }
        }

        /**
         * Mixes two String fields, two int fields and a list; T1 and T2 read 0 when unset.
         */
        public static class StatusBean {
            private String CS;
            private String MT;
            private int T1;
            private int T2;
            /**
             * Entries use DEVBeanXX, a third unrelated type, even though lists elsewhere in
             * ParamBean are also named DEV.
             */
            private List<DEVBeanXX> DEV;

            public String getCS() {
                return CS;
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

            public List<DEVBeanXX> getDEV() {
                return DEV;
            }

            public void setCS(String CS) {
                this.CS = CS;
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
             * Holds only N and S, both Strings, each null until set.
             */
            public static class DEVBeanXX {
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

        /**
         * Type of each element of ParamBean's Report list. RS is read through isRS() and defaults
         * to false, while RSD, SC, SP and ST are Strings that default to null.
         */
        public static class ReportBean {
            private boolean RS;
            private String RSD;
            private String SC;
            private String SP;
            private String ST;
            /**
             * A nested list of MOVEBean entries, null until set and independent of the other
             * fields.
             */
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
             * Three String fields and nothing else; an entry with all three null is valid as far
             * as this class is concerned.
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
