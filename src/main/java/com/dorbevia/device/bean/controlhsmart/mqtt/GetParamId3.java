/*
 * Holds one message: an int Code, a MsgType string and three nested parts, Param, Result and Data,
 * each a mutable bean built from static nested classes. Param groups Status, Set, Config and
 * H_Status with lists of Report and Alarm entries, and several of these nest further beans or
 * lists. No method validates or converts anything. Each setter stores its argument as given and
 * each getter returns the stored field, so nested beans and lists are shared by reference with
 * whoever set or reads them. Unset fields keep Java defaults: 0 for int, false for boolean, and
 * null for Strings, lists and nested beans.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

/**
 * A new instance has Code 0 and Param, Result and Data all null, so a reader must null-check each
 * part before calling its getters.
 */
public class GetParamId3 {

    /**
     * Kept as a primitive int, so a message whose Code was never set reads 0, the same as one set
     * to 0 on purpose.
     */
    private int Code;
    private String MsgType;
    private ParamBean Param;
    private ResultBean Result;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    /**
     * Returns the stored ParamBean itself, not a copy, so changes made through it show up in this
     * message.
     */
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so it can be built as new GetParamId3.ParamBean() without an outer
     * instance; it becomes part of a message only through setParam.
     */
    public static class ParamBean {

        private StatusBean Status;
        private SetBean Set;
        private ConfigBean Config;
        private HStatusBean H_Status;
        /**
         * Report and Alarm are null until set, not empty lists, so looping over them before a set
         * throws NullPointerException.
         */
        private List<ReportBean> Report;
        private List<AlarmBean> Alarm;

