/*
 * Holds one message with the same top-level fields as the other GetParamId classes, but Param
 * carries only Report, Set and Status. Both Report and Status split their data into a DOU list and
 * a SIN list, each with separate leaf types. Report is one object here rather than a list, so a
 * reader reaches entries through getReport().getDOU() or getReport().getSIN(). Every class is a
 * plain holder with no constructor or logic: fields start as null, 0 or false, setters store what
 * they are given, and getters return it as stored.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

/**
 * All nested types are declared here, so none can be exchanged with the same-named classes of
 * GetParamId10 or GetParamId11, even where the fields match.
 */
public class GetParamId12 {

    /**
     * Primitive, so an unset code reads 0; it is not linked to Result's ErrorCode.
     */
    private int Code;
    private DataBean Data;
    /**
     * Plain text with no check; nothing in this class branches on it.
     */
    private String MsgType;
    /**
     * Null until set, and each section below it is also null until set, so read
     * getParam().getReport().getDOU() with a null check at every step.
     */
    private ParamBean Param;
    private ResultBean Result;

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
     * Id and Zone read 0 until set; being primitive, they cannot hold null, so a missing value
     * looks like 0.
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
     * Has no Config or H_Set section, so code written against GetParamId10 or GetParamId11 for
     * those sections has nothing to call here.
     */
    public static class ParamBean {
        /**
         * A single object, not a list, holding the DOU and SIN lists; when unset it is null rather
         * than empty.
         */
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
         * Its two lists are independent; nothing ties their lengths together or matches an entry
         * in one to an entry in the other.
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
             * Same six fields as SINBean, but its MOVE list holds MOVEBean where SINBean's holds
             * MOVEBeanX, so entries cannot move between the two lists without copying.
             */
            public static class DOUBean {
                /**
                 * Primitive boolean read through isRS; an unset value reads false.
                 */
                private boolean RS;
                private String RSD;
                private String SC;
                private String SP;
                private String ST;
                /**
                 * Stored and returned by reference; walking all moves takes a loop over DOU and an
                 * inner loop here that skips null lists.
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
                 * Declared inside DOUBean; as a static class it is created as new
                 * GetParamId12.ParamBean.ReportBean.DOUBean.MOVEBean() and needs no enclosing
                 * DOUBean.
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

            /**
             * Built and read the same way as DOUBean, but the two classes share no supertype, so
             * handling both means writing the code twice or copying fields.
             */
            public static class SINBean {
                private boolean RS;
                private String RSD;
                private String SC;
                private String SP;
                private String ST;
                private List<MOVEBeanX> MOVE;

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

                public List<MOVEBeanX> getMOVE() {
                    return MOVE;
                }

                public void setMOVE(List<MOVEBeanX> MOVE) {
                    this.MOVE = MOVE;
                }

                /**
                 * Three strings, null until set; a MOVE list of this type belongs only in SINBean,
                 * and passing a list of DOUBean.MOVEBean to setMOVE there does not compile.
                 */
                public static class MOVEBeanX {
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
        }

        /**
         * Holds only one list, DEV; each entry is this file's own DEVBean, not the DEVBeanX of the
         * other message classes.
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
             * There is no int field and no EN flag, unlike the DEVBeanX of GetParamId10 and
             * GetParamId11, so every unset value here reads null rather than 0 or false.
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

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public String getCTA() {
                    return CTA;
                }

                public void setCTA(String CTA) {
                    this.CTA = CTA;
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

                public String getOTA() {
                    return OTA;
                }

                public void setOTA(String OTA) {
                    this.OTA = OTA;
                }
            }
        }

        /**
         * Uses DOUBeanX and SINBeanX, which have fewer fields than Report's DOUBean and SINBean
         * and are separate types from them.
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
             * All four fields are strings and null until set; nothing links an entry here to an
             * entry of Report's DOU list.
             */
            public static class DOUBeanX {
                private String CP;
                private String N;
                private String RP;
                private String S;

                public String getCP() {
                    return CP;
                }

                public void setCP(String CP) {
                    this.CP = CP;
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

                public String getS() {
                    return S;
                }

                public void setS(String S) {
                    this.S = S;
                }
            }

            /**
             * Holds only N and S, both strings, so unset values read null; it shares N and S by
             * name with DOUBeanX but is a separate type.
             */
            public static class SINBeanX {
                private String N;
                private String S;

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
     * ErrorCode reads 0 and ErrorDescribe null until set, and the setters work alone, so one may
     * be present without the other.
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
