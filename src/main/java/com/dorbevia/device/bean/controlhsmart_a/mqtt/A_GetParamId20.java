/*
 * Plain data holder whose top level has the same Code, MsgType, DataBean and ResultBean shape as
 * A_GetParamId2, but whose ParamBean holds a single SetBean. SetBean carries fifteen lists, one
 * per upper-case key, each of its own nested bean type. Every one of those types has the same two
 * members: T, a list of string lists, and P, a flat list of strings. No member does more than
 * store or return a reference, so unset lists are null and lists passed to setters are kept as the
 * caller's own instances. The class has no clone method and does not implement Cloneable.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

public class A_GetParamId20 {

    /**
     * Code is an int and reads 0 when never set. Data, MsgType, Param and Result start as null.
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
     * Id and Zone are ints with the same default of 0 when absent.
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
     * Adds one level of wrapping. Callers go getParam().getSet() and then to the list they need,
     * checking each step for null.
     */
    public static class ParamBean {
        private SetBean Set;

        public SetBean getSet() {
            return Set;
        }

        public void setSet(SetBean Set) {
            this.Set = Set;
        }

        /**
         * The fifteen element types are distinct classes even though their members are identical.
         * A list from one key therefore cannot be passed to another key's setter; its elements
         * would have to be copied into the other type first.
         */
        public static class SetBean {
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

            public void setWIND(List<WINDBean> WIND) {
                this.WIND = WIND;
            }

            /**
             * T has two levels: getT().get(i) is the i-th inner list and getT().get(i).get(j) its
             * j-th string. P has one level, and the sizes of T and P are not tied to each other.
             */
            public static class ALARMBean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }

            /**
             * Same T and P layout as ALARMBean. The values are strings, so any numeric use needs
             * parsing by the caller.
             */
            public static class BACKBean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }

            /**
             * T and P are null until set. An empty list and a null list are distinct states here,
             * and nothing turns one into the other.
             */
            public static class CO2Bean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }

            /**
             * The setters store the given lists by reference, so later changes the caller makes to
             * those lists show up through getT and getP.
             */
            public static class COOLBean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }

            /**
             * Same two-member layout. The inner lists of T may have different lengths, since
             * nothing here checks them.
             */
            public static class CURTBean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }

            /**
             * Holds T and P exactly as given, with no check on how many entries they have or what
             * they contain.
             */
            public static class DOUBean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }

            /**
             * The getters return the stored lists themselves rather than copies, so editing a
             * returned list edits this bean.
             */
            public static class FANBean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }

            /**
             * Same T/P pair. Duplicate strings or duplicate inner lists are kept as they are.
             */
            public static class FOGBean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }

            /**
             * Same layout. An inner list of T can itself be null, so a two-step read such as
             * getT().get(0).get(0) can fail at either step.
             */
            public static class HEATBean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }

            /**
             * Same T/P pair. Reading P with an index past its end throws from the list, not from
             * this class.
             */
            public static class LIGHTBean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }

            /**
             * Same layout. The order of entries in T and P is whatever order the lists were built
             * in.
             */
            public static class MIXBean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }

            /**
             * Same two members. Replacing T through setT drops the old reference but leaves P
             * untouched, and the reverse holds for setP.
             */
            public static class PUMPBean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }

            /**
             * Same T/P layout, null until set.
             */
            public static class SINBean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }

            /**
             * Same two members, stored and returned without conversion.
             */
            public static class SOILBean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }

            /**
             * Same T/P layout as the fourteen classes above it, so code written for one element
             * type can be mirrored here member for member.
             */
            public static class WINDBean {
                private List<List<String>> T;
                private List<String> P;

                public List<List<String>> getT() {
                    return T;
                }

                public List<String> getP() {
                    return P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }

                public void setP(List<String> P) {
                    this.P = P;
                }
            }
        }
    }

    /**
     * ErrorCode defaults to 0 and ErrorDescribe to null when never set.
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
