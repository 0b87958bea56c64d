/*
 * Holds one message made of an int Code, a MsgType string, a DataBean with Id and Zone, a
 * ParamBean, and a ResultBean with an error code and description. ParamBean carries Status as a
 * list of string lists, plus a SetBean whose fields nest strings up to three list levels deep.
 * Every member is a plain getter or setter, so the object stores exactly what is set and reads
 * null or 0 otherwise.
 */
package com.dorbevia.device.bean.hsmart_c;

import java.util.List;

public class HC_GetParamId15 {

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
     * Id and Zone read 0 until set.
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
        /**
         * Status is two levels deep: with Status holding three inner lists, getStatus().get(2) is
         * the third inner list, and its get(0) is a single String.
         */
        private List<List<String>> Status;

        public SetBean getSet() {
            return Set;
        }

        public List<List<String>> getStatus() {
            return Status;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public void setStatus(List<List<String>> Status) {
            this.Status = Status;
        }

        public static class SetBean {
            /**
             * FORCE adds a third level: getFORCE().get(0).get(1).get(2) walks to the first outer
             * entry, then its second middle list, then the third String in that list.
             */
            private List<List<List<String>>> FORCE;
            /**
             * DEV and TYPE are flat, while STA and TIM are two levels deep. None of their lengths
             * are checked against each other.
             */
            private List<String> DEV;
            private List<String> TYPE;
            private List<List<String>> STA;
            private List<List<String>> TIM;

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

            public List<String> getTYPE() {
                return TYPE;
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

            public void setTYPE(List<String> TYPE) {
                this.TYPE = TYPE;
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
