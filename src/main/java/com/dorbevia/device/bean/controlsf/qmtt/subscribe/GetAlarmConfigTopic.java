/*
 * Holds an incoming reply made of an int code, a type string, an error result and a data block of
 * 26 boolean flags and 19 double values. Most flags share a name prefix with a value, and four
 * numbered sets of store tank fields repeat one pattern. Each setter stores its argument and each
 * getter returns it. Nothing links a flag to its value or checks a range, so any rule tying them
 * together lies with the callers.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

/**
 * ResultBean and DataBean are nested types of this class alone, distinct from same-named types in
 * the other reply classes, so an instance of one cannot be passed where another is expected.
 */
public class GetAlarmConfigTopic {
    private int Code;
    /**
     * Object fields such as this one and Result stay null when no value is supplied, while the
     * primitive fields fall back to 0, false or 0.0.
     */
    private DataBean Data;
    private String MsgType;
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

    public ResultBean getResult() {
        return Result;
    }

    public void setCode(int code) {
        // Here this. is optional because the parameter differs from the field in case, unlike the
        // nested setters, where it is required.
        this.Code = code;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    public void setMsgType(String msgType) {
        this.MsgType = msgType;
    }

    public void setResult(ResultBean result) {
        this.Result = result;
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

        /**
         * The parameter has the same name as the field, so dropping this. would turn the line into
         * a self-assignment and leave ErrorCode at 0.
         */
        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }
    }

    /**
     * A flat block of 45 fields. Nineteen flags pair with a double of the same prefix, for example
     * BackTankEmptySwitch with BackTankEmptyValue. Seven flags have no value beside them:
     * BackTankEmptyStopSwitch, FlowAbnormalSwitch and the ComFault and LowPower flags.
     */
    public static class DataBean {

        /**
         * Stands alone: there is no BackTankEmptyStopValue, unlike BackTankEmptySwitch below,
         * which pairs with BackTankEmptyValue.
         */
        private boolean BackTankEmptyStopSwitch;
        private boolean BackTankEmptySwitch;
        /**
         * Doubles read 0.0 when never set, so 0.0 alone cannot tell an unset value from one set to
         * zero; with no range check, negative values or NaN are kept as given.
         */
        private double BackTankEmptyValue;
        private boolean BackTankLowSwitch;
        private double BackTankLowValue;
        private boolean ClearTankEmptySwitch;
        private double ClearTankEmptyValue;
        /**
         * Like FlowAbnormalSwitch and the other ComFault and LowPower flags, this one has no
         * companion value.
         */
        private boolean ControlComFaultSwitch;
        /**
         * Eight flags are spelled Swicth and the rest Switch. Each accessor repeats its own
         * field's spelling, so callers, and any mapping that follows field or accessor names, must
         * match it letter for letter.
         */
        private boolean EcDiffSwicth;
        /**
         * Pairs with EcDiffSwicth, but nothing here ties the two, so this value is kept even while
         * the flag is false.
         */
        private double EcDiffValue;
        private boolean EcUpperSwicth;
        private double EcUpperValue;
        private boolean FlowAbnormalSwitch;
        private boolean PhDiffSwicth;
        private double PhDiffValue;
        private boolean PhLowerSwicth;
        private double PhLowerValue;
        private boolean PhUpperSwicth;
        private double PhUpperValue;
        private boolean PretEcUpperSwicth;
        private double PretEcUpperValue;
        private boolean RunEcLowerSwicth;
        private double RunEcLowerValue;
        private boolean RunPhUpperSwicth;
        private double RunPhUpperValue;
        private boolean SensorComFaultSwitch;
        private boolean SensorLowPowerSwitch;
        /**
         * The store tank fields form four numbered sets, each with an empty flag, a low flag and a
         * value for each. The number is part of the name, not an index, so code covering every
         * tank must call each accessor by name; tank 3, for example, needs StoreTankEmptySwitch3,
         * StoreTankEmptyValue3, StoreTankLowSwitch3 and StoreTankLowValue3.
         */
        private boolean StoreTankEmptySwitch1;
        private boolean StoreTankEmptySwitch2;
        private boolean StoreTankEmptySwitch3;
        private boolean StoreTankEmptySwitch4;
        private double StoreTankEmptyValue1;
        private double StoreTankEmptyValue2;
        private double StoreTankEmptyValue3;
        private double StoreTankEmptyValue4;
        private boolean StoreTankLowSwitch1;
        private boolean StoreTankLowSwitch2;
        private boolean StoreTankLowSwitch3;
        private boolean StoreTankLowSwitch4;
        private double StoreTankLowValue1;
        private double StoreTankLowValue2;
        private double StoreTankLowValue3;
        private double StoreTankLowValue4;
        private boolean ValveComFaultSwitch;
        private boolean ValveLowPowerSwitch;

