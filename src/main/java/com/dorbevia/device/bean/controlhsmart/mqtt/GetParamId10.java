/*
 * Holds one message as a tree of mutable objects. The top level keeps Code, MsgType, Data, Param
 * and Result, and Param branches into Config, H_Set, a Report list, Set and Status, each ending in
 * lists of small leaf beans. No class declares a constructor, check or logic, so every field
 * starts as null, 0 or false and changes only through its setter. Each getter hands back the
 * stored value or reference itself. A caller builds or reads the tree top-down, creating each
 * static nested class separately and attaching it through the parent's setter.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

/**
 * No field is static, so messages share nothing unless a caller hands the same nested object or
 * list to two setters; after that, a change made through either message shows in both.
 */
public class GetParamId10 {

    /**
     * A primitive int, so a message that never sets it reads 0, which cannot be told apart from an
     * explicit 0; nothing here compares it with Result's ErrorCode.
     */
    private int Code;
    /**
     * These four references stay null until set, so a chain such as getParam().getSet().getDEV()
     * throws NullPointerException at the first unset link; check each level when reading.
     */
    private DataBean Data;
    private String MsgType;
    private ParamBean Param;
    private ResultBean Result;

    /**
     * By JavaBeans naming, getCode and setCode form a property called code while the field is
     * Code, so a binder working through accessors and one working through fields see different
     * names; rename the field and its accessors together.
     */
    public int getCode() {
        return Code;
    }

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
     * Static, so it is created with new GetParamId10.DataBean() without an enclosing message; Id
     * and Zone are ints and read 0 until set.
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
     * Its five sections are independent: no setter reads another field, so any mix of them may be
     * null and callers decide which ones to fill.
     */
    public static class ParamBean {
        private ConfigBean Config;
        private HSetBean H_Set;
        /**
         * A list here, while GetParamId12 keeps Report as one object; the list is stored and
         * returned by reference, so adding to what getReport() returns changes this bean.
         */
        private List<ReportBean> Report;
        private SetBean Set;
        private StatusBean Status;

        public ConfigBean getConfig() {
            return Config;
        }

        public void setConfig(ConfigBean Config) {
            this.Config = Config;
        }

        /**
         * JavaBeans naming gives getH_Set the property h_Set: only the first letter is lowered and
         * the underscore stays.
         */
        public HSetBean getH_Set() {
            return H_Set;
        }

        public void setH_Set(HSetBean H_Set) {
            this.H_Set = H_Set;
        }