        public StatusBean getStatus() {
            return Status;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        public SetBean getSet() {
            return Set;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public ConfigBean getConfig() {
            return Config;
        }

        public void setConfig(ConfigBean Config) {
            this.Config = Config;
        }

        /**
         * Accessor names keep the underscore of the field H_Status.
         */
        public HStatusBean getH_Status() {
            return H_Status;
        }

        public void setH_Status(HStatusBean H_Status) {
            this.H_Status = H_Status;
        }

        public List<ReportBean> getReport() {
            return Report;
        }

        /**
         * Stores the caller's list reference directly: later adds or removes on that list change
         * this bean too, and changes made through getReport reach the caller's list.
         */
        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        public List<AlarmBean> getAlarm() {
            return Alarm;
        }

        public void setAlarm(List<AlarmBean> Alarm) {
            this.Alarm = Alarm;
        }

        /**
         * Types are mixed here: RH, CH and HS stay as text with whatever formatting they were
         * given, while T1 and T2 are ints that read 0 when unset.
         */
        public static class StatusBean {

            private String RH;
            private int T1;
            private int T2;
            private String CH;
            private String HS;
            /**
             * Nothing here keys or deduplicates SNSR entries by N, so two entries with the same N
             * both stay in the list, in the order given.
             */
            private List<SNSRBean> SNSR;

            public String getRH() {
                return RH;
            }

            public void setRH(String RH) {
                this.RH = RH;
            }

            public int getT1() {
                return T1;
            }

            public void setT1(int T1) {
                this.T1 = T1;
            }

            public int getT2() {
                return T2;
            }

            public void setT2(int T2) {
                this.T2 = T2;
            }

            public String getCH() {
                return CH;
            }

            public void setCH(String CH) {
                this.CH = CH;
            }

            public String getHS() {
                return HS;
            }

            public void setHS(String HS) {
                this.HS = HS;
            }

            public List<SNSRBean> getSNSR() {
                return SNSR;
            }

            public void setSNSR(List<SNSRBean> SNSR) {
                this.SNSR = SNSR;
            }

            public static class SNSRBean {

                private String N;
                /**
                 * Primitive boolean, read through isU rather than getU, and false when never set.
                 */
                private boolean U;
                private String V;

                public String getN() {
                    return N;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public boolean isU() {
                    return U;
                }

                public void setU(boolean U) {
                    this.U = U;
                }

                public String getV() {
                    return V;
                }

                public void setV(String V) {
                    this.V = V;
                }
            }
        }

        /**
         * ST, DELAY and DT are ints defaulting to 0; BAN and ADJ are single nested beans and TIME
         * is a list, all null until set.
         */
        public static class SetBean {

            private int ST;
            private int DELAY;
            private int DT;
            private BANBean BAN;
            private ADJBean ADJ;
            private List<TIMEBean> TIME;

            public int getST() {
                return ST;
            }

            public void setST(int ST) {
                this.ST = ST;
            }

            public int getDELAY() {
                return DELAY;
            }

            public void setDELAY(int DELAY) {
                this.DELAY = DELAY;
            }

            public int getDT() {
                return DT;
            }

            public void setDT(int DT) {
                this.DT = DT;
            }

            /**
             * Returns the stored BANBean or null, so a chained call such as getBAN().getT1() needs
             * a null check first.
             */
            public BANBean getBAN() {
                return BAN;
            }

            public void setBAN(BANBean BAN) {
                this.BAN = BAN;
            }

            public ADJBean getADJ() {
                return ADJ;
            }

            public void setADJ(ADJBean ADJ) {
                this.ADJ = ADJ;
            }

            public List<TIMEBean> getTIME() {
                return TIME;
            }

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            /**
             * Fields come in two parallel groups, T1/C1/V1/O1 and T2/C2/V2/O2, plus a single XOR.
             * Nothing here ties XOR or either group to the others, so any relation between them
             * must be kept by whoever sets them.
             */
            public static class BANBean {

                private int T1;
                private int C1;
                private String V1;
                private int O1;
                private int T2;
                private int C2;
                private String V2;
                private int O2;
                private int XOR;

                public int getT1() {
                    return T1;
                }

                public void setT1(int T1) {
                    this.T1 = T1;
                }

                public int getC1() {
                    return C1;
                }

                public void setC1(int C1) {
                    this.C1 = C1;
                }

                public String getV1() {
                    return V1;
                }

                public void setV1(String V1) {
                    this.V1 = V1;
                }

                public int getO1() {
                    return O1;
                }

                public void setO1(int O1) {
                    this.O1 = O1;
                }

                public int getT2() {
                    return T2;
                }

                public void setT2(int T2) {
                    this.T2 = T2;
                }

                public int getC2() {
                    return C2;
                }

                public void setC2(int C2) {
                    this.C2 = C2;
                }

                public String getV2() {
                    return V2;
                }

                public void setV2(String V2) {
                    this.V2 = V2;
                }

                public int getO2() {
                    return O2;
                }

                public void setO2(int O2) {
                    this.O2 = O2;
                }

                public int getXOR() {
                    return XOR;
                }

                public void setXOR(int XOR) {
                    this.XOR = XOR;
                }
            }

            /**
             * Repeats BANBean's V1/O1 and V2/O2 pairs with the same types, String for V and int
             * for O. It is a separate class, so no value is shared or copied between the two.
             */
            public static class ADJBean {

                private String V1;
                private int O1;
                private String V2;
                private int O2;

                public String getV1() {
                    return V1;
                }

                public void setV1(String V1) {
                    this.V1 = V1;
                }

                public int getO1() {
                    return O1;
                }

                public void setO1(int O1) {
                    this.O1 = O1;
                }

                public String getV2() {
                    return V2;
                }

                public void setV2(String V2) {
                    this.V2 = V2;
                }

                public int getO2() {
                    return O2;
                }

                public void setO2(int O2) {
                    this.O2 = O2;
                }
            }

            /**
             * EN is a primitive boolean read through isEN, and TM stays a String whose form is not
             * parsed or checked here.
             */
            public static class TIMEBean {

                private int TA;
                private boolean EN;
                private int TY;
                private String TM;
                /**
                 * Reached as getParam().getSet().getTIME().get(i).getPARAM(); its PARAMBean type
                 * is unrelated to the top-level ParamBean despite the similar name.
                 */
                private List<PARAMBean> PARAM;

                public int getTA() {
                    return TA;
                }

                public void setTA(int TA) {
                    this.TA = TA;
                }

                public boolean isEN() {
                    return EN;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public int getTY() {
                    return TY;
                }

                public void setTY(int TY) {
                    this.TY = TY;
                }

                public String getTM() {
                    return TM;
                }

                public void setTM(String TM) {
                    this.TM = TM;
                }

                public List<PARAMBean> getPARAM() {
                    return PARAM;
                }

                public void setPARAM(List<PARAMBean> PARAM) {
                    this.PARAM = PARAM;
                }

                /**
                 * Each entry pairs an int T with a String V; T defaults to 0 and V to null.
                 */
                public static class PARAMBean {

                    private int T;
                    private String V;

                    public int getT() {
                        return T;
                    }

                    public void setT(int T) {
                        this.T = T;
                    }

                    public String getV() {
                        return V;
                    }

                    public void setV(String V) {
                        this.V = V;
                    }
                }
            }
        }

        /**
         * Config has its own N beside a list of ADBean entries that each carry their own N and V;
         * the outer N and the inner N are separate fields.
         */
        public static class ConfigBean {

            private String N;
            private List<ADBean> AD;

            public String getN() {
                return N;
            }

            public void setN(String N) {
                this.N = N;
            }

            public List<ADBean> getAD() {
                return AD;
            }

            public void setAD(List<ADBean> AD) {
                this.AD = AD;
            }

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
        }

        /**
         * All four values are Strings, unlike the int T1 and T2 in StatusBean.
         */
        public static class HStatusBean {

            private String AH;
            private String DEW;
            private String VPD;
            private String HM;

            public String getAH() {
                return AH;
            }

            public void setAH(String AH) {
                this.AH = AH;
            }

            public String getDEW() {
                return DEW;
            }

            public void setDEW(String DEW) {
                this.DEW = DEW;
            }

            public String getVPD() {
                return VPD;
            }

            public void setVPD(String VPD) {
                this.VPD = VPD;
            }

            public String getHM() {
                return HM;
            }

            public void setHM(String HM) {
                this.HM = HM;
            }
        }

        /**
         * T1 and T2 here are Strings while StatusBean's T1 and T2 are ints, so code moving values
         * between them must convert. HT is the only int field.
         */
        public static class ReportBean {

            private int HT;
            private String T1;
            private String T2;
            private String NH;
            private String DH;
            private String HH;
            private String LH;
            private String T3;
            private String T4;

            public int getHT() {
                return HT;
            }

            public void setHT(int HT) {
                this.HT = HT;
            }

            public String getT1() {
                return T1;
            }

            public void setT1(String T1) {
                this.T1 = T1;
            }

            public String getT2() {
                return T2;
            }

            public void setT2(String T2) {
                this.T2 = T2;
            }

            public String getNH() {
                return NH;
            }

            public void setNH(String NH) {
                this.NH = NH;
            }

            public String getDH() {
                return DH;
            }

            public void setDH(String DH) {
                this.DH = DH;
            }

            public String getHH() {
                return HH;
            }

            public void setHH(String HH) {
                this.HH = HH;
            }

            public String getLH() {
                return LH;
            }

            public void setLH(String LH) {
                this.LH = LH;
            }

            public String getT3() {
                return T3;
            }

            public void setT3(String T3) {
                this.T3 = T3;
            }

            public String getT4() {
                return T4;
            }

            public void setT4(String T4) {
                this.T4 = T4;
            }
        }

        /**
         * N, LV and HV are Strings and T is an int that reads 0 when unset; nothing here compares
         * LV with HV or checks their order.
         */
        public static class AlarmBean {

            private String N;
            private int T;
            private String LV;
            private String HV;

            public String getN() {
                return N;
            }

            public void setN(String N) {
                this.N = N;
            }

            public int getT() {
                return T;
            }

            public void setT(int T) {
                this.T = T;
            }

            public String getLV() {
                return LV;
            }

            public void setLV(String LV) {
                this.LV = LV;
            }

            public String getHV() {
                return HV;
            }

            public void setHV(String HV) {
                this.HV = HV;
            }
        }
    }
    /**
     * ErrorCode reads 0 when unset, so a 0 cannot show whether a result was filled in; only
     * getResult returning null shows that no ResultBean was set.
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

    /**
     * Id and Zone are ints defaulting to 0. The class has the same shape as GetParamId4.DataBean
     * but is a distinct type, so one cannot be assigned to the other.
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
}
