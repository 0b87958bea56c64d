/*
 * Plain data holder for a nested message. The top level carries an int Code, a MsgType string, a
 * DataBean with Id and Zone, a ParamBean and a ResultBean with an error code and description.
 * ParamBean groups lists and single objects of further nested holders, down to
 * StatusBean.PARAMBeanX. That is the only type whose getters compute anything: getName and
 * getUnity map its int T to a fixed label and unit and write the result back into their fields.
 * Every other member only stores or returns a reference, with no copying, validation or null
 * checks, so unset objects and lists stay null and unset ints and booleans read as 0 and false.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

/**
 * Implementing Cloneable is what lets the Object.clone call inside clone succeed instead of
 * throwing CloneNotSupportedException.
 */
public class A_GetParamId2 implements Cloneable {

    /**
     * Field names keep their capitalised spelling. Any code that maps data onto these fields by
     * name depends on that exact spelling, so renaming them is not a local change.
     */
    private int Code;
    private DataBean Data;
    private String MsgType;
    private ParamBean Param;
    private ResultBean Result;

    @Override
    public Object clone() {
        // Starts as null so that a value exists on the catch path. Because the class implements
        // Cloneable, Object.clone does not throw here, so that null is not what callers receive.
        A_GetParamId2 args = null;
        try {
            // Object.clone copies the five field values as they are. The copy and the original
            // therefore share the same DataBean, ParamBean, ResultBean and MsgType instances, and
            // a change to a nested bean through one is seen through the other.
            args = (A_GetParamId2) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return args;
    }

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
     * Both members are ints, so they read 0 when never set. A zero from getId or getZone does not
     * by itself show that the value was present.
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
     * Mixes list members with single-object members. Each of the seven can be null independently
     * of the others, so a caller has to check each one before walking into it.
     */
    public static class ParamBean {
        private List<AlarmBean> Alarm;
        private ConfigBean Config;
        private HSetBean H_Set;
        private HStatusBean H_Status;
        private List<ReportBean> Report;
        private SetBean Set;
        private StatusBean Status;

        public List<AlarmBean> getAlarm() {
            return Alarm;
        }

        public ConfigBean getConfig() {
            return Config;
        }

        public HSetBean getH_Set() {
            return H_Set;
        }

        public HStatusBean getH_Status() {
            return H_Status;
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

        public void setH_Set(HSetBean H_Set) {
            this.H_Set = H_Set;
        }

        public void setH_Status(HStatusBean H_Status) {
            this.H_Status = H_Status;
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
         * HV and LV are held as strings while T is an int. Turning HV or LV into numbers is left
         * to whoever reads them.
         */
        public static class AlarmBean {
            private String N;
            private String HV;
            private String LV;
            private int T;

            public String getN() {
                return N;
            }

            public String getHV() {
                return HV;
            }

            public String getLV() {
                return LV;
            }

            public int getT() {
                return T;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setHV(String HV) {
                this.HV = HV;
            }

            public void setLV(String LV) {
                this.LV = LV;
            }

            public void setT(int T) {
                this.T = T;
            }
        }

        /**
         * Pairs a string N with a list of ADBean entries, each itself an N/V string pair. Nothing
         * here stops two entries from sharing the same N, and the list keeps whatever order it was
         * given.
         */
        public static class ConfigBean {
            private String N;
            private List<ADBean> AD;

            public String getN() {
                return N;
            }

            public List<ADBean> getAD() {
                return AD;
            }

            public void setN(String N) {
                this.N = N;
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

        /**
         * ADJ is a list of string lists, so an element is reached in two steps. For example,
         * getADJ().get(0).get(1) is the second string of the first inner list, and inner lists may
         * differ in length.
         */
        public static class HSetBean {
            private String HEAT;
            private String COOL;
            private List<List<String>> ADJ;

            public String getHEAT() {
                return HEAT;
            }

            public String getCOOL() {
                return COOL;
            }

            public List<List<String>> getADJ() {
                return ADJ;
            }

            public void setHEAT(String HEAT) {
                this.HEAT = HEAT;
            }

            public void setCOOL(String COOL) {
                this.COOL = COOL;
            }

            /**
             * The parameter is spelled aDJ, so a bare assignment to ADJ reaches the field without
             * needing this. to tell the two apart.
             */
            public void setADJ(List<List<String>> aDJ) {
                ADJ = aDJ;
            }
        }

        /**
         * Three int members, each 0 until set.
         */
        public static class HStatusBean {
            private int E;
            private int L;
            private int CN;

            public int getE() {
                return E;
            }

            public int getL() {
                return L;
            }

            public int getCN() {
                return CN;
            }

            public void setE(int E) {
                this.E = E;
            }

            public void setL(int L) {
                this.L = L;
            }

            public void setCN(int CN) {
                this.CN = CN;
            }
        }

        /**
         * Eight string members with no relation enforced between them. All are null until their
         * setters are called.
         */
        public static class ReportBean {
            private String NT;
            private String DT;
            private String HT;
            private String LT;
            private String T1;
            private String T2;
            private String T3;
            private String T4;

            public String getNT() {
                return NT;
            }

            public String getDT() {
                return DT;
            }

            public String getHT() {
                return HT;
            }

            public String getLT() {
                return LT;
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

            public void setNT(String NT) {
                this.NT = NT;
            }

            public void setDT(String DT) {
                this.DT = DT;
            }

            public void setHT(String HT) {
                this.HT = HT;
            }

            public void setLT(String LT) {
                this.LT = LT;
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

        public static class SetBean {
            private List<TIMEBean> TIME;

            public List<TIMEBean> getTIME() {
                return TIME;
            }

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            /**
             * Mixes a boolean EN, the ints TA and TY, the string TM and a nested PARAMBean list.
             * EN reads false and the ints read 0 when never set.
             */
            public static class TIMEBean {
                private boolean EN;
                private int TA;
                private String TM;
                private int TY;
                private List<PARAMBean> PARAM;

                public boolean isEN() {
                    return EN;
                }

                public int getTA() {
                    return TA;
                }

                public String getTM() {
                    return TM;
                }

                public int getTY() {
                    return TY;
                }

                public List<PARAMBean> getPARAM() {
                    return PARAM;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public void setTA(int TA) {
                    this.TA = TA;
                }

                public void setTM(String TM) {
                    this.TM = TM;
                }

                public void setTY(int TY) {
                    this.TY = TY;
                }

                public void setPARAM(List<PARAMBean> PARAM) {
                    this.PARAM = PARAM;
                }

                /**
                 * Has the same T/V shape as StatusBean.PARAMBeanX, but its getters just return
                 * what was stored, with no derived name or unit.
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
         * Its PARAM list uses PARAMBeanX, the variant whose getters derive labels from T. T1 and
         * T2 here are ints, unlike the string T1 and T2 in ReportBean.
         */
        public static class StatusBean {
            private String V;
            private List<SNSRBean> SNSR;
            private int T1;
            private int T2;
            private List<PARAMBeanX> PARAM;

            public String getV() {
                return V;
            }

            public List<SNSRBean> getSNSR() {
                return SNSR;
            }

            public int getT1() {
                return T1;
            }

            public int getT2() {
                return T2;
            }

            public List<PARAMBeanX> getPARAM() {
                return PARAM;
            }

            public void setV(String V) {
                this.V = V;
            }

            public void setSNSR(List<SNSRBean> SNSR) {
                this.SNSR = SNSR;
            }

            public void setT1(int T1) {
                this.T1 = T1;
            }

            public void setT2(int T2) {
                this.T2 = T2;
            }

            public void setPARAM(List<PARAMBeanX> PARAM) {
                this.PARAM = PARAM;
            }

            public static class SNSRBean {
                private String N;
                private String V;
                private boolean U;

                public String getN() {
                    return N;
                }

                public String getV() {
                    return V;
                }

                public boolean isU() {
                    return U;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setV(String V) {
                    this.V = V;
                }

                public void setU(boolean U) {
                    this.U = U;
                }
            }

            /**
             * name and unity act both as stored values and as caches that their getters overwrite.
             * Whatever setName or setUnity stored survives a getter call only while T is outside 0
             * to 6.
             */
            public static class PARAMBeanX {
                private int T;
                private String V;
                private String name;
                private String unity;

                // Display name derived from the parameter type T; other types keep the stored name
                public String getName() {
                    // For T 0 to 6 the labels are, in order: the measured temperature, the
                    // computed cooling temperature, cooling state, cooling demand, the computed
                    // heating temperature, heating state and heating demand. Example: with T = 4
                    // the field becomes 加温温度计算值 and is returned. If T is then set to 9, the next
                    // call returns that same string, because no case resets name.
                    switch (T) {
                        case 0:
                            name = "温度测量值";
                            break;
                        case 1:
                            name = "降温温度计算值";
                            break;
                        case 2:
                            name = "降温状态";
                            break;
                        case 3:
                            name = "降温需求";
                            break;
                        case 4:
                            name = "加温温度计算值";
                            break;
                        case 5:
                            name = "加温状态";
                            break;
                        case 6:
                            name = "加温需求";
                            break;
                    }

                    return name;
                }

                public int getT() {
                    return T;
                }

                // Unit derived from the parameter type T; other types keep the stored unit
                public String getUnity() {
                    // Temperature types (T 0, 1, 4) get °C, the state types (2, 5) get an empty
                    // unit and the demand types (3, 6) get %. Example: T = 3 sets unity to % and
                    // returns it. For T = -1 the field is left alone, so the result is whatever
                    // setUnity stored, or null.
                    switch (T) {
                        case 0:
                        case 1:
                        case 4:
                            unity = "°C";
                            break;
                        case 2:
                        case 5:
                            unity = "";
                            break;
                        case 3:
                        case 6:
                            unity = "%";
                            break;
                    }
                    return unity;
                }

                public String getV() {
                    return V;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setT(int T) {
                    this.T = T;
                }

                public void setUnity(String unity) {
                    this.unity = unity;
                }

                public void setV(String V) {
                    this.V = V;
                }
            }
        }
    }

    /**
     * ErrorCode reads 0 and ErrorDescribe reads null when never set, so a 0 code alone does not
     * show that a result was present.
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
