/*
 * Holds one message as mutable objects with the usual Code, MsgType, Data (Id, Zone) and Result
 * parts. Param carries six members: Ap224 as an untyped list, Ch16 as objects that each hold a
 * flag and rows of strings, Ch32 and Sensor as rows of strings, SensorType as name and int pairs,
 * and ZoneCfg as a string with a list of names. Every accessor just reads or stores one field.
 * Nothing is set by a constructor, so each list and nested object starts null.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetSensorConfigTopic {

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
         * The wildcard type means elements read through getAp224 come out as Object, so callers
         * must cast them. Only null can be added through that reference.
         */
        private List<?> Ap224;
        /**
         * Ch16 holds structured Ch16Bean entries, while Ch32 and Sensor are plain rows of strings,
         * so code that handles both groups needs two separate paths.
         */
        private List<Ch16Bean> Ch16;
        private List<List<String>> Ch32;
        private List<List<String>> Sensor;
        private List<SensorTypeBean> SensorType;
        private ZoneCfgBean ZoneCfg;

        /**
         * Returns the stored list itself. Its element type is unknown at compile time.
         */
        public List<?> getAp224() {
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

        public void setAp224(List<?> Ap224) {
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

        public static class Ch16Bean {

            /**
             * Primitive boolean: STA reads false until setSTA runs.
             */
            private boolean STA;
            /**
             * Rows of strings stored as given, with no length or content checks.
             */
            private List<List<String>> CFG;

            public boolean isSTA() {
                return STA;
            }

            public List<List<String>> getCFG() {
                return CFG;
            }

            public void setSTA(boolean STA) {
                this.STA = STA;
            }

            public void setCFG(List<List<String>> CFG) {
                this.CFG = CFG;
            }
        }

        /**
         * N is a string and T an int that reads 0 until it is set.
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
         * NUM is kept as a string, and no code here ties it to the size of NAME; each is set on
         * its own.
         */
        public static class ZoneCfgBean {

            private String NUM;
            private List<String> NAME;

            public String getNUM() {
                return NUM;
            }

            public List<String> getNAME() {
                return NAME;
            }

            public void setNUM(String NUM) {
                this.NUM = NUM;
            }

            public void setNAME(List<String> NAME) {
                this.NAME = NAME;
            }
        }
    }
}