        /**
         * Boolean accessors use the is prefix and double accessors use get, following the
         * JavaBeans pattern that reflection-based tools rely on to find properties.
         */
        public boolean isBackTankEmptyStopSwitch() {
            return BackTankEmptyStopSwitch;
        }

        public boolean isBackTankEmptySwitch() {
            return BackTankEmptySwitch;
        }

        public double getBackTankEmptyValue() {
            return BackTankEmptyValue;
        }

        public boolean isBackTankLowSwitch() {
            return BackTankLowSwitch;
        }

        public double getBackTankLowValue() {
            return BackTankLowValue;
        }

        public boolean isClearTankEmptySwitch() {
            return ClearTankEmptySwitch;
        }

        public double getClearTankEmptyValue() {
            return ClearTankEmptyValue;
        }

        public boolean isControlComFaultSwitch() {
            return ControlComFaultSwitch;
        }

        /**
         * The accessor name carries the Swicth spelling of its field, so a search for EcDiffSwitch
         * finds nothing.
         */
        public boolean isEcDiffSwicth() {
            return EcDiffSwicth;
        }

        public double getEcDiffValue() {
            return EcDiffValue;
        }

        public boolean isEcUpperSwicth() {
            return EcUpperSwicth;
        }

        public double getEcUpperValue() {
            return EcUpperValue;
        }

        public boolean isFlowAbnormalSwitch() {
            return FlowAbnormalSwitch;
        }

        public boolean isPhDiffSwicth() {
            return PhDiffSwicth;
        }

        public double getPhDiffValue() {
            return PhDiffValue;
        }

        public boolean isPhLowerSwicth() {
            return PhLowerSwicth;
        }

        public double getPhLowerValue() {
            return PhLowerValue;
        }

        public boolean isPhUpperSwicth() {
            return PhUpperSwicth;
        }

        public double getPhUpperValue() {
            return PhUpperValue;
        }

        public boolean isPretEcUpperSwicth() {
            return PretEcUpperSwicth;
        }

        public double getPretEcUpperValue() {
            return PretEcUpperValue;
        }

        public boolean isRunEcLowerSwicth() {
            return RunEcLowerSwicth;
        }

        public double getRunEcLowerValue() {
            return RunEcLowerValue;
        }

        public boolean isRunPhUpperSwicth() {
            return RunPhUpperSwicth;
        }

        public double getRunPhUpperValue() {
            return RunPhUpperValue;
        }

        public boolean isSensorComFaultSwitch() {
            return SensorComFaultSwitch;
        }

        public boolean isSensorLowPowerSwitch() {
            return SensorLowPowerSwitch;
        }

        /**
         * The numbered accessors run from 1 to 4 with no bound to check; a fifth tank would need
         * new fields and accessors in all four store tank groups.
         */
        public boolean isStoreTankEmptySwitch1() {
            return StoreTankEmptySwitch1;
        }

        public boolean isStoreTankEmptySwitch2() {
            return StoreTankEmptySwitch2;
        }

        public boolean isStoreTankEmptySwitch3() {
            return StoreTankEmptySwitch3;
        }

        public boolean isStoreTankEmptySwitch4() {
            return StoreTankEmptySwitch4;
        }

        public double getStoreTankEmptyValue1() {
            return StoreTankEmptyValue1;
        }

        public double getStoreTankEmptyValue2() {
            return StoreTankEmptyValue2;
        }

        public double getStoreTankEmptyValue3() {
            return StoreTankEmptyValue3;
        }

        public double getStoreTankEmptyValue4() {
            return StoreTankEmptyValue4;
        }

        public boolean isStoreTankLowSwitch1() {
            return StoreTankLowSwitch1;
        }

