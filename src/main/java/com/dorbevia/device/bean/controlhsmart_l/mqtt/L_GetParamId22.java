/*
 * Holds one reply message with the shared envelope (Code, Data, MsgType, Param, Result). Its Param
 * combines typed lists of Ap224Bean, Ch16Bean and SensorTypeBean with raw nested string lists and
 * a single ZoneCfgBean. Like the sibling classes, it only stores and returns references, with no
 * validation or copying. Callers walk getParam() and then one of its getters, checking each level
 * for null.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetParamId22 {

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
         * Ap224 and Ch16 use typed element classes, whereas Ch32 and Sensor further down are plain
         * lists of string lists. Code reading them needs different access patterns for each kind.
         */
        private List<Ap224Bean> Ap224;
        private List<Ch16Bean> Ch16;
        /**
         * Each row of Ch32 or Sensor is its own List<String> of any length. For example,
         * [["x"],["y","z"]] gives getSensor().get(1).get(1) == "z".
         */
        private List<List<String>> Ch32;
        private List<List<String>> Sensor;
        private List<SensorTypeBean> SensorType;
        /**
         * ZoneCfg is a single object, not a list, so the whole Param holds at most one zone
         * configuration.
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

        public void setAp224(List<Ap224Bean> Ap224) {
            this.Ap224 = Ap224;
        }

        public void setCh16(List<Ch16Bean> Ch16) {
            this.Ch16 = Ch16;
        }

        public void setCh32(List<List<String>> Ch32) {
            this.Ch32 = Ch32;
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
         * N is a String and T is an int that defaults to 0 when unset. Nothing validates either
         * one.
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
         * STA is a primitive boolean and defaults to false, with a getter named isSTA following
         * the JavaBeans boolean convention. CFG is a nested string list that stays null until set.
         */
        public static class Ch16Bean {
            private boolean STA;
            private List<List<String>> CFG;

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
         * STA here is a List<String>, unlike the boolean STA in Ch16Bean. Code moving between the
         * two classes cannot treat the two fields alike.
         */
        public static class Ap224Bean {
            private List<String> STA;
            private List<List<String>> CU;
            private List<List<String>> PU;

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
         * NUM is held as a String, not a number. Nothing checks it against NAME's size: NUM "3"
         * with a NAME of two entries is stored as is, and any parsing belongs to the caller.
         */
        public static class ZoneCfgBean {
            private String NUM;
            private List<String> NAME;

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
}
