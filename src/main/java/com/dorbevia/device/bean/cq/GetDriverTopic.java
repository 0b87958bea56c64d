/*
 * Holds a reply with a code, a message type, an error result and one data object of device
 * settings. The settings mix types: most are ints, HeatI, HeatD, HeatP and MinVoltage are strings,
 * and PowerSupMode and LightFaultSwitch are booleans. Nothing is initialized and no setter checks
 * its value. Unset ints read as 0, unset booleans as false, and unset strings and nested objects
 * as null.
 */
package com.dorbevia.device.bean.cq;

public class GetDriverTopic {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    /**
     * Data is a single object, not a list, and stays null until setData runs.
     */
    private DataBean Data;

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
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    /**
     * Error result with ErrorCode and ErrorDescribe, the same names used by most reply classes
     * here, but declared again as its own nested type.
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

        public void setErrorCode(int errorCode) {
            ErrorCode = errorCode;
        }

        public void setErrorDescribe(String errorDescribe) {
            ErrorDescribe = errorDescribe;
        }
    }

    public static class DataBean {
        /**
         * SoftVersion is an int, so it holds a single whole number.
         */
        private int SoftVersion;
        /**
         * The three Heat values are stored as strings, so a caller needing numbers must parse them
         * and handle text that is not numeric.
         */
        private String HeatI;
        private String HeatD;
        private String HeatP;
        private int ShakeTime;
        private int FlashLampTime;
        private int InsectOpenTime;
        private int InsectCloseTime;
        /**
         * The Rain fields are separate ints. None is computed from another, and no range is
         * enforced.
         */
        private int RainSampleTime;
        private int RainOpenTime;
        private int RainCloseTime;
        private int RainRefVoltage;
        private int RainHeartStopVoltage;
        /**
         * PowerSupMode is a boolean read through isPowerSupMode, so it carries only two states.
         */
        private boolean PowerSupMode;
        /**
         * MinVoltage is a string while RainRefVoltage and RainHeartStopVoltage are ints, so
         * comparing them needs a conversion first.
         */
        private String MinVoltage;
        /**
         * Rate485_1 and Rate485_2 keep their underscores and digits in the accessor names, as in
         * getRate485_1.
         */
        private int Rate485_1;
        private int Rate485_2;
        /**
         * Light_check_delay is read with getLight_check_delay and set with setLight_check_delay.
         * Its case differs from the other fields, so matching by name must use it as it stands.
         */
        private int Light_check_delay;
        private boolean LightFaultSwitch;

        public int getFlashLampTime() {
            return FlashLampTime;
        }

        public String getHeatD() {
            return HeatD;
        }

        public String getHeatI() {
            return HeatI;
        }

        public String getHeatP() {
            return HeatP;
        }

        public int getInsectCloseTime() {
            return InsectCloseTime;
        }

        public int getInsectOpenTime() {
            return InsectOpenTime;
        }

        public int getLight_check_delay() {
            return Light_check_delay;
        }

        public String getMinVoltage() {
            return MinVoltage;
        }

        public int getRainCloseTime() {
            return RainCloseTime;
        }

        public int getRainHeartStopVoltage() {
            return RainHeartStopVoltage;
        }

        public int getRainOpenTime() {
            return RainOpenTime;
        }

        public int getRainRefVoltage() {
            return RainRefVoltage;
        }

        public int getRainSampleTime() {
            return RainSampleTime;
        }

        public int getRate485_1() {
            return Rate485_1;
        }

        public int getRate485_2() {
            return Rate485_2;
        }

        public int getShakeTime() {
            return ShakeTime;
        }

        public int getSoftVersion() {
            return SoftVersion;
        }

        /**
         * Boolean getters use the is prefix, so LightFaultSwitch is read through
         * isLightFaultSwitch.
         */
        public boolean isLightFaultSwitch() {
            return LightFaultSwitch;
        }

        public boolean isPowerSupMode() {
            return PowerSupMode;
        }

        public void setFlashLampTime(int flashLampTime) {
            FlashLampTime = flashLampTime;
        }

        public void setHeatD(String heatD) {
            HeatD = heatD;
        }

        public void setHeatI(String heatI) {
            HeatI = heatI;
        }

        public void setHeatP(String heatP) {
            HeatP = heatP;
        }

        public void setInsectCloseTime(int insectCloseTime) {
            InsectCloseTime = insectCloseTime;
        }

        public void setInsectOpenTime(int insectOpenTime) {
            InsectOpenTime = insectOpenTime;
        }

        public void setLightFaultSwitch(boolean lightFaultSwitch) {
            LightFaultSwitch = lightFaultSwitch;
        }

        public void setLight_check_delay(int light_check_delay) {
            Light_check_delay = light_check_delay;
        }

        public void setMinVoltage(String minVoltage) {
            MinVoltage = minVoltage;
        }

        public void setPowerSupMode(boolean powerSupMode) {
            PowerSupMode = powerSupMode;
        }

        public void setRainCloseTime(int rainCloseTime) {
            RainCloseTime = rainCloseTime;
        }

        public void setRainHeartStopVoltage(int rainHeartStopVoltage) {
            RainHeartStopVoltage = rainHeartStopVoltage;
        }

        public void setRainOpenTime(int rainOpenTime) {
            RainOpenTime = rainOpenTime;
        }

        public void setRainRefVoltage(int rainRefVoltage) {
            RainRefVoltage = rainRefVoltage;
        }

        public void setRainSampleTime(int rainSampleTime) {
            RainSampleTime = rainSampleTime;
        }

        public void setRate485_1(int rate485_1) {
            Rate485_1 = rate485_1;
        }

        public void setRate485_2(int rate485_2) {
            Rate485_2 = rate485_2;
        }

        public void setShakeTime(int shakeTime) {
            ShakeTime = shakeTime;
        }

        public void setSoftVersion(int softVersion) {
            SoftVersion = softVersion;
        }
    }


}
