/*
 * Holds one message whose Param payload is built from nested String lists rather than named entry
 * beans. Set keeps NM, TYPE and DEV as flat lists, TIM and STA as lists of lists, and FORCE three
 * levels deep, while Status is a list of lists. The surrounding MsgType, Code, Data and Result
 * frame has the same shape as the other message beans here. Getters and setters only store and
 * return references; no string is parsed or checked.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetParamId15 {

    private DataBean Data;
    private String MsgType;
    /**
     * Primitive int, 0 when never set.
     */
    private int Code;
    private ResultBean Result;
    private ParamBean Param;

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

    public ParamBean getParam() {
        return Param;
    }

    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    /**
     * Id and Zone as primitive ints, both 0 until set.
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
     * Set is a single object while Status is a bare list of String lists, so Status rows have no
     * named fields and their meaning rests on position alone.
     */
    public static class ParamBean {

        private SetBean Set;
        private List<List<String>> Status;

        public SetBean getSet() {
            return Set;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public List<List<String>> getStatus() {
            return Status;
        }

        public void setStatus(List<List<String>> Status) {
            this.Status = Status;
        }

        /**
         * Each member is a list of Strings or nested lists of Strings; nothing here ties the
         * lengths of NM, TYPE, DEV and the outer lists of TIM, STA and FORCE to each other.
         */
        public static class SetBean {
            private List<String> NM;
            /**
             * Two levels deep: getTIM().get(i).get(j) reaches one String.
             */
            private List<List<String>> TIM;
            private List<List<String>> STA;
            private List<String> TYPE;
            /**
             * Three levels deep, so one value is reached with getFORCE().get(i).get(j).get(k); any
             * level may be null or shorter than the index used.
             */
            private List<List<List<String>>> FORCE;
            private List<String> DEV;

            public List<String> getNM() {
                return NM;
            }

            public void setNM(List<String> NM) {
                this.NM = NM;
            }

            public List<List<String>> getTIM() {
                return TIM;
            }

            public void setTIM(List<List<String>> TIM) {
                this.TIM = TIM;
            }

            public List<List<String>> getSTA() {
                return STA;
            }

            public void setSTA(List<List<String>> STA) {
                this.STA = STA;
            }

            public List<String> getTYPE() {
                return TYPE;
            }

            public void setTYPE(List<String> TYPE) {
                this.TYPE = TYPE;
            }

            public List<List<List<String>>> getFORCE() {
                return FORCE;
            }

            public void setFORCE(List<List<List<String>>> FORCE) {
                this.FORCE = FORCE;
            }

            public List<String> getDEV() {
                return DEV;
            }

            public void setDEV(List<String> DEV) {
                this.DEV = DEV;
            }
        }
    }
}
