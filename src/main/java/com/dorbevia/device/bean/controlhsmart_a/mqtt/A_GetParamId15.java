/*
 * Holds a third message shape as plain mutable objects. It has Code, MsgType, a ProVersion string
 * not found in A_GetParamId12 or A_GetParamId13, Data with Id and Zone, Param and Result. Param
 * keeps Status as a bare list of String lists and Set as a bean of six lists of different depths.
 * Nothing is validated or computed, and values pass through setters and getters unchanged.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

public class A_GetParamId15 {

    private int Code;
    private DataBean Data;
    private String MsgType;
    private ParamBean Param;
    /**
     * ProVersion is a String, so it reads null when never set, unlike Code, which reads 0.
     */
    private String ProVersion;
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

    public String getProVersion() {
        return ProVersion;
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

    public void setProVersion(String ProVersion) {
        this.ProVersion = ProVersion;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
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
         * Status is a raw list of String lists rather than a typed bean, so its layout is known
         * only to the code that fills and reads it.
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

        /**
         * DEV, NM and TYPE are flat String lists, STA and TIM are lists of String lists, and FORCE
         * nests three levels. Nothing ties their sizes together, so entries at the same index need
         * not line up.
         */
        public static class SetBean {
            private List<String> DEV;
            private List<List<List<String>>> FORCE;
            private List<String> NM;
            private List<List<String>> STA;
            private List<List<String>> TIM;
            private List<String> TYPE;

            public List<String> getDEV() {
                return DEV;
            }

            public List<List<List<String>>> getFORCE() {
                return FORCE;
            }

            public List<String> getNM() {
                return NM;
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

            public void setNM(List<String> NM) {
                this.NM = NM;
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
     * ErrorCode reads 0 and ErrorDescribe reads null when never set, so an unset Result looks like
     * code 0.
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
