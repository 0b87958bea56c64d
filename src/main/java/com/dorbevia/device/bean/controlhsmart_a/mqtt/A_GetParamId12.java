/*
 * Holds one message as plain mutable objects. The top level has an int Code, a String MsgType, a
 * Data part with Id and Zone, a Param part, and a Result part with an error code and description.
 * Param branches into Report, Set and Status, and each holds lists of small nested objects.
 * Report's entries in turn hold MOVE lists. No method computes or checks anything: every getter
 * returns exactly what its setter stored, so callers may fill and read the parts in any order.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

/**
 * Top-level message object. Every object field reads null and Code reads 0 until set, so a missing
 * Code and a stored zero look the same.
 */
public class A_GetParamId12 {
    /**
     * Field names begin with a capital letter and each accessor repeats that spelling, for example
     * Code with getCode and setCode. Renaming a field means renaming its getter and setter to
     * match.
     */
    private int Code;
    private DataBean Data;
    private String MsgType;
    private ParamBean Param;
    /**
     * Result sits beside Code with nothing here linking the two, so a caller must read each on its
     * own.
     */
    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    /**
     * Returns the stored DataBean reference itself, not a copy, so changes made through it show up
     * in this message too.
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
     * Id and Zone are primitive ints. They cannot be null and read 0 when never set, so a zero
     * here may mean the value was absent.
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
     * Any of Report, Set and Status may be null, so a reader should check each one before walking
     * into its lists.
     */
    public static class ParamBean {
        private ReportBean Report;
        private SetBean Set;
        private StatusBean Status;

        public ReportBean getReport() {
            return Report;
        }

        public SetBean getSet() {
            return Set;
        }

        public StatusBean getStatus() {
            return Status;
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

        /**
         * SIN and DOU keep the very list objects passed to their setters, and getters return those
         * same objects. Adding to a list after setting it, or after getting it, changes this
         * report.
         */
        public static class ReportBean {
            private List<SINBean> SIN;
            private List<DOUBean> DOU;

            public List<SINBean> getSIN() {
                return SIN;
            }

            public List<DOUBean> getDOU() {
                return DOU;
            }

            public void setSIN(List<SINBean> SIN) {
                this.SIN = SIN;
            }

            public void setDOU(List<DOUBean> DOU) {
                this.DOU = DOU;
            }

            /**
             * SINBean and DOUBean declare the same six fields, yet they are separate types. A SIN
             * list cannot take DOUBean entries, so code handling both must be written twice or
             * convert between them.
             */
            public static class SINBean {
                /**
                 * RS is a primitive boolean read through isRS rather than getRS, so it reads false
                 * whenever it was never set.
                 */
                private boolean RS;
                private String RSD;
                private String SC;
                private String SP;
                private String ST;
                /**
                 * Holds MOVEBeanX entries, not the MOVEBean type nested in DOUBean, even though
                 * both have the same fields.
                 */
                private List<MOVEBeanX> MOVE;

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

                public List<MOVEBeanX> getMOVE() {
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

                public void setMOVE(List<MOVEBeanX> MOVE) {
                    this.MOVE = MOVE;
                }

                /**
                 * Three String fields, all null until set; MOVEBean further down has the same
                 * shape but is a distinct type.
                 */
                public static class MOVEBeanX {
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

            public static class DOUBean {
                private boolean RS;
                private String RSD;
                private String SC;
                private String SP;
                private String ST;
                /**
                 * Each DOU entry carries its own MOVE list typed to MOVEBean. A null list and an
                 * empty list stay distinct states.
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

        /**
         * Set carries a single DEV list of DEVBean entries. An absent list reads null, while an
         * empty one has size 0.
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
             * All five fields are Strings and nothing here checks their format, so a caller that
             * needs numbers or flags from them must parse the text itself.
             */
            public static class DEVBean {
                private String N;
                private String CT;
                private String CTA;
                private String OT;
                private String OTA;

                public String getN() {
                    return N;
                }

                public String getCT() {
                    return CT;
                }

                public String getCTA() {
                    return CTA;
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

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public void setCTA(String CTA) {
                    this.CTA = CTA;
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
         * Status reuses the SIN and DOU names from Report but with different entry types, SINBeanX
         * and DOUBeanX, which carry fewer fields than SINBean and DOUBean.
         */
        public static class StatusBean {
            private List<SINBeanX> SIN;
            private List<DOUBeanX> DOU;

            public List<SINBeanX> getSIN() {
                return SIN;
            }

            public List<DOUBeanX> getDOU() {
                return DOU;
            }

            public void setSIN(List<SINBeanX> SIN) {
                this.SIN = SIN;
            }

            public void setDOU(List<DOUBeanX> DOU) {
                this.DOU = DOU;
            }

            public static class SINBeanX {
                private String S;
                private String N;

                public String getS() {
                    return S;
                }

                public String getN() {
                    return N;
                }

                public void setS(String S) {
                    this.S = S;
                }

                public void setN(String N) {
                    this.N = N;
                }
            }

            /**
             * Has the same S and N fields as SINBeanX plus RP and CP; all four are Strings that
             * start null.
             */
            public static class DOUBeanX {
                private String S;
                private String RP;
                private String CP;
                private String N;

                public String getS() {
                    return S;
                }

                public String getRP() {
                    return RP;
                }

                public String getCP() {
                    return CP;
                }

                public String getN() {
                    return N;
                }

                public void setS(String S) {
                    this.S = S;
                }

                public void setRP(String RP) {
                    this.RP = RP;
                }

                public void setCP(String CP) {
                    this.CP = CP;
                }

                public void setN(String N) {
                    this.N = N;
                }
            }
        }
    }

    /**
     * ErrorCode is a primitive int, so it reads 0 when never set, while ErrorDescribe reads null
     * in that case.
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