        public boolean isStoreTankLowSwitch2() {
            return StoreTankLowSwitch2;
        }

        public boolean isStoreTankLowSwitch3() {
            return StoreTankLowSwitch3;
        }

        public boolean isStoreTankLowSwitch4() {
            return StoreTankLowSwitch4;
        }

        public double getStoreTankLowValue1() {
            return StoreTankLowValue1;
        }

        public double getStoreTankLowValue2() {
            return StoreTankLowValue2;
        }

        public double getStoreTankLowValue3() {
            return StoreTankLowValue3;
        }

        public double getStoreTankLowValue4() {
            return StoreTankLowValue4;
        }

        public boolean isValveComFaultSwitch() {
            return ValveComFaultSwitch;
        }

        public boolean isValveLowPowerSwitch() {
            return ValveLowPowerSwitch;
        }

        /**
         * Setters take primitives, so no null reaches these fields; a caller passing a null
         * Boolean fails at unboxing before the setter runs. Each call overwrites the previous
         * value without checks.
         */
        public void setBackTankEmptyStopSwitch(boolean BackTankEmptyStopSwitch) {
            this.BackTankEmptyStopSwitch = BackTankEmptyStopSwitch;
        }

        public void setBackTankEmptySwitch(boolean BackTankEmptySwitch) {
            this.BackTankEmptySwitch = BackTankEmptySwitch;
        }

        /**
         * Stores any double, so a value can be set without turning its flag on, and the flag can
         * be turned on while the value is still 0.0.
         */
        public void setBackTankEmptyValue(double BackTankEmptyValue) {
            this.BackTankEmptyValue = BackTankEmptyValue;
        }

        public void setBackTankLowSwitch(boolean BackTankLowSwitch) {
            this.BackTankLowSwitch = BackTankLowSwitch;
        }

        public void setBackTankLowValue(double BackTankLowValue) {
            this.BackTankLowValue = BackTankLowValue;
        }

        public void setClearTankEmptySwitch(boolean ClearTankEmptySwitch) {
            this.ClearTankEmptySwitch = ClearTankEmptySwitch;
        }

        public void setClearTankEmptyValue(double ClearTankEmptyValue) {
            this.ClearTankEmptyValue = ClearTankEmptyValue;
        }

        public void setControlComFaultSwitch(boolean ControlComFaultSwitch) {
            this.ControlComFaultSwitch = ControlComFaultSwitch;
        }

        /**
         * The parameter shadows the field, so this. is what keeps the write on the field, as in
         * every setter of this block.
         */
        public void setEcDiffSwicth(boolean EcDiffSwicth) {
            this.EcDiffSwicth = EcDiffSwicth;
        }

        public void setEcDiffValue(double EcDiffValue) {
            this.EcDiffValue = EcDiffValue;
        }

        public void setEcUpperSwicth(boolean EcUpperSwicth) {
            this.EcUpperSwicth = EcUpperSwicth;
        }

        public void setEcUpperValue(double EcUpperValue) {
            this.EcUpperValue = EcUpperValue;
        }

        public void setFlowAbnormalSwitch(boolean FlowAbnormalSwitch) {
            this.FlowAbnormalSwitch = FlowAbnormalSwitch;
        }

        public void setPhDiffSwicth(boolean PhDiffSwicth) {
            this.PhDiffSwicth = PhDiffSwicth;
        }

        public void setPhDiffValue(double PhDiffValue) {
            this.PhDiffValue = PhDiffValue;
        }

        public void setPhLowerSwicth(boolean PhLowerSwicth) {
            this.PhLowerSwicth = PhLowerSwicth;
        }

        public void setPhLowerValue(double PhLowerValue) {
            this.PhLowerValue = PhLowerValue;
        }

        public void setPhUpperSwicth(boolean PhUpperSwicth) {
            this.PhUpperSwicth = PhUpperSwicth;
        }

        public void setPhUpperValue(double PhUpperValue) {
            this.PhUpperValue = PhUpperValue;
        }

        public void setPretEcUpperSwicth(boolean PretEcUpperSwicth) {
            this.PretEcUpperSwicth = PretEcUpperSwicth;
        }

        public void setPretEcUpperValue(double PretEcUpperValue) {
            this.PretEcUpperValue = PretEcUpperValue;
        }

