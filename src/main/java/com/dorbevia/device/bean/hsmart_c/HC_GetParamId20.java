/*
 * Holds one message made of an int Code, a MsgType string, a DataBean with Id and Zone, a
 * ParamBean, and a ResultBean with an error code and description. ParamBean wraps a single
 * SetBean, which holds fifteen lists, one per nested entry type from ALARMBean to WINDBean. Each
 * of those fifteen types has the same two fields, a flat string list P and a two-level list T, yet
 * they are separate classes, so an entry of one cannot go into another's list. Every member only
 * gets or sets, so nothing fills, sizes or checks the lists.
 */
package com.dorbevia.device.bean.hsmart_c;

import java.util.List;

public class HC_GetParamId20 {

    /**
     * Code reads 0 and the four object fields read null until their setters run, so Param must be
     * set before getParam().getSet() can be used.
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

    /**
     * Replaces the whole ParamBean, so the previous one and its SetBean are no longer reachable
     * through this object.
     */
    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Id and Zone are plain ints with no range check, so any int is stored as given.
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

    /**
     * Set is the only field, so getParam().getSet() returns null until a SetBean has been passed
     * to setSet.
     */
    public static class ParamBean {
        private SetBean Set;

        public SetBean getSet() {
            return Set;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        public static class SetBean {
            /**
             * The fifteen list fields start null and are set one by one. Setting FAN leaves FOG
             * and the rest untouched, so each list needs its own null check.
             */
            private List<ALARMBean> ALARM;
            private List<BACKBean> BACK;
            private List<CO2Bean> CO2;
            private List<COOLBean> COOL;
            private List<CURTBean> CURT;
            private List<DOUBean> DOU;
            private List<FANBean> FAN;
            private List<FOGBean> FOG;
            private List<HEATBean> HEAT;
            private List<LIGHTBean> LIGHT;
            private List<MIXBean> MIX;
            private List<PUMPBean> PUMP;
            private List<SINBean> SIN;
            private List<SOILBean> SOIL;
            private List<WINDBean> WIND;

            /**
             * Getters return the stored list itself, not a copy, so changes made through the
             * returned list show up on later calls.
             */
            public List<ALARMBean> getALARM() {
                return ALARM;
            }

            public List<BACKBean> getBACK() {
                return BACK;
            }

            public List<CO2Bean> getCO2() {
                return CO2;
            }

            public List<COOLBean> getCOOL() {
                return COOL;
            }

            public List<CURTBean> getCURT() {
                return CURT;
            }

            public List<DOUBean> getDOU() {
                return DOU;
            }

            public List<FANBean> getFAN() {
                return FAN;
            }

            public List<FOGBean> getFOG() {
                return FOG;
            }

            public List<HEATBean> getHEAT() {
                return HEAT;
            }

            public List<LIGHTBean> getLIGHT() {
                return LIGHT;
            }

            public List<MIXBean> getMIX() {
                return MIX;
            }

            public List<PUMPBean> getPUMP() {
                return PUMP;
            }

            public List<SINBean> getSIN() {
                return SIN;
            }

            public List<SOILBean> getSOIL() {
                return SOIL;
            }

            public List<WINDBean> getWIND() {
                return WIND;
            }

            /**
             * Setters keep the caller's list reference, so modifying that list afterward changes
             * what this SetBean returns.
             */
            public void setALARM(List<ALARMBean> ALARM) {
                this.ALARM = ALARM;
            }

            public void setBACK(List<BACKBean> BACK) {
                this.BACK = BACK;
            }

            public void setCO2(List<CO2Bean> CO2) {
                this.CO2 = CO2;
            }

            public void setCOOL(List<COOLBean> COOL) {
                this.COOL = COOL;
            }

            public void setCURT(List<CURTBean> CURT) {
                this.CURT = CURT;
            }

            public void setDOU(List<DOUBean> DOU) {
                this.DOU = DOU;
            }

            public void setFAN(List<FANBean> FAN) {
                this.FAN = FAN;
            }

            public void setFOG(List<FOGBean> FOG) {
                this.FOG = FOG;
            }

            public void setHEAT(List<HEATBean> HEAT) {
                this.HEAT = HEAT;
            }

            public void setLIGHT(List<LIGHTBean> LIGHT) {
                this.LIGHT = LIGHT;
            }

            public void setMIX(List<MIXBean> MIX) {
                this.MIX = MIX;
            }

            public void setPUMP(List<PUMPBean> PUMP) {
                this.PUMP = PUMP;
            }

            public void setSIN(List<SINBean> SIN) {
                this.SIN = SIN;
            }

            public void setSOIL(List<SOILBean> SOIL) {
                this.SOIL = SOIL;
            }

            /**
             * Passing null puts WIND back to its initial state. An empty list instead leaves WIND
             * present but without entries.
             */
            public void setWIND(List<WINDBean> WIND) {
                this.WIND = WIND;
            }

            /**
             * P is one list of strings and T is a list of string lists. With T holding two inner
             * lists, getT().get(1).size() gives the length of the second.
             */
            public static class ALARMBean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                /**
                 * setP replaces the whole list, and there is no method to add a single string.
                 * Additions go through the list returned by getP, which must not be null.
                 */
                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * Has the same field layout as ALARMBean but is a separate class. Nothing ties the
             * size of P to the number of inner lists in T.
             */
            public static class BACKBean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * P and T are null until set, so reading getT().get(0) before setT throws a
             * NullPointerException.
             */
            public static class CO2Bean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * Inner lists of T may differ in length. If T holds lists of sizes 2 and 3,
             * getT().get(0).get(2) is out of bounds, while getT().get(1).get(2) is the last
             * element.
             */
            public static class COOLBean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * Holds the same P and T pair. An empty P list and a null P are separate states that
             * callers must tell apart.
             */
            public static class CURTBean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * Unrelated to the DOUBean in HC_GetParamId12, which has four String fields instead of
             * these lists.
             */
            public static class DOUBean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * P and T hold Strings only, so any numeric content stays text until a caller parses
             * it.
             */
            public static class FANBean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * Like its siblings, it keeps list references rather than copies in setP and setT.
             */
            public static class FOGBean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * Has two fields only. Adding an entry to T means adding a whole inner list, such as a
             * list of two strings, not a single String.
             */
            public static class HEATBean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * getP() returns null, not an empty list, when setP has never been called.
             */
            public static class LIGHTBean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * T is a List<List<String>>, so getT().get(0) yields a List<String> and
             * getT().get(0).get(0) yields a String.
             */
            public static class MIXBean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * Shares the P/T layout with the other fourteen types but has no common supertype, so
             * generic code cannot handle all fifteen through one declared type.
             */
            public static class PUMPBean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * Unrelated to the SINBean in HC_GetParamId12, which holds N and S strings.
             */
            public static class SINBean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * Setting P does not touch T, so a SOILBean can hold a P list while T stays null.
             */
            public static class SOILBean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * Distinct from the WINDBean in HC_GetParamId0, which holds a String N and an int V
             * rather than these lists.
             */
            public static class WINDBean {
                private List<String> P;
                private List<List<String>> T;

                public List<String> getP() {
                    return P;
                }

                public List<List<String>> getT() {
                    return T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }
        }
    }

    /**
     * ErrorCode reads 0 and ErrorDescribe reads null until set. Code and ErrorCode are separate
     * ints that nothing here keeps in agreement.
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
