/*
 * Holds one message as a mutable object: an int Code and a MsgType string at the top, a DataBean
 * with the Id and Zone numbers, a ParamBean with the parameter values, and a ResultBean with an
 * error code and description. Each field has a plain getter and setter, and nothing runs between
 * them, so the object carries exactly what is set through the setters. The nested beans are made
 * by the caller and passed in. Until that happens, getData, getParam and getResult return null and
 * the int fields read 0.
 */
package com.dorbevia.device.bean.hsmart_c;

import java.util.List;

public class HC_GetParamId0 {

    /**
     * Code is a primitive and reads 0 before setCode, while the three nested beans read null.
     * Callers must null-check Data, Param and Result before reading through them.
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
     * Id and Zone default to 0 when never set, so a 0 read back cannot be told apart from an unset
     * value.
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
         * The four String fields start as empty strings, so their getters return non-null until a
         * setter is given null. The three list fields start as null instead.
         */
        private String CUSTOM_DEV = "";
        private String FAN = "";
        private String FOG = "";
        private String HEAT = "";
        /**
         * Setters store the list reference itself, so adding to the caller's list after
         * setCUSTOM_PRO also changes what getCUSTOM_PRO returns.
         */
        private List<CUSTOMPROBean> CUSTOM_PRO;
        private List<String> T;
        private List<WINDBean> WIND;

        public String getCUSTOM_DEV() {
            return CUSTOM_DEV;
        }

        public List<CUSTOMPROBean> getCUSTOM_PRO() {
            return CUSTOM_PRO;
        }

        public String getFAN() {
            return FAN;
        }

        public String getFOG() {
            return FOG;
        }

        public String getHEAT() {
            return HEAT;
        }

        public List<String> getT() {
            return T;
        }

        public List<WINDBean> getWIND() {
            return WIND;
        }

        public void setCUSTOM_DEV(String CUSTOM_DEV) {
            this.CUSTOM_DEV = CUSTOM_DEV;
        }

        public void setCUSTOM_PRO(List<CUSTOMPROBean> CUSTOM_PRO) {
            this.CUSTOM_PRO = CUSTOM_PRO;
        }

        public void setFAN(String FAN) {
            this.FAN = FAN;
        }

        public void setFOG(String FOG) {
            this.FOG = FOG;
        }

        public void setHEAT(String HEAT) {
            this.HEAT = HEAT;
        }

        public void setT(List<String> T) {
            this.T = T;
        }

        public void setWIND(List<WINDBean> WIND) {
            this.WIND = WIND;
        }

        /**
         * Both booleans, EN and ON, read false until set, and their getters use the is-prefix
         * form.
         */
        public static class CUSTOMPROBean {
            private boolean EN;
            private boolean ON;

            public boolean isEN() {
                return EN;
            }

            public boolean isON() {
                return ON;
            }

            public void setEN(boolean EN) {
                this.EN = EN;
            }

            public void setON(boolean ON) {
                this.ON = ON;
            }
        }

        /**
         * Pairs a String N with an int V; V reads 0 and N reads null until set.
         */
        public static class WINDBean {
            private String N;
            private int V;

            public String getN() {
                return N;
            }

            public int getV() {
                return V;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setV(int V) {
                this.V = V;
            }
        }
    }

    /**
     * ErrorCode is an int that defaults to 0, while ErrorDescribe is null until set, so code that
     * prints it should allow for null.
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
