/*
 * Holds one parameter-reply message as a tree of mutable data holders with no logic of their own.
 * The top level carries Code, MsgType and three nested objects: Data (Id and Zone), Param and
 * Result (ErrorCode and ErrorDescribe). Param wraps a single SetBean, and SetBean holds fifteen
 * named lists. The element class of every one of those lists has the same shape: a flat string
 * list P and a nested string list T. Nothing here checks, copies or orders anything, and calls may
 * come in any order. Each getter returns whatever its setter last stored, or the Java default
 * (null, or 0 for int) if it was never set.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetParamId20 {



    /**
     * Code is a primitive int, so an instance whose setCode was never called reads back 0. Through
     * getCode a caller cannot tell an absent code from an explicit 0.
     */
    private int Code;
    /**
     * Data, Param and Result start as null and stay null until their setters run. A chain such as
     * getParam().getSet().getFAN() therefore needs a null check at each level. For example, if
     * only setResult was called, getParam() returns null and the next call in the chain throws
     * NullPointerException.
     */
    private DataBean Data;
    /**
     * MsgType is stored exactly as given. It is not compared against any fixed set of values, and
     * null or empty strings are kept as they are.
     */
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

    /**
     * Stores the reference it is given, so later changes the caller makes to that DataBean show
     * through getData. Passing null clears the field.
     */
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
     * Pairs two int fields that both default to 0. This is a separate nested type from the
     * DataBean classes of the same name in the sibling message classes. One cannot be passed to
     * another's setData even though their fields match.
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
     * Adds one level of nesting around the per-category lists. Callers reach them as
     * getParam().getSet().getXXX(), which means three references that may each be null.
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
         * Holds fifteen list fields, each typed with its own nested element class. All of those
         * classes have the same P/T fields but share no common supertype or interface. Code that
         * treats categories alike must therefore handle each type separately or go through
         * reflection.
         */
        public static class SetBean {
            /**
             * Each list may be null (never set), empty, or hold any number of entries. Nothing
             * keeps the lists of different categories the same length or in step with each other.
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
            private List<PUMPBean> PUMP;
            private List<ROLLBean> ROLL;
            private List<SINBean> SIN;
            private List<SOILBean> SOIL;
            private List<WINDBean> WIND;

            /**
             * Returns the stored list itself, not a copy. Adding to or removing from the returned
             * list changes what every later getALARM call sees, and the same holds for the other
             * fourteen getters.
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

            public List<PUMPBean> getPUMP() {
                return PUMP;
            }

            public List<ROLLBean> getROLL() {
                return ROLL;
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
             * Replaces the whole list reference; no entries are merged. To change a single entry,
             * mutate the list returned by the getter, or build a new list and pass it here.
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

            public void setPUMP(List<PUMPBean> PUMP) {
                this.PUMP = PUMP;
            }

            public void setROLL(List<ROLLBean> ROLL) {
                this.ROLL = ROLL;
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
             * P is a flat list of strings and T is a list of string lists. With T =
             * [["a","b"],["c"]], getT().get(0).get(1) yields "b" and getT().get(1).size() is 1.
             * Inner lists need not share a length, and nothing relates T's size to P's.
             */
            public static class ALARMBean {
                /**
                 * Both fields stay null until set. A caller that iterates getP() or getT()
                 * directly on a fresh instance gets a NullPointerException.
                 */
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
             * Same two-field shape as ALARMBean. Values are held only as strings, and nothing here
             * parses or range-checks them.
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
             * Same shape as the other category classes. Any conversion of its strings to numbers
             * happens outside this class, and a malformed entry is stored without complaint.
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
             * Same P/T layout. An empty inner list inside T, such as [[]], is kept as is, so
             * indexing get(0).get(0) on it throws IndexOutOfBoundsException.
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
             * Same P/T layout. Setting T to null after it held data discards the old reference
             * entirely.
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
             * Same P/T layout. Because the setters keep the caller's list, two DOUBean instances
             * given the same list object share every later change to it.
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
             * Same P/T layout. Duplicate strings in P or duplicate rows in T are all kept, since
             * plain Lists are used and not sets.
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
             * Same P/T layout. No equals or hashCode is defined, so two instances holding equal
             * lists are still unequal under equals.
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
             * Same P/T layout. The generic type of T is List<List<String>>, so a row can only be
             * filled with strings, not with numbers or nested objects.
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
             * Same P/T layout. The order of entries in P and T is whatever order the lists were
             * built in, and nothing here sorts them.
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
             * Same P/T layout. Null elements inside P or inside a row of T are allowed and stored.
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
             * Same P/T layout. Reading a row past the end of T throws IndexOutOfBoundsException
             * rather than returning null.
             */
            public static class ROLLBean {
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
             * Same P/T layout. No toString is defined, so printing an instance shows only the
             * default object identity, not its lists.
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
             * Same P/T layout as the other category classes.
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
             * Same P/T layout. It is the last of the fifteen classes that SetBean has a field for.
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

            /**
             * Has the same P/T fields. Its setters use lowercase parameter names and assign
             * without this. That still targets the fields, because Java names are case sensitive
             * and p and t do not shadow P and T.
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

                public void setP(List<String> p) {
                    P = p;
                }

                public void setT(List<List<String>> t) {
                    T = t;
                }
            }
        }
    }

    /**
     * ErrorCode defaults to 0 and ErrorDescribe defaults to null. The two are independent, so
     * nothing ties a particular code value to the presence of a description.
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
