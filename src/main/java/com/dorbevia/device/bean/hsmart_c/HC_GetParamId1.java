/*
 * Holds one message with the same outer layout as the other message classes in this package: an
 * int Code, a MsgType string, a DataBean with Id and Zone, a ParamBean, and a ResultBean with an
 * error code and description. Here ParamBean bundles a SENSORBean with two single strings and two
 * string lists, a SetBean of string lists, and Alarm and Status string lists. No member checks or
 * derives a value, so every object field reads null and every int reads 0 until set.
 */
package com.dorbevia.device.bean.hsmart_c;

import java.util.List;

public class HC_GetParamId1 {

    /**
     * The outer fields are independent: setting Param does not fill Data or Result, so each nested
     * bean needs its own setter call.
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
     * This is its own DataBean type, so a DataBean from another message class cannot be assigned
     * here even though the fields match.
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
        private SENSORBean SENSOR;
        private SetBean Set;
        /**
         * Alarm and Status keep whatever list reference is passed in, null included, and hand that
         * same reference back.
         */
        private List<String> Alarm;
        private List<String> Status;

        public List<String> getAlarm() {
            return Alarm;
        }

        public SENSORBean getSENSOR() {
            return SENSOR;
        }

        public SetBean getSet() {
            return Set;
        }

        public List<String> getStatus() {
            return Status;
        }

        public void setAlarm(List<String> Alarm) {
            this.Alarm = Alarm;
        }

        public void setSENSOR(SENSORBean SENSOR) {
            this.SENSOR = SENSOR;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public void setStatus(List<String> Status) {
            this.Status = Status;
        }

        /**
         * H and T each hold one String, while ListH and ListT hold lists of strings. Nothing keeps
         * the single values in step with the lists.
         */
        public static class SENSORBean {
            private String H;
            private String T;
            private List<String> ListH;
            private List<String> ListT;

            public String getH() {
                return H;
            }

            public List<String> getListH() {
                return ListH;
            }

            public List<String> getListT() {
                return ListT;
            }

            public String getT() {
                return T;
            }

            public void setH(String H) {
                this.H = H;
            }

            public void setListH(List<String> ListH) {
                this.ListH = ListH;
            }

            public void setListT(List<String> ListT) {
                this.ListT = ListT;
            }

            public void setT(String T) {
                this.T = T;
            }
        }

        /**
         * TIME nests one list per entry: with TIME holding two inner lists,
         * getTIME().get(1).get(0) is the first string of the second inner list. PARAM and TYPE are
         * flat string lists, and no code ties their lengths to TIME.
         */
        public static class SetBean {
            private List<List<String>> TIME;
            private List<String> PARAM;
            private List<String> TYPE;

            public List<String> getPARAM() {
                return PARAM;
            }

            public List<List<String>> getTIME() {
                return TIME;
            }

            public List<String> getTYPE() {
                return TYPE;
            }

            public void setPARAM(List<String> PARAM) {
                this.PARAM = PARAM;
            }

            public void setTIME(List<List<String>> TIME) {
                this.TIME = TIME;
            }

            public void setTYPE(List<String> TYPE) {
                this.TYPE = TYPE;
            }
        }
    }

    /**
     * ErrorCode defaults to 0 and ErrorDescribe to null until they are set.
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
