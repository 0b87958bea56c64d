/*
 * Holds a record with the same outer fields as A_GetParamId22: a status code, a message type,
 * Id/Zone data, a result with error code and text, and a parameter block. Here the parameter block
 * carries alarm entries, a config with name/value string pairs, report rows, a Set block with one
 * BANBean and a list of TIMEBean entries, and a status block with sensor entries. Every class is
 * passive: setters store references, getters return them, and nothing is checked or computed. The
 * only rules that apply are Java defaults (0, false, null) and the declared types.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

public class A_GetParamId3 {

    /**
     * Zero until set. Nothing here links Code to Result.ErrorCode, so callers read each one
     * separately.
     */
    private int Code;
    private DataBean Data;
    private String MsgType;
    /**
     * Null until set, so getParam().getConfig() throws NullPointerException when no ParamBean was
     * stored.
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
     * Has the same fields as A_GetParamId22.DataBean but is a separate nested type, so instances
     * cannot be passed between the two without copying Id and Zone across by hand.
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
     * Any of the five parts may stay null, and none of them depends on another being set first.
     */
    public static class ParamBean {
        /**
         * List fields are kept by reference. The list given to setAlarm is the same object
         * getAlarm returns, so edits to it change this bean.
         */
        private List<AlarmBean> Alarm;
        private ConfigBean Config;
        private List<ReportBean> Report;
        private SetBean Set;
        private StatusBean Status;

        /**
         * Returns the stored list or null. It never creates an empty list on demand.
         */
        public List<AlarmBean> getAlarm() {
            return Alarm;
        }

        public ConfigBean getConfig() {
            return Config;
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

        public void setAlarm(List<AlarmBean> Alarm) {
            this.Alarm = Alarm;
        }

        public void setConfig(ConfigBean Config) {
            this.Config = Config;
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
         * N is the block's own string, while AD holds any number of N/V string pairs. Duplicates
         * are not filtered and the order is kept as stored.
         */
        public static class ConfigBean {

            private List<ADBean> AD;
            private String N;

            public List<ADBean> getAD() {
                return AD;
            }

            public String getN() {
                return N;
            }

            public void setAD(List<ADBean> AD) {
                this.AD = AD;
            }

            public void setN(String N) {
                this.N = N;
            }

            public static class ADBean {

                /**
                 * Both parts are Strings, so a numeric V is never parsed or range-checked here.
                 */
                private String N;
                private String V;

                public String getN() {
                    return N;
                }

                public String getV() {
                    return V;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setV(String V) {
                    this.V = V;
                }
            }
        }

        public static class StatusBean {

            /**
             * CH, HS and RH are Strings but T1 and T2 are ints, so numeric-looking text in the
             * first three is never parsed by this class.
             */
            private String CH;
            private String HS;
            private String RH;
            /**
             * Defaults to 0 when unset, which cannot be told apart from a stored 0.
             */
            private int T1;
            private int T2;
            /**
             * Null until set. An empty list and a missing one are distinct states for callers.
             */
            private List<SNSRBean> SNSR;

            public String getCH() {
                return CH;
            }

            public String getHS() {
                return HS;
            }

            public String getRH() {
                return RH;
            }

            public int getT1() {
                return T1;
            }

            public int getT2() {
                return T2;
            }

            public List<SNSRBean> getSNSR() {
                return SNSR;
            }

            public void setCH(String CH) {
                this.CH = CH;
            }

            public void setHS(String HS) {
                this.HS = HS;
            }

            public void setRH(String RH) {
                this.RH = RH;
            }

            public void setT1(int T1) {
                this.T1 = T1;
            }

            public void setT2(int T2) {
                this.T2 = T2;
            }

            public void setSNSR(List<SNSRBean> SNSR) {
                this.SNSR = SNSR;
            }

            /**
             * U is a boolean that defaults to false and is read through isU. N and V stay null
             * until set.
             */
            public static class SNSRBean {

                private String N;
                private boolean U;
                private String V;

                public String getN() {
                    return N;
                }

                public boolean isU() {
                    return U;
                }

                public String getV() {
                    return V;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setU(boolean U) {
                    this.U = U;
                }

                public void setV(String V) {
                    this.V = V;
                }
            }
        }

        /**
         * Only HT is an int. T1 to T4 are Strings here, while StatusBean declares T1 and T2 as
         * ints, so the same names carry different types across these classes and values need
         * conversion to move between them.
         */
        public static class ReportBean {

            private String DH;
            private String HH;
            private int HT;
            private String LH;
            private String NH;
            private String T1;
            private String T2;
            private String T3;
            private String T4;

            public String getDH() {
                return DH;
            }

            public String getHH() {
                return HH;
            }

            public int getHT() {
                return HT;
            }

            public String getLH() {
                return LH;
            }

            public String getNH() {
                return NH;
            }

            public String getT1() {
                return T1;
            }

            public String getT2() {
                return T2;
            }

            public String getT3() {
                return T3;
            }

            public String getT4() {
                return T4;
            }

            public void setDH(String DH) {
                this.DH = DH;
            }

            public void setHH(String HH) {
                this.HH = HH;
            }

            public void setHT(int HT) {
                this.HT = HT;
            }

            public void setLH(String LH) {
                this.LH = LH;
            }

            public void setNH(String NH) {
                this.NH = NH;
            }

            public void setT1(String T1) {
                this.T1 = T1;
            }

            public void setT2(String T2) {
                this.T2 = T2;
            }

            public void setT3(String T3) {
                this.T3 = T3;
            }

            public void setT4(String T4) {
                this.T4 = T4;
            }
        }

        /**
         * DT and ST are ints that default to 0. TYPE is a flat list of strings and TIME is a list
         * of structured entries, and nothing checks that their sizes match.
         */
        public static class SetBean {

            private BANBean BAN;
            private int DT;
            private int ST;
            private List<TIMEBean> TIME;
            private List<String> TYPE;

            public BANBean getBAN() {
                return BAN;
            }

            public int getDT() {
                return DT;
            }

            public int getST() {
                return ST;
            }

            public List<TIMEBean> getTIME() {
                return TIME;
            }

            public List<String> getTYPE() {
                return TYPE;
            }

            public void setBAN(BANBean BAN) {
                this.BAN = BAN;
            }

            public void setDT(int DT) {
                this.DT = DT;
            }

            public void setST(int ST) {
                this.ST = ST;
            }

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            public void setTYPE(List<String> TYPE) {
                this.TYPE = TYPE;
            }

            /**
             * Holds nine independent fields: C1, C2 and XOR are ints and the other six are
             * Strings. No method computes XOR from the others, so it holds whatever value was last
             * set, or 0.
             */
            public static class BANBean {

                private int C1;
                private int C2;
                private String O1;
                private String O2;
                private String T1;
                private String T2;
                /**
                 * V1 and V2 are Strings like T1 and T2, so any number they hold stays text.
                 */
                private String V1;
                private String V2;
                private int XOR;

                public int getC1() {
                    return C1;
                }

                public int getC2() {
                    return C2;
                }

                public String getO1() {
                    return O1;
                }

                public String getO2() {
                    return O2;
                }

                public String getT1() {
                    return T1;
                }

                public String getT2() {
                    return T2;
                }

                public String getV1() {
                    return V1;
                }

                public String getV2() {
                    return V2;
                }

                public int getXOR() {
                    return XOR;
                }

                public void setC1(int C1) {
                    this.C1 = C1;
                }

                public void setC2(int C2) {
                    this.C2 = C2;
                }

                public void setO1(String O1) {
                    this.O1 = O1;
                }

                public void setO2(String O2) {
                    this.O2 = O2;
                }

                public void setT1(String T1) {
                    this.T1 = T1;
                }

                public void setT2(String T2) {
                    this.T2 = T2;
                }

                public void setV1(String V1) {
                    this.V1 = V1;
                }

                public void setV2(String V2) {
                    this.V2 = V2;
                }

                public void setXOR(int XOR) {
                    this.XOR = XOR;
                }
            }

            /**
             * EN defaults to false and is read through isEN. TM is free text with no format check.
             */
            public static class TIMEBean {

                private boolean EN;
                private String TM;
                /**
                 * Each entry carries its own PARAM list, which may be null, empty or of any
                 * length.
                 */
                private List<PARAMBean> PARAM;

                public boolean isEN() {
                    return EN;
                }

                public String getTM() {
                    return TM;
                }

                public List<PARAMBean> getPARAM() {
                    return PARAM;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public void setTM(String TM) {
                    this.TM = TM;
                }

                public void setPARAM(List<PARAMBean> PARAM) {
                    this.PARAM = PARAM;
                }

                /**
                 * Each PARAM entry pairs an int T with a String V. The TIMEBean in A_GetParamId4
                 * keeps PARAM as plain strings instead, so the two types are not interchangeable.
                 */
                public static class PARAMBean {

                    private int T;
                    private String V;

                    public int getT() {
                        return T;
                    }

                    public String getV() {
                        return V;
                    }

                    public void setT(int T) {
                        this.T = T;
                    }

                    public void setV(String V) {
                        this.V = V;
                    }
                }
            }
        }

        /**
         * HV and LV are both Strings, so no order between them is enforced here. T is an int that
         * defaults to 0.
         */
        public static class AlarmBean {

            private String HV;
            private String LV;
            private String N;
            private int T;

            public String getHV() {
                return HV;
            }

            public String getLV() {
                return LV;
            }

            public String getN() {
                return N;
            }

            public int getT() {
                return T;
            }

            public void setHV(String HV) {
                this.HV = HV;
            }

            public void setLV(String LV) {
                this.LV = LV;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setT(int T) {
                this.T = T;
            }
        }
    }

    /**
     * Repeats the error holder of the sibling beans as a type of its own. ErrorDescribe is null
     * until set.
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
