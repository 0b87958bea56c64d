/*
 * Holds one record as a tree of mutable objects. At the top are an integer code and a message type
 * string. Below them are an identity block with two integers, a result block with an error code
 * and its text, and a parameter block. That block's single child groups fifteen lists under
 * upper-case names. No method computes anything: each getter returns the stored reference and each
 * setter replaces it, so a caller fills the tree top-down and reads it back in any order. Nothing
 * here checks that the code, the result block and the parameter contents agree.
 */
package com.dorbevia.device.bean.controlhsmart.mqtt;

import java.util.List;

/**
 * Every nested type is static, so DataBean, ParamBean and ResultBean can be created on their own
 * and attached through the setters. A new instance starts with Code at 0 and every object field
 * null.
 */
public class GetParamId20 {

    /**
     * As a primitive int this reads 0 both when never set and when set to zero, so the getter
     * alone cannot tell the two apart.
     */
    private int Code;
    /**
     * Null until setData is called. getData hands back the same object, so edits made through it
     * change this record.
     */
    private DataBean Data;
    /**
     * Stored as given with no check of its value; null and the empty string are both accepted.
     */
    private String MsgType;
    private ParamBean Param;
    /**
     * Independent of the top-level Code: nothing here keeps Code and ResultBean.ErrorCode in
     * agreement.
     */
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

    /**
     * Accepts any int, including negatives, with no range check.
     */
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
     * Two ints, both 0 until set. This type is nested in this class, so it differs from the
     * same-named DataBean in GetParamId21 and GetParamId22 and cannot be assigned across them.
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
     * Wraps a single SetBean. getParam().getSet() needs getParam() to be non-null first, and then
     * yields null if setSet was never called, so callers must check both levels before going
     * deeper.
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
         * Fifteen independent list fields, each null until its setter runs. A list that is present
         * but empty is distinct from an absent one, and nothing here converts between the two.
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

            /**
             * Returns the live list, not a copy, so adding or removing entries through it changes
             * this bean.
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
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show through getALARM.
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

            public void setWIND(List<WINDBean> WIND) {
                this.WIND = WIND;
            }

            /**
             * Pairs a flat string list P with a list of string lists T. The two are set
             * separately, and nothing ties their sizes together.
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

                public void setP(List<String> P) {
                    this.P = P;
                }

                public void setT(List<List<String>> T) {
                    this.T = T;
                }
            }

            /**
             * Same shape as ALARMBean but a distinct class, so a List<ALARMBean> cannot be passed
             * to setBACK even though the fields match.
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
             * Holds its values as strings only. Any numeric reading of P or T entries has to be
             * parsed by the caller, and malformed text is not caught here.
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
             * The inner lists of T may differ in length, since each is just a List<String> with no
             * fixed width.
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
             * Both getters return null until the matching setter is called, so getT().size() on a
             * fresh instance throws NullPointerException.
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
             * P and T are kept as handed in; setting P does not clear or replace T, and the
             * reverse holds too.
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
             * The fifteen classes in SetBean share no common supertype, so code handling them
             * generically cannot reach P and T through one type.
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
             * No equals or hashCode is defined. Two instances with equal lists therefore compare
             * unequal with equals and act as distinct keys in hash collections.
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
             * T is two levels deep: getT().get(i) is one inner list and getT().get(i).get(j) a
             * single string. Either index out of range throws IndexOutOfBoundsException.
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
             * No constructor is declared, so the implicit no-argument one leaves P and T null.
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
             * Duplicate strings within P or within an inner list of T are kept as they are;
             * nothing here removes or merges them.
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
             * The fields are private and reachable only through these accessors, which do no
             * copying.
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
             * Passing null to setP or setT is allowed and makes the matching getter return null
             * again.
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
             * No field is final, so an instance can be refilled through the setters after it has
             * been read.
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
             * Last of the fifteen classes, sharing the P/T layout of the fourteen above.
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
     * ErrorCode defaults to 0 and ErrorDescribe to null. The two are set independently, so a
     * nonzero code may be stored with no text, and text may be stored with a zero code.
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
