/*
 * Holds one message as a tree of mutable beans. The top level has an int Code, a DataBean, a
 * MsgType string, a ParamBean and a ResultBean. ParamBean groups a ConfigBean, an HSetBean, a
 * SetBean, a StatusBean and a list of ReportBean. Every method is a getter or setter for a single
 * field, so no call order is needed and no section is linked to another. Callers fill the tree
 * through the setters and read it back through the getters. Every nested type is a static class
 * with the implicit no-argument constructor, so it can be created without an enclosing instance.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetParamId5 {

    /**
     * Primitive int, so it reads 0 until set, and a missing value cannot be told apart from an
     * explicit 0.
     */
    private int Code;
    /**
     * Null until set, so code such as getData().getId() must check for null first.
     */
    private DataBean Data;
    private String MsgType;
    /**
     * Null until set, and each section inside ParamBean can also be null on its own, so every
     * level of a chained read needs its own null check.
     */
    private ParamBean Param;
    /**
     * Null until set, and no code here fills it from Code or checks it against Code.
     */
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
     * Returns the stored reference, not a copy, so changes made through the returned object show
     * up in this message.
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

    /**
     * Stores the given reference as is, with no copy and no null check, so passing null clears the
     * section.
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

    /**
     * Both fields are ints that read 0 until set, so a zero Id or Zone may simply mean the setter
     * was never called.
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
     * The five sections are separate fields, so setting one neither fills nor clears another, and
     * any of them may be null.
     */
    public static class ParamBean {
        private ConfigBean Config;
        private HSetBean H_Set;
        private SetBean Set;
        private StatusBean Status;
        /**
         * Null until set, and it holds whatever list the caller passed, so adding to that list
         * later also changes this bean.
         */
        private List<ReportBean> Report;

        public ConfigBean getConfig() {
            return Config;
        }

        /**
         * The accessor names keep the underscore from the field name H_Set, so getH_Set and
         * setH_Set are the matching pair.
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

        /**
         * Returns the live list, so callers that sort or add to it change the list this bean
         * holds.
         */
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
         * Wraps a single list of ConfigBean.DEVBean entries, a different type from
         * SetBean.DEVBeanX and StatusBean.DEVBeanXX despite the similar names.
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
             * Five string fields, all null until set. Unlike SetBean.DEVBeanX it has no int or
             * boolean fields, so it has no CTT, OTT or EN.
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
         * TYPE is a flat list of strings, while DEV is a list of string lists. Nothing here ties
         * the length or order of one list to the other.
         */
        public static class HSetBean {
            private List<String> TYPE;
            /**
             * Nested list, so getDEV().get(0) is itself a List<String>, and both the outer and the
             * inner lists may be null or empty.
             */
            private List<List<String>> DEV;

            public List<String> getTYPE() {
                return TYPE;
            }

            /**
             * Returns the outer list without copying it, so changes to an inner list through it
             * also show up in this bean.
             */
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
         * BACK and DEV share the element type DEVBeanX, so the same class describes the entries of
         * both lists.
         */
        public static class SetBean {
            /**
             * Declared as List<DEVBeanX>, so each entry read from BACK is a DEVBeanX, not a
             * BACKBean.
             */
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
                 * Eight fields. The strings stay null until set, CTT and OTT default to 0 and EN
                 * defaults to false, so an entry built without those setters reads as 0, 0 and
                 * false.
                 */
                public static class DEVBeanX {
                    private String CT;
                    private int CTT;
                    private String CV;
                    private boolean EN;
                    private String N;
                    private String OT;
                    private int OTT;
                    private String OV;

                    public String getCT() {
                        return CT;
                    }

                    public int getCTT() {
                        return CTT;
                    }

                    public String getCV() {
                        return CV;
                    }

                    /**
                     * The boolean getter uses the is prefix, per the JavaBeans naming rule, so
                     * code that finds accessors by name looks for isEN rather than getEN.
                     */
                    public boolean isEN() {
                        return EN;
                    }

                    public String getN() {
                        return N;
                    }

                    public String getOT() {
                        return OT;
                    }

                    public int getOTT() {
                        return OTT;
                    }

                    public String getOV() {
                        return OV;
                    }

                    public void setCT(String CT) {
                        this.CT = CT;
                    }

                    public void setCTT(int CTT) {
                        this.CTT = CTT;
                    }

                    public void setCV(String CV) {
                        this.CV = CV;
                    }

                    public void setEN(boolean EN) {
                        this.EN = EN;
                    }

                    public void setN(String N) {
                        this.N = N;
                    }

                    public void setOT(String OT) {
                        this.OT = OT;
                    }

                    public void setOTT(int OTT) {
                        this.OTT = OTT;
                    }

                    public void setOV(String OV) {
                        this.OV = OV;
                    }
                }

            /**
             * Has the same eight fields, types and defaults as DEVBeanX but is a separate class,
             * so an instance of one cannot be stored in a list typed for the other.
             */
            public static class BACKBean {
                private String CT;
                private int CTT;
                private String CV;
                private boolean EN;
                private String N;
                private String OT;
                private int OTT;
                private String OV;

                public String getCT() {
                    return CT;
                }

                public int getCTT() {
                    return CTT;
                }

                public String getCV() {
                    return CV;
                }

                public boolean isEN() {
                    return EN;
                }

                public String getN() {
                    return N;
                }

                public String getOT() {
                    return OT;
                }

                public int getOTT() {
                    return OTT;
                }

                public String getOV() {
                    return OV;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public void setCTT(int CTT) {
                    this.CTT = CTT;
                }

                public void setCV(String CV) {
                    this.CV = CV;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setOT(String OT) {
                    this.OT = OT;
                }

                public void setOTT(int OTT) {
                    this.OTT = OTT;
                }

                public void setOV(String OV) {
                    this.OV = OV;
                }
            }
        }

        /**
         * Holds two strings, two ints T1 and T2 that default to 0, and a list of DEVBeanXX that is
         * null until set.
         */
        public static class StatusBean {
            private String CS;
            private String MT;
            private int T1;
            private int T2;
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

            /**
             * Returns the stored list itself, so a caller that changes it changes this status
             * section too.
             */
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
             * Two string fields, both null until set, and this class does not check or parse
             * either of them.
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
         * RS is a primitive boolean, so it reads false when never set. RSD, SC, SP and ST are
         * strings, and MOVE holds a list of MOVEBean.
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

            /**
             * The MOVE accessors are declared after the others and the setter takes a lower-case
             * parameter name, but they still only read or assign MOVE.
             */
            public List<MOVEBean> getMOVE() {
                return MOVE;
            }

            public void setMOVE(List<MOVEBean> move) {
                MOVE = move;
            }

            /**
             * Three string fields, each null until its setter is called.
             */
            public static class MOVEBean {
                private String C;
                private String T;
                private String P;

                public String getC() {
                    return C;
                }

                /**
                 * The parameter c differs in case from the field C, so the bare assignment reaches
                 * the field without this.
                 */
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
     * ErrorCode is a primitive int that reads 0 until set, and ErrorDescribe is a string that
     * stays null until set. Nothing here checks or links the two.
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
