/*
 * Holds a parameter message built around time entries: MsgType and Code at the top, a ParamBean
 * with a StatusBean holding T1 and T2 and a SetBean holding a list of TIMEBean entries, plus a
 * DataBean with Id and Zone and a ResultBean. Each TIMEBean has a string TM, an EN flag, two ints
 * TA and TY and a list of PARAMBean items. PARAMBean is the only class with logic: getUnity
 * derives a unit string from T and writes it back into its own field, so reading it changes state.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

public class GetParamId1 {

    private String MsgType;
    private int Code;
    private ParamBean Param;
    private DataBean Data;
    private ResultBean Result;

    public String getMsgType() {
        return MsgType;
    }

    public int getCode() {
        return Code;
    }

    public ParamBean getParam() {
        return Param;
    }

    public DataBean getData() {
        return Data;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ParamBean {

        /**
         * Status and Set both start as null; unlike GetParamId0, T1 and T2 live inside StatusBean
         * rather than directly on ParamBean.
         */
        private StatusBean Status;
        private SetBean Set;

        public StatusBean getStatus() {
            return Status;
        }

        public SetBean getSet() {
            return Set;
        }

        public void setStatus(StatusBean Status) {
            this.Status = Status;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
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

        public static class SetBean {
            /**
             * Null until setTIME is called; the setter keeps the given list itself, so the
             * caller's later edits show here.
             */
            private List<TIMEBean> TIME;

            public List<TIMEBean> getTIME() {
                return TIME;
            }

            public void setTIME(List<TIMEBean> TIME) {
                this.TIME = TIME;
            }

            public static class TIMEBean {

                private String TM;
                /**
                 * Primitive, so an entry whose EN was never set reads false; TA and TY likewise
                 * read 0.
                 */
                private boolean EN;
                private int TA;
                private int TY;
                /**
                 * Null when unset; each PARAMBean in it works out its own unit from its own T.
                 */
                private List<PARAMBean> PARAM;

                public String getTM() {
                    return TM;
                }

                public boolean isEN() {
                    return EN;
                }

                public int getTA() {
                    return TA;
                }

                public int getTY() {
                    return TY;
                }

                public List<PARAMBean> getPARAM() {
                    return PARAM;
                }

                public void setTM(String TM) {
                    this.TM = TM;
                }

                public void setEN(boolean EN) {
                    this.EN = EN;
                }

                public void setTA(int TA) {
                    this.TA = TA;
                }

                public void setTY(int TY) {
                    this.TY = TY;
                }

                public void setPARAM(List<PARAMBean> PARAM) {
                    this.PARAM = PARAM;
                }

                public static class PARAMBean {

                    private String Name;
                    /**
                     * Drives getUnity; its default of 0 matches no case, so a fresh item returns
                     * null from getUnity unless setUnity was called.
                     */
                    private int T;
                    /**
                     * Kept as a String apart from the unit; getUnity never reads it.
                     */
                    private String V;
                    /**
                     * Written by both setUnity and getUnity; for any T covered by the switch, the
                     * next getUnity call overwrites whatever setUnity stored.
                     */
                    private String unity;

                    public int getT() {
                        return T;
                    }

                    // Unit text for the parameter type; unknown types keep the previous value
                    public String getUnity() {
                        // For example, T=12 gives "kPa", T=11 or 14 gives "g/m³", T=9 gives "°C"
                        // like 1 and 2, and T=13 gives "%". After T=1 and a read giving "°C",
                        // calling setT(20) and reading again still returns "°C", because 20 has no
                        // case and the switch has no default branch.
                        switch (T){
                            case 1:
                            case 2:
                            case 9:
                                unity="°C";
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 10:
                            case 13:
                                unity="%";
                                break;
                            case 14:
                            case 11:
                                unity="g/m³";
                                break;
                            case 12:
                                unity="kPa";
                                break;
                        }
                        // For a covered T the assignment happens just before this return, so the
                        // result does not depend on earlier calls; with T=0 and no setUnity call
                        // it is null.
                        return unity;
                    }

                    public String getV() {
                        return V;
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
    }

    /**
     * Id and Zone read 0 when unset; same two fields as AreaData.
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
     * ErrorCode reads 0 and ErrorDescribe null when neither setter has been called.
     */
    public static class ResultBean {

        private String ErrorDescribe;
        private int ErrorCode;

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public int getErrorCode() {
            return ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }
    }
}
