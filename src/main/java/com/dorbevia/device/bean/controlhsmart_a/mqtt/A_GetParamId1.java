/*
 * Models one message as a tree of plain holders: an int Code, a MsgType string, a DataBean with Id
 * and Zone, a ParamBean holding a TIME schedule list and a two-int StatusBean, and a ResultBean
 * with error number and text. Nearly every member is a private field with a public getter and
 * setter that store and return the reference as given, with no checks, so unset fields stay null,
 * 0 or false. The only logic sits in PARAMBean, where getName and getUnity look up a label and a
 * unit from the int T on each call and write the result back into their fields before returning
 * it.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

public class A_GetParamId1 {

    /**
     * Primitive, so an absent value reads as 0 and cannot be told apart from a real 0.
     */
    private int Code;
    /**
     * Null until setData is called; getData returns this same instance, so edits made through it
     * change this object.
     */
    private DataBean Data;
    private String MsgType;
    private ParamBean Param;
    /**
     * Error details are kept apart from Code, and nothing here keeps the two consistent.
     */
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
     * Two int values, each 0 until set.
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

    public static class ParamBean {
        private SetBean Set;
        private StatusBean Status;

        public SetBean getSet() {
            return Set;
        }

        public StatusBean getStatus() {
            return Status;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        /**
         * getTIME hands back the list itself, so adding or removing entries through it alters this
         * SetBean.
         */
        public static class SetBean {
            private List<TIMEBean> TIME;

            public List<TIMEBean> getTIME() {
                return TIME;
            }

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            /**
             * One schedule row: flag EN, ints TA and TY, string TM and a PARAM list; no field is
             * checked against another.
             */
            public static class TIMEBean {
                private boolean EN;
                private int TA;
                private String TM;
                private int TY;
                private List<PARAMBean> PARAM;

                public List<PARAMBean> getPARAM() {
                    return PARAM;
                }

                public void setPARAM(List<PARAMBean> PARAM) {
                    this.PARAM = PARAM;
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

                /**
                 * Boolean getter uses the is form, so the accessor is isEN rather than getEN.
                 */
                public boolean isEN() {
                    return EN;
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

                public void setEN(boolean EN) {
                    this.EN = EN;
                }
                /**
                 * Pairs a string value V with an int type code T; the name and unit are not stored
                 * on their own but looked up from T.
                 */
                public static class PARAMBean {

                    /**
                     * Drives both lookups below; only 1 to 14 are mapped, and an unset T is 0,
                     * which neither switch handles.
                     */
                    private int T;
                    private String V;
                    /**
                     * Written by both getName and setName; a lookup with T in range replaces
                     * whatever setName stored.
                     */
                    private String Name;
                    private String unity;

                    // Display name derived from the parameter type T
                    public String getName() {
                        // No default branch: for T outside 1 to 14 the field is left as it was, so
                        // the call returns the last value from setName or an earlier lookup, or
                        // null if there was none.
                        switch (T){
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
                        // Example: with T = 3, getName returns the case 3 label; after
                        // setName("x"), another getName still returns that label, because the
                        // switch runs again on every call.
                        return Name;
                    }

                    /**
                     * This value lasts only while T stays outside 1 to 14.
                     */
                    public void setName(String name) {
                        Name = name;
                    }

                    public int getT() {
                        return T;
                    }

                    // Unit derived from the parameter type T
                    public String getUnity() {
                        // Shared cases map the 14 codes onto four units; as in getName there is no
                        // default, so an unknown T returns the stored unity or null.
                        switch (T){
                            case 1:
                            case 2:
                            case 9:
                                // Example: T = 9 lands here and yields the same unit as T = 1 and
                                // T = 2.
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
                                // Example: T = 14 gives g/m³, the same unit as T = 11.
                                unity = "g/m³";
                                break;
                            case 12:
                                unity = "kPa";
                                break;
                        }
                        return unity;
                    }

                    public String getV() {
                        return V;
                    }

                    /**
                     * Changing T does not refresh Name or unity at once; the new label and unit
                     * appear on the next getName or getUnity call.
                     */
                    public void setT(int T) {
                        this.T = T;
                    }

                    /**
                     * Kept only while T is outside 1 to 14, since getUnity reassigns the field for
                     * every code it knows.
                     */
                    public void setUnity(String unity) {
                        this.unity = unity;
                    }

                    public void setV(String V) {
                        this.V = V;
                    }
                }
            }
        }

        public static class StatusBean {
            private int T1;
            private int T2;

            public int getT1() {
                return T1;
            }

            public int getT2() {
                return T2;
            }

            public void setT1(int T1) {
                this.T1 = T1;
            }

            public void setT2(int T2) {
                this.T2 = T2;
            }
        }
    }

    /**
     * ErrorCode is 0 and ErrorDescribe null when never set.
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
