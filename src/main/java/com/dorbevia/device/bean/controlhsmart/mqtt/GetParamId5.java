/*
 * Mutable data holder for one nested record. The top level keeps an int Code, a String MsgType and
 * three nested objects: DataBean, ParamBean and ResultBean. ParamBean in turn groups ConfigBean,
 * HSetBean, StatusBean, SetBean and a list of ReportBean. Every method in every class here is a
 * plain getter or setter, with no validation, conversion or cross-field logic, so whatever fills
 * an instance decides what the values mean. All nested classes are static, so any level can be
 * built or read on its own, for example new GetParamId5.ParamBean.SetBean.DEVBeanX().
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

/**
 * Top-level holder that creates none of its nested objects itself. On a fresh instance getData(),
 * getParam() and getResult() return null, so a chain such as getParam().getSet().getDEV() throws
 * NullPointerException unless each step was set first.
 */
public class GetParamId5 {
    /**
     * Primitive int, so it reads 0 until setCode is called. The class gives no meaning to any
     * particular value, and an unset Code cannot be told apart from an explicit 0.
     */
    private int Code;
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

    /**
     * Keeps the given reference itself, not a copy, so later changes made through that same
     * DataBean object are visible through getData(). Passing null clears the section.
     */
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
     * Two int fields that both read 0 until set. No range is checked, so negative or very large
     * values are stored exactly as given.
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
     * Pairs an int ErrorCode with a String ErrorDescribe, and nothing here keeps them consistent.
     * A non-zero code with a null description, or a description with code 0, is held unchanged, so
     * callers must check whichever field they rely on.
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
     * Groups five independent sections, and any of them may be null. One section being present
     * says nothing about the others, so a reader must null-check each section it uses.
     */
    public static class ParamBean {
        private ConfigBean Config;
        private HSetBean H_Set;
        private StatusBean Status;
        private SetBean Set;
        /**
         * Held by reference. getReport hands back this same list, so adding or removing elements
         * through it changes the bean.
         */
        private List<ReportBean> Report;


        public ConfigBean getConfig() {
            return Config;
        }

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

        /**
         * Stores the caller's list as is. null leaves Report unset, while an empty list stays an
         * empty list, and readers can tell the two apart.
         */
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
         * Seven String fields plus a list of DEVBean. No parsing happens here, so a value like
         * "12" stays the text "12", and any numeric or boolean conversion is left to the caller.
         */
        public static class ConfigBean {
            private String D;
            private String I;
            private String LE;
            private String LS;
            private String P;
            private String TL;
            private String WH;
            /**
             * Order is whatever the list holds, and duplicates are kept. getDEV returns this same
             * list, so index positions depend entirely on how it was filled.
             */
            private List<DEVBean> DEV;

            public String getD() {
                return D;
            }

            public String getI() {
                return I;
            }

            public String getLE() {
                return LE;
            }

            public String getLS() {
                return LS;
            }

            public String getP() {
                return P;
            }

            public String getTL() {
                return TL;
            }

            public String getWH() {
                return WH;
            }

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setD(String D) {
                this.D = D;
            }

            public void setI(String I) {
                this.I = I;
            }

            public void setLE(String LE) {
                this.LE = LE;
            }

            public void setLS(String LS) {
                this.LS = LS;
            }

            public void setP(String P) {
                this.P = P;
            }

            public void setTL(String TL) {
                this.TL = TL;
            }

            public void setWH(String WH) {
                this.WH = WH;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * Five String fields, all null until set. The class has no constructor arguments or
             * defaults, so a partly filled entry is normal and readers should expect null on any
             * getter.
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
         * The only data is a list of lists of strings, indexed twice. For DEV = [["a","b"],["c"]],
         * getDEV().get(1).get(0) is "c" and getDEV().get(0).size() is 2. Inner lists may differ in
         * length or be null, and nothing here enforces a shape.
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
         * BACK and DEV share the element type DEVBeanX, so the same per-entry fields apply to
         * both. They are separate lists, and setting one never touches the other.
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
             * Mixes String, int and boolean fields. CTT, OTT and TYPE read 0 and EN reads false
             * until set, while the String fields read null, so only the String fields can show
             * that a value was never provided.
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
                private int TYPE;

                public String getCT() {
                    return CT;
                }

                public int getCTT() {
                    return CTT;
                }

                public String getCV() {
                    return CV;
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

                public int getTYPE() {
                    return TYPE;
                }

                /**
                 * A primitive boolean is exposed with an "is" prefix, so no getEN method exists.
                 * Code that builds accessor names with "get" will not find it.
                 */
                public boolean isEN() {
                    return EN;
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

                public void setTYPE(int TYPE) {
                    this.TYPE = TYPE;
                }
            }
        }

        /**
         * Four String fields, two ints and a list. T1 and T2 default to 0, and no ordering or
         * relation between them is checked, so T1 > T2 is stored as given.
         */
        public static class StatusBean {
            private String CN;
            private String CS;
            private String CT;
            private String MT;
            private int T1;
            private int T2;
            private List<DEVBeanXX> DEV;

            public String getCN() {
                return CN;
            }

            public String getCS() {
                return CS;
            }

            public String getCT() {
                return CT;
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

            public void setCN(String CN) {
                this.CN = CN;
            }

            public void setCS(String CS) {
                this.CS = CS;
            }

            public void setCT(String CT) {
                this.CT = CT;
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
             * Two String fields with no defaults. Each entry in StatusBean's DEV list is one of
             * these, and either field may be null.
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
         * Boolean RS defaults to false and is read through isRS. The String fields and the MOVE
         * list stay null until set, so an unset RS cannot be told apart from false.
         */
        public static class ReportBean {
            private boolean RS;
            private String RSD;
            private String SC;
            private String SP;
            private String ST;
            private List<MOVEBean> MOVE;

            public List<MOVEBean> getMOVE() {
                return MOVE;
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

            public boolean isRS() {
                return RS;
            }

            public void setMOVE(List<MOVEBean> MOVE) {
                this.MOVE = MOVE;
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
             * Three String fields, all null until set. Entries live in ReportBean's MOVE list in
             * whatever order that list was filled.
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