        public List<ReportBean> getReport() {
            return Report;
        }

        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        public SetBean getSet() {
            return Set;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public StatusBean getStatus() {
            return Status;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        /**
         * Its two lists are set independently; nothing ties their lengths together or links an
         * entry in AD to one in DEV.
         */
        public static class ConfigBean {
            private List<ADBean> AD;
            private List<DEVBean> DEV;

            public List<ADBean> getAD() {
                return AD;
            }

            public void setAD(List<ADBean> AD) {
                this.AD = AD;
            }

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            public static class ADBean {
                /**
                 * Three strings with no format check, so numeric-looking content stays text and
                 * any parsing falls to whoever calls the getter.
                 */
                private String N;
                private String U;
                private String V;

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public String getU() {
                    return U;
                }

                public void setU(String U) {
                    this.U = U;
                }

                public String getV() {
                    return V;
                }

                public void setV(String V) {
                    this.V = V;
                }
            }

            /**
             * Shares the names CT, N and OT with SetBean.DEVBeanX, yet the two are unrelated
             * types, so an entry cannot be put in the other list without copying its fields
             * across.
             */
            public static class DEVBean {
                private String CT;
                private String N;
                private String OT;
                private String SN;
                private String U;

                public String getCT() {
                    return CT;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public String getOT() {
                    return OT;
                }

                public void setOT(String OT) {
                    this.OT = OT;
                }

                public String getSN() {
                    return SN;
                }

                public void setSN(String SN) {
                    this.SN = SN;
                }

                public String getU() {
                    return U;
                }

                public void setU(String U) {
                    this.U = U;
                }
            }
        }

        public static class HSetBean {
            /**
             * A list of lists of strings: inner lists are bare rows read by index, with no field
             * names, and nothing forces the rows to one length, so check each size before
             * indexing; the outer list and any row may be null.
             */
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
             * Primitive boolean read through isRS, the JavaBeans getter form for booleans, so it
             * reads false when unset.
             */
            private boolean RS;
            private String RSD;
            private String SC;
            private String SP;
            private String ST;
            /**
             * Nested per entry, so a full walk takes two loops, one over getReport() and then one
             * over each entry's getMOVE(); the inner list may be null for any entry.
             */
            private List<MOVEBean> MOVE;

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

            public String getSC() {
                return SC;
            }

            public void setSC(String SC) {
                this.SC = SC;
            }

            public String getSP() {
                return SP;
            }

            public void setSP(String SP) {
                this.SP = SP;
            }

            public String getST() {
                return ST;
            }

            public void setST(String ST) {
                this.ST = ST;
            }

            public List<MOVEBean> getMOVE() {
                return MOVE;
            }

            public void setMOVE(List<MOVEBean> MOVE) {
                this.MOVE = MOVE;
            }

            /**
             * Each file declares its own MOVEBean; GetParamId11.ParamBean.ReportBean.MOVEBean has
             * the same three fields but is a different type, so a list of one cannot be assigned
             * to the other.
             */
            public static class MOVEBean {
                private String C;
                private String P;
                private String T;

                public String getC() {
                    return C;
                }

                public void setC(String C) {
                    this.C = C;
                }

                public String getP() {
                    return P;
                }

                public void setP(String P) {
                    this.P = P;
                }

                public String getT() {
                    return T;
                }

                public void setT(String T) {
                    this.T = T;
                }
            }
        }

        public static class SetBean {
            private List<DEVBeanX> DEV;

            public List<DEVBeanX> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBeanX> DEV) {
                this.DEV = DEV;
            }

            /**
             * CTT and OTT are ints that read 0 when unset, while CT and OT beside them are
             * strings; nothing here converts between the two pairs or keeps them in step.
             */
            public static class DEVBeanX {
                private String ACC;
                private String CL;
                private String CT;
                private int CTT;
                /**
                 * Read through isEN; an unset value reads false, so a false here may be either an
                 * explicit false or a value never set.
                 */
                private boolean EN;
                private String N;
                private String OL;
                private String OT;
                private int OTT;

                public String getACC() {
                    return ACC;
                }

                public void setACC(String ACC) {
                    this.ACC = ACC;
                }

                public String getCL() {
                    return CL;
                }

                public void setCL(String CL) {
                    this.CL = CL;
                }

                public String getCT() {
                    return CT;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public int getCTT() {
                    return CTT;
                }

                public void setCTT(int CTT) {
                    this.CTT = CTT;
                }

                public boolean isEN() {
                    return EN;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public String getOL() {
                    return OL;
                }

                public void setOL(String OL) {
                    this.OL = OL;
                }

                public String getOT() {
                    return OT;
                }

                public void setOT(String OT) {
                    this.OT = OT;
                }

                public int getOTT() {
                    return OTT;
                }

                public void setOTT(int OTT) {
                    this.OTT = OTT;
                }
            }
        }

        public static class StatusBean {
            private List<DEVBeanXX> DEV;

            public List<DEVBeanXX> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBeanXX> DEV) {
                this.DEV = DEV;
            }

            /**
             * Four string fields and nothing else; setDEV keeps the very list passed in, so the
             * caller's list and this bean stay linked afterwards.
             */
            public static class DEVBeanXX {
                private String A;
                private String L;
                private String N;
                private String S;

                public String getA() {
                    return A;
                }

                public void setA(String A) {
                    this.A = A;
                }

                public String getL() {
                    return L;
                }

                public void setL(String L) {
                    this.L = L;
                }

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
    }

    /**
     * ErrorCode reads 0 and ErrorDescribe null until set; the two setters are independent, so
     * either may be filled without the other.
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
}
