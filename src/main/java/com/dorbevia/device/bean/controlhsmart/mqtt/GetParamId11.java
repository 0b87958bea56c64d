/*
 * Holds one message with the same top-level fields as GetParamId10 (Code, MsgType, Data, Param and
 * Result), but with its own nested classes and different leaf fields. Config adds a plain string
 * list LT, H_Set is a single object of four strings rather than rows, and the Set and Status
 * leaves carry other field sets. Every class is a plain holder with no constructor or logic, so
 * fields start as null, 0 or false, and each getter returns the stored reference unchanged.
 * Readers walk Param's sections top-down and must null-check each level, since nothing fills a
 * section by default.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

/**
 * Every nested class is declared inside this one, so GetParamId10.ParamBean and this ParamBean are
 * different types, and one cannot be passed to the other's setter even where the fields match.
 */
public class GetParamId11 {

    /**
     * Primitive, so an unset code reads 0; Result's ErrorCode is also an int, but the two are
     * separate fields that nothing here relates.
     */
    private int Code;
    private DataBean Data;
    /**
     * Free text with no check; nothing in this class selects or validates a layout from its value.
     */
    private String MsgType;
    private ParamBean Param;
    private ResultBean Result;

    /**
     * Accessor names follow the JavaBeans form, so the property is code with a lower-case c
     * although the field is Code; change field and accessor names together.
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
     * Same two int fields as the DataBean in the other message classes, but a separate type; both
     * values read 0 until set.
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
     * Five sections set independently; the same names as in GetParamId10 hide different nested
     * types, so code reading H_Set or Config in one class must be rewritten for the other.
     */
    public static class ParamBean {
        private ConfigBean Config;
        private HSetBean H_Set;
        private List<ReportBean> Report;
        private SetBean Set;
        private StatusBean Status;

        public ConfigBean getConfig() {
            return Config;
        }

        public void setConfig(ConfigBean Config) {
            this.Config = Config;
        }

        public HSetBean getH_Set() {
            return H_Set;
        }

        public void setH_Set(HSetBean H_Set) {
            this.H_Set = H_Set;
        }

        /**
         * Returns the list object held by the field, so changes made through it change this bean;
         * it is null until setReport runs.
         */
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
         * Adds LT to the AD and DEV lists; the three are set independently, and nothing ties their
         * lengths or contents together.
         */
        public static class ConfigBean {
            private List<ADBean> AD;
            private List<DEVBean> DEV;
            /**
             * Plain strings with no leaf bean, so entries carry no field names and are told apart
             * only by position or content.
             */
            private List<String> LT;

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

            public List<String> getLT() {
                return LT;
            }

            public void setLT(List<String> LT) {
                this.LT = LT;
            }

            /**
             * Keeps only N and V; the ADBean in GetParamId10 also has U, so a U value has no place
             * here.
             */
            public static class ADBean {
                private String N;
                private String V;

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public String getV() {
                    return V;
                }

                public void setV(String V) {
                    this.V = V;
                }
            }

            /**
             * All four fields are strings with no format check; by name it shares only N and SN
             * with GetParamId10's DEVBean.
             */
            public static class DEVBean {
                private String DZ;
                private String LSN;
                private String N;
                private String SN;

                public String getDZ() {
                    return DZ;
                }

                public void setDZ(String DZ) {
                    this.DZ = DZ;
                }

                public String getLSN() {
                    return LSN;
                }

                public void setLSN(String LSN) {
                    this.LSN = LSN;
                }

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public String getSN() {
                    return SN;
                }

                public void setSN(String SN) {
                    this.SN = SN;
                }
            }
        }

        /**
         * A single object of four string fields, where GetParamId10 keeps H_Set as a list of
         * string rows; moving data between the two needs explicit conversion.
         */
        public static class HSetBean {
            private String CN;
            private String CO;
            private String HL;
            private String LL;

            public String getCN() {
                return CN;
            }

            public void setCN(String CN) {
                this.CN = CN;
            }

            public String getCO() {
                return CO;
            }

            public void setCO(String CO) {
                this.CO = CO;
            }

            public String getHL() {
                return HL;
            }

            public void setHL(String HL) {
                this.HL = HL;
            }

            public String getLL() {
                return LL;
            }

            public void setLL(String LL) {
                this.LL = LL;
            }
        }

        public static class ReportBean {
            /**
             * Primitive boolean read through isRS, so an unset flag reads false and cannot be told
             * apart from an explicit false.
             */
            private boolean RS;
            private String RSD;
            private String SC;
            private String SP;
            private String ST;
            /**
             * Each report entry carries its own MOVE list, so reading every move takes a loop over
             * Report and an inner loop here, skipping entries whose list is null.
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
             * Field for field the same as GetParamId10's MOVEBean, yet a distinct type, so lists
             * of them are not interchangeable between the classes.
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
             * Compared with GetParamId10's DEVBeanX, it has CC, HC and LC instead of ACC, CL and
             * OL; CTT and OTT stay ints that read 0 when unset, while CT and OT stay strings.
             */
            public static class DEVBeanX {
                private String CC;
                private String CT;
                private int CTT;
                /**
                 * Read through isEN, the JavaBeans boolean form; an unset value reads false, the
                 * same as an explicit false.
                 */
                private boolean EN;
                private String HC;
                private String LC;
                private String N;
                private String OT;
                private int OTT;

                public String getCC() {
                    return CC;
                }

                public void setCC(String CC) {
                    this.CC = CC;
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

                public String getHC() {
                    return HC;
                }

                public void setHC(String HC) {
                    this.HC = HC;
                }

                public String getLC() {
                    return LC;
                }

                public void setLC(String LC) {
                    this.LC = LC;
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
             * Six string fields; most of its setters name their parameter with the lower-case
             * letter, which is why those assign without this.
             */
            public static class DEVBeanXX {
                private String C;
                private String L;
                private String LU;
                private String M;
                private String N;
                private String S;

                public String getC() {
                    return C;
                }

                /**
                 * Java is case-sensitive, so parameter c and field C are distinct and the bare C
                 * on the left names the field; renaming the parameter to C would make this line
                 * assign the parameter to itself and leave the field unchanged.
                 */
                public void setC(String c) {
                    C = c;
                }

                public String getL() {
                    return L;
                }

                public void setL(String l) {
                    L = l;
                }

                public String getLU() {
                    return LU;
                }

                /**
                 * Parameter and field share the name LU, so this. is what makes the assignment
                 * reach the field.
                 */
                public void setLU(String LU) {
                    this.LU = LU;
                }

                public String getM() {
                    return M;
                }

                public void setM(String m) {
                    M = m;
                }

                public String getN() {
                    return N;
                }

                public void setN(String n) {
                    N = n;
                }

                public String getS() {
                    return S;
                }

                public void setS(String s) {
                    S = s;
                }
            }
        }
    }

    /**
     * ErrorCode reads 0 and ErrorDescribe null until set, and each setter works alone, so a result
     * may carry one without the other.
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
