/*
 * Holds one record made of a status code, a message type string, an Id/Zone pair, a nested
 * parameter block and an error result, all as plain mutable fields with matching getters and
 * setters. The nested static classes shape ParamBean into a tree: lists of Ap224Bean and Ch16Bean
 * entries, string grids for Ch32 and Sensor, a list of SensorTypeBean entries and one ZoneCfgBean.
 * No method validates or derives anything. Each setter stores the given reference and each getter
 * hands it back, so values pass through unchanged and no call order is required.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

public class A_GetParamId22 {

    /**
     * Defaults to 0 until set, so an unset code and an explicit 0 read the same.
     */
    private int Code;
    /**
     * Object fields start null, and getters return null until the matching setter runs, so a
     * caller that goes deeper, such as getData().getId(), must check for null first.
     */
    private DataBean Data;
    private String MsgType;
    private ParamBean Param;
    private ResultBean Result;

    /**
     * JavaBeans introspection turns getCode into a property named code, while all-caps names such
     * as getCU keep their case as CU.
     */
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
     * Id and Zone are ints that default to 0. This DataBean is a type of its own, distinct from
     * the same-shaped DataBean in the sibling beans.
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
        private List<Ap224Bean> Ap224;
        private List<Ch16Bean> Ch16;
        /**
         * A grid of rows of strings. No row length is enforced, so rows may differ in size or be
         * empty.
         */
        private List<List<String>> Ch32;
        /**
         * Read through isCh32_STA, the JavaBeans boolean form. It defaults to false and is set
         * independently of the Ch32 list.
         */
        private boolean Ch32_STA;
        private List<List<String>> Sensor;
        private List<SensorTypeBean> SensorType;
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

        public boolean isCh32_STA() {
            return Ch32_STA;
        }
        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * getAp224, and the reverse.
         */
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
        public ZoneCfgBean getZoneCfg() {
            return ZoneCfg;
        }

        public void setZoneCfg(ZoneCfgBean ZoneCfg) {
            this.ZoneCfg = ZoneCfg;
        }
        /**
         * CU and PU are string grids and STA is a flat string list. Nothing ties their lengths
         * together.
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
         * Unlike Ap224Bean.STA, STA here is a single boolean per entry, defaulting to false.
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

        public static class SensorTypeBean {

            private String N;
            /**
             * An int that defaults to 0, while N stays null until set.
             */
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
         * NAME is a list while NUM is a single String, so any count NUM holds is text and is never
         * checked against the size of NAME.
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
     * ErrorCode defaults to 0 and ErrorDescribe to null until set. The outer Code field is
     * separate, and nothing keeps the two codes in step.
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
