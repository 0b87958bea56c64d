/*
 * Holds one message as a tree of mutable beans and can make a shallow copy of its top level
 * through clone. Param gathers seven sections: an Alarm list, a Config with AD items, H_Set with
 * COOL, HEAT and an ADJ grid, H_Status with three ints, a Report list, a Set of TIME entries with
 * PARAM items, and a Status with PARAM and SNSR lists. Most members only store and return values.
 * The exception is PARAMBeanX under Status, whose getName and getUnity derive a label and a unit
 * from its type code T and write them back into its fields.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

/**
 * Implements Cloneable so that Object.clone, called from clone below, copies the instance instead
 * of throwing CloneNotSupportedException.
 */
public class L_GetParamId2 implements Cloneable{
    /**
     * Returns a shallow copy: Code and the MsgType reference are copied, but Data, Result and
     * Param are the same objects as in the original, so changing a field inside getParam() of the
     * copy changes the original too. The result is typed Object, so callers cast it back to
     * L_GetParamId2.
     */
    @Override
    public Object clone() {
        L_GetParamId2 id2 = null;
        try {
            // Object.clone allocates a new instance of this object's runtime class and copies
            // every field as is, so the cast cannot fail.
            id2 = (L_GetParamId2) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached while the class implements Cloneable; if it were, the stack trace is
            // printed and null is returned, so callers would get null rather than an exception.
            e.printStackTrace();
        }
        return id2;
    }

    /**
     * Fields are declared after clone; that order has no effect, and clone copies all five.
     */
    private DataBean Data;
    private String MsgType;
    /**
     * Primitive int, copied by clone and 0 when never set.
     */
    private int Code;
    private ResultBean Result;
    private ParamBean Param;

