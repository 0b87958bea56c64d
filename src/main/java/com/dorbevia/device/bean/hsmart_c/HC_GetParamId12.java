/*
 * Holds one message made of an int Code, a MsgType string, a DataBean with Id and Zone, a
 * ParamBean, and a ResultBean with an error code and description. ParamBean splits into a SetBean,
 * which holds a list of DEVBean entries of three strings each, and a StatusBean. StatusBean holds
 * two lists: DOUBean entries of four strings and SINBean entries of two. Data only passes through
 * getters and setters, and no member reads or changes another, so list sizes and contents are
 * whatever the caller sets.
 */
package com.dorbevia.device.bean.hsmart_c;

import java.util.List;

public class HC_GetParamId12 {

    /**
     * Code is a primitive int, so it cannot be null and reads 0 before setCode; the other four
     * fields read null.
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
     * Id and Zone are ints that read 0 until their setters run.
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
        /**
         * Set and Status are separate objects, so a ParamBean with only Status set still returns
         * null from getSet.
         */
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

        public static class SetBean {
            /**
             * DEV keeps the list reference handed to setDEV, and entries are added or read through
             * that list. An empty list and a null DEV are different states.
             */
            private List<DEVBean> DEV;

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            /**
             * CT, N and OT are all Strings with no parsing or format check, so any numeric use
             * needs the caller to convert them.
             */
            public static class DEVBean {
                private String CT;
                private String N;
                private String OT;

                public String getCT() {
                    return CT;
                }

                public String getN() {
                    return N;
                }

                public String getOT() {
                    return OT;
                }

                public void setCT(String CT) {
                    this.CT = CT;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setOT(String OT) {
                    this.OT = OT;
                }
            }
        }

        public static class StatusBean {
            /**
             * DOU and SIN are independent lists; nothing matches a DOUBean to a SINBean by index
             * or by N.
             */
            private List<DOUBean> DOU;
            private List<SINBean> SIN;

            public List<DOUBean> getDOU() {
                return DOU;
            }

            public List<SINBean> getSIN() {
                return SIN;
            }

            public void setDOU(List<DOUBean> DOU) {
                this.DOU = DOU;
            }

            public void setSIN(List<SINBean> SIN) {
                this.SIN = SIN;
            }

            /**
             * Each of the four String fields, CP, N, RP and S, is null until set. DOUBean shares N
             * and S with SINBean, but the two types are not related by inheritance.
             */
            public static class DOUBean {
                private String CP;
                private String N;
                private String RP;
                private String S;

                public String getCP() {
                    return CP;
                }

                public String getN() {
                    return N;
                }

                public String getRP() {
                    return RP;
                }

                public String getS() {
                    return S;
                }

                public void setCP(String CP) {
                    this.CP = CP;
                }

                public void setN(String N) {
                    this.N = N;
                }

                public void setRP(String RP) {
                    this.RP = RP;
                }

                public void setS(String S) {
                    this.S = S;
                }
            }

            /**
             * Holds only N and S, and it is a distinct type from DOUBean, so a list of one cannot
             * be passed to the other's setter.
             */
            public static class SINBean {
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
    }

    /**
     * ErrorCode reads 0 and ErrorDescribe reads null until set.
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
