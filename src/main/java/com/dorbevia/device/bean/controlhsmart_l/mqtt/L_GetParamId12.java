/*
 * Holds one message as a tree of plain mutable beans: a top level with MsgType, Code, a Data pair
 * of Id and Zone, a Result with ErrorCode and ErrorDescribe, and a Param block. Param groups three
 * sections, Report, Set and Status, and each section holds lists of nested entry beans. No method
 * computes or checks anything: every getter returns the stored reference and every setter replaces
 * it. Callers fill the tree top-down and must null-check each level when reading, since an unset
 * section or list stays null. Lists are stored as given, so a caller's later change to its own
 * list shows through the getter.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

/**
 * Top-level message bean whose five fields are independent; nothing ties Code to Result, or
 * MsgType to which Param sections are filled.
 */
public class L_GetParamId12 {

    /**
     * Holds the Id and Zone pair and stays null until setData is called, so getData().getId() on a
     * fresh instance throws NullPointerException.
     */
    private DataBean Data;
    private String MsgType;
    /**
     * Primitive int, so a message that never set Code reads 0 and cannot be told apart from an
     * explicit 0.
     */
    private int Code;
    private ParamBean Param;
    /**
     * Error block, null unless setResult was called; its own ErrorCode is likewise 0 when never
     * set.
     */
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    /**
     * Nested static class, so it can be created on its own with new L_GetParamId12.ResultBean()
     * and attached through setResult.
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

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public ParamBean getParam() {
        return Param;
    }

    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    /**
     * Pairs an Id with a Zone, both primitive ints defaulting to 0. It is a separate class from
     * the same-shaped DataBean of the other message beans in this package, so the two cannot be
     * assigned to each other.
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
     * Groups the Report, Set and Status sections, each held as a single object rather than a list;
     * any of the three may be null, so readers must check each before descending.
     */
    public static class ParamBean {

        private ReportBean Report;
        private SetBean Set;
        private StatusBean Status;

        public ReportBean getReport() {
            return Report;
        }

        public void setReport(ReportBean Report) {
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
         * Keeps DOU and SIN entries in two separate lists. Their element types share the same six
         * fields but are distinct classes, so an entry cannot move from one list to the other
         * without copying it field by field.
         */
        public static class ReportBean {
            private List<DOUBean> DOU;
            private List<SINBean> SIN;

            public List<DOUBean> getDOU() {
                return DOU;
            }

            public void setDOU(List<DOUBean> DOU) {
                this.DOU = DOU;
            }

            public List<SINBean> getSIN() {
                return SIN;
            }

            public void setSIN(List<SINBean> SIN) {
                this.SIN = SIN;
            }

            /**
             * One DOU entry: four String values, a boolean RS and a MOVE list, all stored exactly
             * as set with no checks.
             */
            public static class DOUBean {

                private String SC;
                private String ST;
                private String SP;
                /**
                 * Primitive boolean, so an entry that never set RS reads false; its getter is
                 * isRS, not getRS.
                 */
                private boolean RS;
                private String RSD;
                /**
                 * Stored by reference, so a change the caller later makes to the list it passed in
                 * shows through getMOVE.
                 */
                private List<MOVEBean> MOVE;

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

                public String getSP() {
                    return SP;
                }

                public void setSP(String SP) {
                    this.SP = SP;
                }

                public boolean isRS() {
                    return RS;
                }

                public void setRS(boolean RS) {
                    this.RS = RS;
                }

                public List<MOVEBean> getMOVE() {
                    return MOVE;
                }

                public void setMOVE(List<MOVEBean> MOVE) {
                    this.MOVE = MOVE;
                }

                public String getRSD() {
                    return RSD;
                }

                public void setRSD(String RSD) {
                    this.RSD = RSD;
                }

                /**
                 * Accessors come first here and the three String fields T, P and C are declared at
                 * the bottom; the order has no effect on behaviour.
                 */
                public static class MOVEBean {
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

                    public String getC() {
                        return C;
                    }

                    public void setC(String c) {
                        C = c;
                    }

                    private String T;
                    private String P;
                    private String C;
                }
            }

            /**
             * One SIN entry with the same fields and accessors as DOUBean, but its MOVE list takes
             * MOVEBeanX elements.
             */
            public static class SINBean {

                private String SC;
                private String ST;
                private String SP;
                /**
                 * Defaults to false when never set, as in DOUBean.
                 */
                private boolean RS;
                private String RSD;
                private List<MOVEBeanX> MOVE;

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

                public String getSP() {
                    return SP;
                }

                public void setSP(String SP) {
                    this.SP = SP;
                }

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

                public List<MOVEBeanX> getMOVE() {
                    return MOVE;
                }

                public void setMOVE(List<MOVEBeanX> MOVE) {
                    this.MOVE = MOVE;
                }

                /**
                 * Same T, P and C shape as MOVEBean under DOUBean, yet a separate type, so a
                 * List<MOVEBean> cannot be passed to setMOVE here.
                 */
                public static class MOVEBeanX {

                    private String T;
                    private String P;
                    private String C;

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

                    public String getC() {
                        return C;
                    }

                    public void setC(String C) {
                        this.C = C;
                    }
                }
            }
        }

        /**
         * Wraps only the DEV list; the list is null if never set, which readers must tell apart
         * from an empty list.
         */
        public static class SetBean {
            private List<DEVBean> DEV;

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * Five String fields, N, CT, OT, CTA and OTA, declared in between their accessors;
             * every value is kept as text with no parsing or range check.
             */
            public static class DEVBean {
                public String getN() {
                    return N;
                }

                public void setN(String n) {
                    N = n;
                }

                public String getCT() {
                    return CT;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                private String N;

                private String CT;

                public String getOT() {
                    return OT;
                }

                public void setOT(String OT) {
                    this.OT = OT;
                }

                private String OT;

                public String getCTA() {
                    return CTA;
                }

                public void setCTA(String CTA) {
                    this.CTA = CTA;
                }

                private String CTA;

                public String getOTA() {
                    return OTA;
                }

                public void setOTA(String OTA) {
                    this.OTA = OTA;
                }

                private String OTA;

            }
        }

        /**
         * Status section with its own DOU and SIN lists, whose element types differ from those
         * under Report.
         */
        public static class StatusBean {
            private List<DOUBeanX> DOU;
            private List<SINBeanX> SIN;

            public List<DOUBeanX> getDOU() {
                return DOU;
            }

            public void setDOU(List<DOUBeanX> DOU) {
                this.DOU = DOU;
            }

            public List<SINBeanX> getSIN() {
                return SIN;
            }

            public void setSIN(List<SINBeanX> SIN) {
                this.SIN = SIN;
            }

            /**
             * Status entry carrying S, N, RP and CP as plain Strings.
             */
            public static class DOUBeanX {

                private String S;
                private String N;
                private String RP;
                private String CP;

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

                public String getRP() {
                    return RP;
                }

                public void setRP(String RP) {
                    this.RP = RP;
                }

                public String getCP() {
                    return CP;
                }

                public void setCP(String CP) {
                    this.CP = CP;
                }
            }

            /**
             * Holds only S and N; unlike DOUBeanX it has no RP or CP.
             */
            public static class SINBeanX {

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
    }
}