        public void setRunEcLowerSwicth(boolean RunEcLowerSwicth) {
            this.RunEcLowerSwicth = RunEcLowerSwicth;
        }

        public void setRunEcLowerValue(double RunEcLowerValue) {
            this.RunEcLowerValue = RunEcLowerValue;
        }

        public void setRunPhUpperSwicth(boolean RunPhUpperSwicth) {
            this.RunPhUpperSwicth = RunPhUpperSwicth;
        }

        public void setRunPhUpperValue(double RunPhUpperValue) {
            this.RunPhUpperValue = RunPhUpperValue;
        }

        public void setSensorComFaultSwitch(boolean SensorComFaultSwitch) {
            this.SensorComFaultSwitch = SensorComFaultSwitch;
        }

        public void setSensorLowPowerSwitch(boolean SensorLowPowerSwitch) {
            this.SensorLowPowerSwitch = SensorLowPowerSwitch;
        }

        /**
         * Each numbered setter writes only its own tank's field, so setting tank 1 leaves tanks 2
         * to 4 as they were.
         */
        public void setStoreTankEmptySwitch1(boolean StoreTankEmptySwitch1) {
            this.StoreTankEmptySwitch1 = StoreTankEmptySwitch1;
        }

        public void setStoreTankEmptySwitch2(boolean StoreTankEmptySwitch2) {
            this.StoreTankEmptySwitch2 = StoreTankEmptySwitch2;
        }

        public void setStoreTankEmptySwitch3(boolean StoreTankEmptySwitch3) {
            this.StoreTankEmptySwitch3 = StoreTankEmptySwitch3;
        }

        public void setStoreTankEmptySwitch4(boolean StoreTankEmptySwitch4) {
            this.StoreTankEmptySwitch4 = StoreTankEmptySwitch4;
        }

        public void setStoreTankEmptyValue1(double StoreTankEmptyValue1) {
            this.StoreTankEmptyValue1 = StoreTankEmptyValue1;
        }

        public void setStoreTankEmptyValue2(double StoreTankEmptyValue2) {
            this.StoreTankEmptyValue2 = StoreTankEmptyValue2;
        }

        public void setStoreTankEmptyValue3(double StoreTankEmptyValue3) {
            this.StoreTankEmptyValue3 = StoreTankEmptyValue3;
        }

        public void setStoreTankEmptyValue4(double StoreTankEmptyValue4) {
            this.StoreTankEmptyValue4 = StoreTankEmptyValue4;
        }

        public void setStoreTankLowSwitch1(boolean StoreTankLowSwitch1) {
            this.StoreTankLowSwitch1 = StoreTankLowSwitch1;
        }

        public void setStoreTankLowSwitch2(boolean StoreTankLowSwitch2) {
            this.StoreTankLowSwitch2 = StoreTankLowSwitch2;
        }

        public void setStoreTankLowSwitch3(boolean StoreTankLowSwitch3) {
            this.StoreTankLowSwitch3 = StoreTankLowSwitch3;
        }

        public void setStoreTankLowSwitch4(boolean StoreTankLowSwitch4) {
            this.StoreTankLowSwitch4 = StoreTankLowSwitch4;
        }

        public void setStoreTankLowValue1(double StoreTankLowValue1) {
            this.StoreTankLowValue1 = StoreTankLowValue1;
        }

        public void setStoreTankLowValue2(double StoreTankLowValue2) {
            this.StoreTankLowValue2 = StoreTankLowValue2;
        }

        public void setStoreTankLowValue3(double StoreTankLowValue3) {
            this.StoreTankLowValue3 = StoreTankLowValue3;
        }

        public void setStoreTankLowValue4(double StoreTankLowValue4) {
            this.StoreTankLowValue4 = StoreTankLowValue4;
        }

        /**
         * This flag and the next end the group of seven flags that have no paired value.
         */
        public void setValveComFaultSwitch(boolean ValveComFaultSwitch) {
            this.ValveComFaultSwitch = ValveComFaultSwitch;
        }

        public void setValveLowPowerSwitch(boolean ValveLowPowerSwitch) {
            this.ValveLowPowerSwitch = ValveLowPowerSwitch;
        }
    }
}