    public ResultBean getResult() {
        return Result;
    }
    public void setResult(ResultBean result) {
        Result = result;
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
     * Seven independent sections: Alarm and Report are lists, while Config, H_Set, H_Status, Set
     * and Status are single objects, and any of them may be null.
     */
    public static class ParamBean {
        private List<AlarmBean> Alarm;
        private ConfigBean Config;
        /**
         * Field and accessors keep the underscore in H_Set, so the getter is getH_Set rather than
         * getHSet.
         */
        private HSetBean H_Set;
        private HStatusBean H_Status;
        private List<ReportBean> Report;
        private SetBean Set;
        private StatusBean Status;

        public List<AlarmBean> getAlarm() {
            return Alarm;
        }

        public void setAlarm(List<AlarmBean> Alarm) {
            this.Alarm = Alarm;
        }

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

        public HStatusBean getH_Status() {
            return H_Status;
        }

        public void setH_Status(HStatusBean H_Status) {
            this.H_Status = H_Status;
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
         * Alarm
         */
        public static class AlarmBean {

            /**
             * N, HV and LV are Strings kept as given, so no comparison of HV against LV happens
             * here; T is a primitive int defaulting to 0.
             */
            private String N;
            private int T;
            private String HV;
            private String LV;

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

            public String getHV() {
                return HV;
            }

            public void setHV(String HV) {
                this.HV = HV;
            }

            public String getLV() {
                return LV;
            }

            public void setLV(String LV) {
                this.LV = LV;
            }
        }

        /**
         * Holds a String N and a list of ADBean items, each with its own N and V.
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

            /**
             * One AD item, with N and V both Strings.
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
        }

        /**
         * COOL and HEAT are single Strings while ADJ is a list of String lists, read as
         * getADJ().get(i).get(j).
         */
        public static class HSetBean {

            private String COOL;
            private String HEAT;
            private List<List<String>> ADJ;

            public String getCOOL() {
                return COOL;
            }

            public void setCOOL(String COOL) {
                this.COOL = COOL;
            }

            public String getHEAT() {
                return HEAT;
            }

            public void setHEAT(String HEAT) {
                this.HEAT = HEAT;
            }

            public List<List<String>> getADJ() {
                return ADJ;
            }

            public void setADJ(List<List<String>> ADJ) {
                this.ADJ = ADJ;
            }
        }

        /**
         * Three primitive ints L, E and CN, each 0 until set; there are no text fields.
         */
        public static class HStatusBean {

            private int L;
            private int E;
            private int CN;

            public int getL() {
                return L;
            }

            public void setL(int L) {
                this.L = L;
            }

            public int getE() {
                return E;
            }

            public void setE(int E) {
                this.E = E;
            }

            public int getCN() {
                return CN;
            }

            public void setCN(int CN) {
                this.CN = CN;
            }
        }

        /**
         * One Report entry of eight Strings, HT, LT, DT, NT and T1 to T4, each stored as text
         * without conversion.
         */
        public static class ReportBean {

            private String HT;
            private String LT;
            private String DT;
            private String NT;
            private String T1;
            private String T2;
            private String T3;
            private String T4;

            public String getHT() {
                return HT;
            }

            public void setHT(String HT) {
                this.HT = HT;
            }

            public String getLT() {
                return LT;
            }

            public void setLT(String LT) {
                this.LT = LT;
            }

            public String getDT() {
                return DT;
            }

            public void setDT(String DT) {
                this.DT = DT;
            }

            public String getNT() {
                return NT;
            }

            public void setNT(String NT) {
                this.NT = NT;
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
         * Wraps only the TIME list; each TIMEBean carries its own PARAM list.
         */
        public static class SetBean {
            private List<TIMEBean> TIME;

            public List<TIMEBean> getTIME() {
                return TIME;
            }

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            public static class TIMEBean {

                /**
                 * Read through isEN and false when never set.
                 */
                private boolean EN;
                /**
                 * TY and TA are primitive ints defaulting to 0, while TM is kept as a String.
                 */
                private int TY;
                private int TA;
                private String TM;
                private List<PARAMBean> PARAM;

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

                public int getTA() {
                    return TA;
                }

                public void setTA(int TA) {
                    this.TA = TA;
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
                 * Pairs an int T with a String V; it has no derived name or unit, unlike
                 * PARAMBeanX under StatusBean.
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
         * T1 and T2 are ints here, whereas ReportBean keeps its T1 to T4 as Strings; PARAM and
         * SNSR are independent lists.
         */
        public static class StatusBean {

            private int T1;
            private int T2;
            private String V;
            private List<PARAMBeanX> PARAM;
            private List<SNSRBean> SNSR;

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

            public String getV() {
                return V;
            }

            public void setV(String V) {
                this.V = V;
            }

            public List<PARAMBeanX> getPARAM() {
                return PARAM;
            }

            public void setPARAM(List<PARAMBeanX> PARAM) {
                this.PARAM = PARAM;
            }

            public List<SNSRBean> getSNSR() {
                return SNSR;
            }

            public void setSNSR(List<SNSRBean> SNSR) {
                this.SNSR = SNSR;
            }

            /**
             * Item with an int T and a String V whose getName and getUnity compute their results
             * from T instead of only returning what was set.
             */
            public static class PARAMBeanX {

                private int T;
                private String V;
                /**
                 * name and unity start null; they are filled by setName and setUnity, or
                 * overwritten by the getters when T is 0 to 6.
                 */
                private String name;
                private String unity;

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

                /**
                 * Display name derived from the parameter type T.
                 */
                public String getName() {
                    // Each call re-derives name from T and writes it into the field. T values 0 to
                    // 6 each map to one fixed Chinese label, replacing anything set through
                    // setName. Example: T=5 stores and returns the label of case 5.
                    switch (T){
                        case 0:name="温度测量值";break;
                        case 1:name="降温温度计算值";break;
                        case 4:name="加温温度计算值";break;
                        case 2:name="降温状态";break;
                        case 3:name="降温需求";break;
                        case 5:name="加温状态";break;
                        case 6:name="加温需求";break;
                        // For any T outside 0 to 6, such as 7 or -1, name is left as it was, so
                        // the result is whatever setName stored, or null if it never ran.
                        default:break;
                    }
                    return name;
                }

                /**
                 * A value set here survives getName only while T is outside 0 to 6.
                 */
                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Unit derived from the parameter type T.
                 */
                public String getUnity() {
                    // Like getName, this writes the unit into the field before returning it.
                    // Example: T=1 yields "°C" and T=6 yields "%".
                    switch (T){
                        case 0:
                        case 1:
                        case 4:
                            unity="°C";break;
                        case 2:
                        case 5:
                            // Codes 2 and 5 give an empty String, not null.
                            unity="";break;
                        case 3:
                        case 6:
                            unity="%";break;
                        // Other codes leave unity unchanged, so setUnity's value or null is
                        // returned; changing T after a call takes effect on the next getUnity
                        // call.
                        default:break;
                    }
                    return unity;
                }

                public void setUnity(String unity) {
                    this.unity = unity;
                }
            }

            /**
             * Holds N and V as Strings and U as a primitive boolean, read with isU and false when
             * never set.
             */
            public static class SNSRBean {

                private String N;
                private String V;
                private boolean U;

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

                public boolean isU() {
                    return U;
                }

                public void setU(boolean U) {
                    this.U = U;
                }
            }
        }



    }
}
