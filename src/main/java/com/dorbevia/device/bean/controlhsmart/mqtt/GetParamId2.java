/*
 * Holds a parameter reply with the richest Param tree of its siblings and adds a shallow clone.
 * Besides the shared outer Code, MsgType, Data and Result layout, Param groups alarm entries, a
 * named config with name/value pairs, two H_ parts, a list of report records, timed entries with
 * typed parameters, and a status block. Apart from clone, only PARAMBeanX.getUnity does more than
 * store or return a field. It derives its result from T and writes it back into the unity field,
 * so what it returns depends on the order of setT, setUnity and getUnity calls.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

public class GetParamId2 implements Cloneable {

    private int Code;
    private DataBean Data;
    private ParamBean Param;
    private ResultBean Result;
    private String MsgType;

    /**
     * Uses Object.clone, so the copy is shallow: Code and MsgType are copied, but Data, Param and
     * Result stay shared. Setting a field inside the copy's Param therefore changes the original's
     * Param too, while replacing the whole reference with setParam on the copy leaves the original
     * untouched.
     */
    @Override
    public Object clone() {
        GetParamId2 o = null;
        // Because GetParamId2 implements Cloneable, Object.clone returns a GetParamId2 and the
        // cast holds; the catch branch would print the trace and leave o null, which is then
        // returned.
        try {
            o = (GetParamId2) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public ParamBean getParam() {
        return Param;
    }

    public ResultBean getResult() {
        return Result;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public static class DataBean {
        /**
         * Id and Zone are ints and read 0 until set.
         */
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

    public static class ParamBean {
        /**
         * Alarm and Report are lists of beans, whereas the other five Param parts are single
         * objects; each may be null on its own.
         */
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

        public static class ConfigBean {
            /**
             * N appears both on ConfigBean and on each ADBean, so getN on the config and getN on
             * an AD entry return different strings.
             */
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

            /**
             * Each ADBean is one name/value entry with both parts kept as Strings; AD is a plain
             * List, so entries with the same N can sit side by side and none is looked up by name
             * here.
             */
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

        public static class ReportBean {
            /**
             * All eight fields are Strings, unlike StatusBean's int T1 and T2. A ReportBean T1 of,
             * say, "21" must be parsed before it can be compared with a StatusBean T1 of 21.
             */
            private String DT;
            private String HT;
            private String LT;
            private String NT;
            private String T1;
            private String T2;
            private String T3;
            private String T4;

            public String getDT() {
                return DT;
            }

            public String getHT() {
                return HT;
            }

            public String getLT() {
                return LT;
            }

            public String getNT() {
                return NT;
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

            public void setDT(String DT) {
                this.DT = DT;
            }

            public void setHT(String HT) {
                this.HT = HT;
            }

            public void setLT(String LT) {
                this.LT = LT;
            }

            public void setNT(String NT) {
                this.NT = NT;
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

        public static class HStatusBean {
            /**
             * CN, E and L are ints and read 0 until set.
             */
            private int CN;
            private int E;
            private int L;

            public int getCN() {
                return CN;
            }

            public int getE() {
                return E;
            }

            public int getL() {
                return L;
            }

            public void setCN(int CN) {
                this.CN = CN;
            }

            public void setE(int E) {
                this.E = E;
            }

            public void setL(int L) {
                this.L = L;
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

            public static class TIMEBean {
                private boolean EN;
                private int TA;
                private String TM;
                private int TY;
                /**
                 * Pairs an int T with a String V in PARAMBean objects, which carry no unity and
                 * are a separate class from StatusBean.PARAMBeanX.
                 */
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

        public static class AlarmBean {
            /**
             * HV, LV and N are Strings and T is an int, so T reads 0 and the strings null when
             * unset.
             */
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

        public static class HSetBean {
            /**
             * COOL and HEAT are single Strings, beside ADJ, a list of string lists.
             */
            private String COOL;
            private String HEAT;
            private List<List<String>> ADJ;

            public String getCOOL() {
                return COOL;
            }

            public String getHEAT() {
                return HEAT;
            }

            public List<List<String>> getADJ() {
                return ADJ;
            }

            public void setCOOL(String COOL) {
                this.COOL = COOL;
            }

            public void setHEAT(String HEAT) {
                this.HEAT = HEAT;
            }

            public void setADJ(List<List<String>> ADJ) {
                this.ADJ = ADJ;
            }
        }

        public static class StatusBean {
            private int T1;
            private int T2;
            private String V;
            /**
             * Holds PARAMBeanX objects, whose getUnity is computed from T, unlike the plain
             * PARAMBean used in timed entries.
             */
            private List<PARAMBeanX> PARAM;
            private List<SNSRBean> SNSR;

            public int getT1() {
                return T1;
            }

            public int getT2() {
                return T2;
            }

            public String getV() {
                return V;
            }

            public List<PARAMBeanX> getPARAM() {
                return PARAM;
            }

            public List<SNSRBean> getSNSR() {
                return SNSR;
            }

            public void setT1(int T1) {
                this.T1 = T1;
            }

            public void setT2(int T2) {
                this.T2 = T2;
            }

            public void setV(String V) {
                this.V = V;
            }

            public void setPARAM(List<PARAMBeanX> PARAM) {
                this.PARAM = PARAM;
            }

            public void setSNSR(List<SNSRBean> SNSR) {
                this.SNSR = SNSR;
            }

            public static class PARAMBeanX {
                private int T;
                /**
                 * Both settable and overwritten by getUnity, so a value given to setUnity lasts
                 * only while T stays outside 1 to 6.
                 */
                private String unity;
                private String V;
                private String name;

                public int getT() {
                    return T;
                }

                // The unit follows the parameter type; other types keep the stored value.
                public String getUnity() {
                    // For example, T=4 writes °C into unity and returns it, and T=3 or T=6 writes
                    // %. The write persists: after getUnity with T=1 followed by setT(7), getUnity
                    // still returns °C. Likewise, a setUnity call is discarded at the next
                    // getUnity whenever T is from 1 to 6.
                    switch (T) {
                        case 1:
                        case 4:
                            this.unity = "°C";
                            break;
                        case 2:
                        case 5:
                            this.unity = "";
                            break;
                        case 3:
                        case 6:
                            this.unity = "%";
                            break;
                    }
                    // Returns null when T is outside 1 to 6 and no earlier setUnity or matching
                    // getUnity stored a value.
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

            public static class SNSRBean {
                /**
                 * U is a primitive boolean read through isU, so it is false until setU(true); N
                 * and V are Strings.
                 */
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
    }

    public static class ResultBean {
        /**
         * A ResultBean read through getResult is the same object any clone of its GetParamId2
         * holds, so changing its ErrorCode shows in both.
         */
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
