/*
 * Keeps the same top-level layout as GetParamId20 and GetParamId21. Its parameter block mixes
 * lists of nested beans, nested string lists, one boolean and one single nested object. Ap224Bean
 * and Ch16Bean entries come in lists, SensorTypeBean pairs a string with an int, and ZoneCfgBean
 * keeps a string list beside a single string. Every member is stored and returned as is, with no
 * copy, parse or check, so callers read values as text and convert them themselves.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

public class GetParamId22 {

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
     * The six reference fields start null and Ch32_STA starts false, so false cannot be told apart
     * from never set.
     */
    public static class ParamBean {
        private List<Ap224Bean> Ap224;
        private List<Ch16Bean> Ch16;
        private List<List<String>> Ch32;
        /**
         * Because the field is a boolean, its getter is named isCh32_STA rather than getCh32_STA.
         */
        private boolean Ch32_STA;
        private List<List<String>> Sensor;
        private List<SensorTypeBean> SensorType;
        /**
         * Unlike the other members this is a single object, not a list, so getZoneCfg returns one
         * ZoneCfgBean or null.
         */
        private ZoneCfgBean ZoneCfg;

        public List<Ap224Bean> getAp224() {
            return Ap224;
        }

        public List<Ch16Bean> getCh16() {
            return Ch16;
        }

        public List<List<String>> getCh32() {
            return Ch32;
        }

        public List<List<String>> getSensor() {
            return Sensor;
        }

        public List<SensorTypeBean> getSensorType() {
            return SensorType;
        }

        public ZoneCfgBean getZoneCfg() {
            return ZoneCfg;
        }

        public boolean isCh32_STA() {
            return Ch32_STA;
        }

        public void setAp224(List<Ap224Bean> Ap224) {
            this.Ap224 = Ap224;
        }

        public void setCh16(List<Ch16Bean> Ch16) {
            this.Ch16 = Ch16;
        }

        public void setCh32(List<List<String>> Ch32) {
            this.Ch32 = Ch32;
        }

        public void setCh32_STA(boolean Ch32_STA) {
            this.Ch32_STA = Ch32_STA;
        }

        public void setSensor(List<List<String>> Sensor) {
            this.Sensor = Sensor;
        }

        public void setSensorType(List<SensorTypeBean> SensorType) {
            this.SensorType = SensorType;
        }

        public void setZoneCfg(ZoneCfgBean ZoneCfg) {
            this.ZoneCfg = ZoneCfg;
        }

        /**
         * CU and PU are lists of string lists while STA is a flat string list. STA here is a
         * List<String>, unlike the boolean STA in Ch16Bean.
         */
        public static class Ap224Bean {
            private List<List<String>> CU;
            private List<List<String>> PU;
            private List<String> STA;

            public List<List<String>> getCU() {
                return CU;
            }

            public List<List<String>> getPU() {
                return PU;
            }

            public List<String> getSTA() {
                return STA;
            }

            public void setCU(List<List<String>> CU) {
                this.CU = CU;
            }

            public void setPU(List<List<String>> PU) {
                this.PU = PU;
            }

            public void setSTA(List<String> STA) {
                this.STA = STA;
            }
        }

        /**
         * STA is a primitive boolean, so it is false until set and its accessor is isSTA; CFG is
         * null until set.
         */
        public static class Ch16Bean {
            private List<List<String>> CFG;
            private boolean STA;

            public List<List<String>> getCFG() {
                return CFG;
            }

            public boolean isSTA() {
                return STA;
            }

            public void setCFG(List<List<String>> CFG) {
                this.CFG = CFG;
            }

            public void setSTA(boolean STA) {
                this.STA = STA;
            }
        }

        /**
         * T here is an int defaulting to 0, unlike the list-valued T fields elsewhere; N is null
         * until set.
         */
        public static class SensorTypeBean {

            private String N;
            private int T;

            public String getN() {
                return N;
            }

            public int getT() {
                return T;
            }

            public void setN(String N) {
                this.N = N;
            }

            public void setT(int T) {
                this.T = T;
            }
        }

        /**
         * NUM is stored as a String, so a caller wanting a number must parse it, for instance with
         * Integer.parseInt, which throws NumberFormatException on non-numeric text. NAME is a
         * separate list, set on its own.
         */
        public static class ZoneCfgBean {

            private List<String> NAME;
            private String NUM;

            public List<String> getNAME() {
                return NAME;
            }

            public String getNUM() {
                return NUM;
            }

            public void setNAME(List<String> NAME) {
                this.NAME = NAME;
            }

            public void setNUM(String NUM) {
                this.NUM = NUM;
            }
        }
    }

    /**
     * The same error-code pair as in the other two classes; ErrorCode 0 also means never set.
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
