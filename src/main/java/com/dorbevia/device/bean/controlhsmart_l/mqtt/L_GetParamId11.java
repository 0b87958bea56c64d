/*
 * Holds one message with the top-level fields Param, Data, MsgType, Code and Result. The Param
 * tree has Config (AD pairs plus DEV entries of three strings), Status (DEV entries of four
 * strings), H_Set as a single object of four strings, Set (DEV entries with a flag and two ints)
 * and a Report list that nests MOVE entries. Each method just stores or returns its field, with no
 * derivation, checks or copies. Object fields stay null and primitives stay 0 or false until their
 * setters run, so each level of the tree needs a null check before it is walked.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetParamId11 {

    private ParamBean Param;
    private DataBean Data;
    private String MsgType;
    /**
     * Primitive int, so it reads as 0 when unset.
     */
    private int Code;
    /**
     * Null unless set; Code does not fill it in.
     */
    private ResultBean Result;

    public ParamBean getParam() {
        return Param;
    }

    public void setParam(ParamBean Param) {
        this.Param = Param;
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

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Three DEV lists here use three different element types, told apart only by the X and XX
     * suffixes.
     */
    public static class ParamBean {

        private ConfigBean Config;
        private StatusBean Status;
        /**
         * A single bean rather than a list, so it holds exactly one set of its four values.
         */
        private HSetBean H_Set;
        private SetBean Set;
        /**
         * A list of report entries; null until setReport runs.
         */
        private List<ReportBean> Report;

        public ConfigBean getConfig() {
            return Config;
        }

        public void setConfig(ConfigBean Config) {
            this.Config = Config;
        }

        public StatusBean getStatus() {
            return Status;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        public HSetBean getH_Set() {
            return H_Set;
        }

        public void setH_Set(HSetBean H_Set) {
            this.H_Set = H_Set;
        }

        public SetBean getSet() {
            return Set;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        /**
         * Returns the stored list itself, so changes through it affect this bean.
         */
        public List<ReportBean> getReport() {
            return Report;
        }

        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        /**
         * The AD and DEV lists are independent; no pairing between their entries is kept.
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

            /**
             * Two strings, kept unparsed.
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
             * Three string fields, all null until set.
             */
            public static class DEVBean {

                private String N;
                private String SN;
                private String DZ;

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

                public String getDZ() {
                    return DZ;
                }

                public void setDZ(String DZ) {
                    this.DZ = DZ;
                }
            }
        }

        /**
         * Its DEV list uses DEVBeanXX, a type distinct from the Config and Set entries.
         */
        public static class StatusBean {
            private List<DEVBeanXX> DEV;

            public List<DEVBeanXX> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBeanXX> DEV) {
                this.DEV = DEV;
            }

            /**
             * Four strings, all null until set.
             */
            public static class DEVBeanXX {

                private String N;
                private String S;
                private String M;
                private String C;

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

                public String getM() {
                    return M;
                }

                public void setM(String M) {
                    this.M = M;
                }

                public String getC() {
                    return C;
                }

                public void setC(String C) {
                    this.C = C;
                }
            }
        }

        /**
         * Four separate String fields; nothing here checks any relation or order between them.
         */
        public static class HSetBean {

            private String LL;
            private String HL;
            private String CO;
            private String CN;

            public String getLL() {
                return LL;
            }

            public void setLL(String LL) {
                this.LL = LL;
            }

            public String getHL() {
                return HL;
            }

            public void setHL(String HL) {
                this.HL = HL;
            }

            public String getCO() {
                return CO;
            }

            public void setCO(String CO) {
                this.CO = CO;
            }

            public String getCN() {
                return CN;
            }

            public void setCN(String CN) {
                this.CN = CN;
            }
        }

        /**
         * Holds DEVBeanX entries, the only DEV entries in this file with boolean and int fields.
         */
        public static class SetBean {
            private List<DEVBeanX> DEV;

            public List<DEVBeanX> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBeanX> DEV) {
                this.DEV = DEV;
            }

            /**
             * Nine fields: one boolean, two ints and six strings; absent primitives read as false
             * and 0.
             */
            public static class DEVBeanX {

                private String N;
                private boolean EN;
                private String OT;
                /**
                 * An int next to the String OT; this class does not tie them together.
                 */
                private int OTT;
                private String CT;
                private String HC;
                private String CC;
                /**
                 * The same int-beside-String pattern, here next to CT.
                 */
                private int CTT;
                private String LC;

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public boolean isEN() {
                    return EN;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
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

                public String getCT() {
                    return CT;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public String getHC() {
                    return HC;
                }

                public void setHC(String HC) {
                    this.HC = HC;
                }

                public String getCC() {
                    return CC;
                }

                public void setCC(String CC) {
                    this.CC = CC;
                }

                public int getCTT() {
                    return CTT;
                }

                public void setCTT(int CTT) {
                    this.CTT = CTT;
                }

                public String getLC() {
                    return LC;
                }

                public void setLC(String LC) {
                    this.LC = LC;
                }
            }
        }

        /**
         * A report entry: a boolean, four strings and a nested MOVE list.
         */
        public static class ReportBean {

            /**
             * Reads as false when unset.
             */
            private boolean RS;
            private String SC;
            private String SP;
            private String RSD;
            private String ST;
            /**
             * Returned as stored; null until setMOVE runs.
             */
            private List<MOVEBean> MOVE;

            public boolean isRS() {
                return RS;
            }

            public void setRS(boolean RS) {
                this.RS = RS;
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

            public String getRSD() {
                return RSD;
            }

            public void setRSD(String RSD) {
                this.RSD = RSD;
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
             * Three strings, all null until set.
             */
            public static class MOVEBean {

                private String P;
                private String C;
                private String T;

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
     * Two int identifiers that default to 0 when never set.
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
     * A description string plus an int code that defaults to 0, set independently of the top-level
     * Code.
     */
    public static class ResultBean {

        private String ErrorDescribe;
        private int ErrorCode;

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }

        public int getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }
    }
}
