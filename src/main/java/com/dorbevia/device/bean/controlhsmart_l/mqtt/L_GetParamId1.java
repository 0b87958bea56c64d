/*
 * Holds one message as a tree of mutable beans. The top level carries Param, Data, MsgType, Code
 * and Result. Param splits into a Status pair of ints and a Set holding a list of TIMEBean
 * entries, and each TIMEBean carries its own list of PARAMBean entries. Every accessor just stores
 * or returns a field, except PARAMBean's getName and getUnity, which derive a label and a unit
 * from the integer T when they are called, so T must be set before either is read.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetParamId1 {

    /**
     * Stays null until setParam runs, so a caller walking Param, then Set, then TIME must
     * null-check each level.
     */
    private ParamBean Param;
    private DataBean Data;
    private String MsgType;
    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int Code;
    /**
     * Null unless set, and not updated from Code or any other field.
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
     * Either section may be null because neither setter is required.
     */
    public static class ParamBean {

        private StatusBean Status;
        private SetBean Set;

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

        /**
         * Both ints default to 0 when never set.
         */
        public static class StatusBean {

            private int T2;
            private int T1;

            public int getT2() {
                return T2;
            }

            public void setT2(int T2) {
                this.T2 = T2;
            }

            public int getT1() {
                return T1;
            }

            public void setT1(int T1) {
                this.T1 = T1;
            }
        }

        public static class SetBean {
            /**
             * The getter returns the very list reference the setter stored, so edits made through
             * it change this bean; it is null if never set.
             */
            private List<TIMEBean> TIME;

            public List<TIMEBean> getTIME() {
                return TIME;
            }

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            public static class TIMEBean {

                /**
                 * Primitive boolean, so an absent value reads as false.
                 */
                private boolean EN;
                private int TY;
                private String TM;
                private int TA;
                /**
                 * Same reference rules as TIME: returned as stored, null until set.
                 */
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

                public String getTM() {
                    return TM;
                }

                public void setTM(String TM) {
                    this.TM = TM;
                }

                public int getTA() {
                    return TA;
                }

                public void setTA(int TA) {
                    this.TA = TA;
                }

                public List<PARAMBean> getPARAM() {
                    return PARAM;
                }

                public void setPARAM(List<PARAMBean> PARAM) {
                    this.PARAM = PARAM;
                }

                public static class PARAMBean {
                    /**
                     * Doubles as the output of getName, which overwrites it for T 1 to 14; for any
                     * other T it keeps whatever setName last stored.
                     */
                    private String Name;
                    /**
                     * getUnity writes it the same way, so a setUnity value only survives when T
                     * has no unit case.
                     */
                    private String unity;
                    /**
                     * Selects both the label in getName and the unit in getUnity; the default 0
                     * matches neither switch.
                     */
                    private int T;
                    /**
                     * Kept as a String even though T is an int; nothing here converts or
                     * range-checks it.
                     */
                    private String V;

                    /**
                     * Looks T up in a fixed table of fourteen labels and stores the hit in Name
                     * before returning it. For example, with T=2 the second label is stored, so a
                     * later setName followed by getName is overwritten again while T is still 2.
                     */
                    public String getName() {
                        switch (T) {
                            case 1:
                                Name = "降温温度";
                                break;
                            case 2:
                                Name = "加温温度";
                                break;
                            case 3:
                                Name = "最大通风位置/迎风窗";
                                break;
                            case 4:
                                Name = "最小通风位置/迎风窗";
                                break;
                            case 5:
                                Name = "最大通风位置/背风窗";
                                break;
                            case 6:
                                Name = "最小通风位置/背风窗";
                                break;
                            case 7:
                                Name = "最大通风位置/不定向窗";
                                break;
                            case 8:
                                Name = "最小通风位置/不定向窗";
                                break;
                            case 9:
                                Name = "土壤加热温度";
                                break;
                            case 10:
                                Name = "除湿相对湿度高于";
                                break;
                            case 11:
                                Name = "除湿当湿度缺失过低";
                                break;
                            case 12:
                                Name = "除湿当蒸汽压差低于";
                                break;
                            case 13:
                                Name = "打开循环风扇当湿度高于";
                                break;
                            case 14:
                                Name = "打开循环风扇当湿度缺失低于";
                                break;
                        }
                        // With no matching case (T of 0, negative, or above 14) Name is returned
                        // unchanged, which is the last setName value or null.
                        return Name;
                    }

                    /**
                     * Only lasts when T is outside 1 to 14; otherwise the next getName replaces
                     * it.
                     */
                    public void setName(String name) {
                        Name = name;
                    }

                    public int getT() {

                        return T;
                    }

                    /**
                     * Does not clear Name or unity; the new derived values appear only on the next
                     * getName or getUnity call.
                     */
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
                     * Sorts T into four units: 1, 2 and 9 give °C; 3 to 8, 10 and 13 give %; 11
                     * and 14 give g/m³; 12 gives kPa. For example, T=11 stores and returns "g/m³".
                     */
                    public String getUnity() {
                        switch (T) {
                            case 1:
                            case 2:
                            case 9:
                                unity = "°C";
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 10:
                            case 13:
                                unity = "%";
                                break;
                            case 11:
                            case 14:
                                unity = "g/m³";
                                break;
                            case 12:
                                unity = "kPa";
                                break;
                        }
                        // Any other T, including the default 0, returns the stored unity, which is
                        // null unless setUnity ran.
                        return unity;
                    }

                    public void setUnity(String unity) {
                        this.unity = unity;
                    }
                }
            }
        }
    }

    /**
     * Two int identifiers that read as 0 when never set.
     */
    public static class DataBean {

        private int Zone;
        private int Id;

        public int getZone() {
            return Zone;
        }

        public void setZone(int Zone) {
            this.Zone = Zone;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    /**
     * A String description plus an int code that defaults to 0; nothing here ties it to the
     * top-level Code.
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
