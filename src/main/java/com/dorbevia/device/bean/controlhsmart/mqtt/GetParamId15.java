/*
 * Holds another parameter reply with the same outer layout as its siblings: Code, MsgType, Data
 * with Id and Zone, and Result with an error code and text. Its Param tree is smaller: unlike
 * GetParamId13, H_Set and Status are bare lists of string lists rather than bean objects, and Set
 * is the only part with named subfields. All members are get/set pairs that store and return
 * references unchanged, with no checks or copies.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

public class GetParamId15 {

    private int Code;
    /**
     * The nested DataBean, ParamBean and ResultBean are separate types from those in GetParamId13
     * and GetParamId2, so instances cannot be passed between these classes.
     */
    private DataBean Data;
    private ParamBean Param;
    private ResultBean Result;
    private String MsgType;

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
        /**
         * H_Set and Status are List of List of String directly, with no bean wrapper or
         * getDEV-style accessor, so callers index straight into them, for example
         * getStatus().get(0).get(1).
         */
        private List<List<String>> H_Set;
        private List<List<String>> Status;

        public SetBean getSet() {
            return Set;
        }

        public List<List<String>> getH_Set() {
            return H_Set;
        }

        public List<List<String>> getStatus() {
            return Status;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public void setH_Set(List<List<String>> H_Set) {
            this.H_Set = H_Set;
        }

        public void setStatus(List<List<String>> Status) {
            this.Status = Status;
        }

        public static class SetBean {
            /**
             * AFFECT and FORCE are three lists deep, STA and TIM two, and DEV a flat string list.
             * Each level must be unwrapped by index, and any level may be null or empty because
             * nothing here fills it.
             */
            private List<List<List<String>>> AFFECT;
            private List<String> DEV;
            private List<List<List<String>>> FORCE;
            private List<List<String>> STA;
            private List<List<String>> TIM;

            public List<List<List<String>>> getAFFECT() {
                return AFFECT;
            }

            public List<String> getDEV() {
                return DEV;
            }

            public List<List<List<String>>> getFORCE() {
                return FORCE;
            }

            public List<List<String>> getSTA() {
                return STA;
            }

            public List<List<String>> getTIM() {
                return TIM;
            }

            public void setAFFECT(List<List<List<String>>> AFFECT) {
                this.AFFECT = AFFECT;
            }

            public void setDEV(List<String> DEV) {
                this.DEV = DEV;
            }

            public void setFORCE(List<List<List<String>>> FORCE) {
                this.FORCE = FORCE;
            }

            public void setSTA(List<List<String>> STA) {
                this.STA = STA;
            }

            public void setTIM(List<List<String>> TIM) {
                this.TIM = TIM;
            }
        }
    }

    public static class ResultBean {
        /**
         * ErrorCode reads 0 and ErrorDescribe null when unset, as in the other ResultBeans.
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
