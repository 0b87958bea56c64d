/*
 * Holds a status report as a mutable object graph: a top-level message with an int code, a message
 * type, a sensor list and a separate sensor count, plus a DataBean of readings. DataBean carries
 * scalar double readings, boxed Float and Integer lists, a system-state flag and three lists of
 * small nested beans. Every method only reads or writes one field. Nothing converts, validates or
 * links the counts and lists, so consumers handle unset and mismatched parts themselves.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

import java.util.List;

/**
 * Here Data is a DataBean object, unlike the int Data of ModifyAlarmConfigTopic,
 * ModifyFormulaTopic and RunProgramTopic, so code that handles all four by their shared member
 * names cannot treat Data alike. Only Code and MsgType keep the same types across them.
 */
public class StatusTopic {

    private int Code;
    private DataBean Data;
    private String MsgType;
    private List<SensorListBean> SensorList;
    /**
     * Set independently of SensorList. Calling setSensorList with two entries leaves SensorNumber
     * at 0 until setSensorNumber is called, so indexing the list by this count can throw
     * IndexOutOfBoundsException.
     */
    private int SensorNumber;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public List<SensorListBean> getSensorList() {
        return SensorList;
    }

    public int getSensorNumber() {
        return SensorNumber;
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

    public void setSensorList(List<SensorListBean> SensorList) {
        this.SensorList = SensorList;
    }

    public void setSensorNumber(int SensorNumber) {
        this.SensorNumber = SensorNumber;
    }

    /**
     * Collects the readings of one status report. Its numeric scalars are primitive doubles
     * defaulting to 0.0, so a reading never set cannot be told apart from one set to zero.
     */
    public static class DataBean {

        private List<AlarmingListBean> AlarmingList;
        /**
         * CurrentLevel and SwitchLevel hold boxed Float values, and PumpStatus and ValveStatus
         * hold boxed Integer values, so their elements can be null. Unboxing a null element, as in
         * float f = getCurrentLevel().get(0), throws NullPointerException.
         */
        private List<Float> CurrentLevel;
        /**
         * The Ec1 to Ec3 groups and the Ph1 and Ph2 groups repeat the same field pattern for each
         * index instead of using lists. Adding an index means adding a field with its getter and
         * setter, and code cannot loop over them.
         */
        private double Ec1Frequency;
        private double Ec1TempValue;
        private double Ec1Value;
        private double Ec2Frequency;
        private double Ec2TempValue;
        private double Ec2Value;
        private double Ec3Frequency;
        private double Ec3TempValue;
        private double Ec3Value;
        /**
         * The nine duty fields, FertA_Duty to FertH_Duty plus FertAcid_Duty, sit beside one
         * FertFrequency. Each is a separate double with no array behind it, so there is no
         * index-based access, and the underscore carries into the accessor names.
         */
        private double FertA_Duty;
        private double FertAcid_Duty;
        private double FertB_Duty;
        private double FertC_Duty;
        private double FertD_Duty;
        private double FertE_Duty;
        private double FertF_Duty;
        private double FertFrequency;
        private double FertG_Duty;
        private double FertH_Duty;
        private double FlowSpeed;
        private double MixerValveOpenRatio;
        private double Ph1Value;
        private double Ph1Voltage;
        private double Ph2Value;
        private double Ph2Voltage;
        private List<ProListBean> ProList;
        private List<Integer> PumpStatus;
        private List<Float> SwitchLevel;
        /**
         * The only boolean in DataBean, so its getter is isSystemState rather than getSystemState.
         */
        private boolean SystemState;
        private List<TankListBean> TankList;
        private List<Integer> ValveStatus;

        /**
         * Returns the stored list itself, not a copy, so callers that add or remove entries change
         * this object's state. The same holds for every list getter in this file.
         */
        public List<AlarmingListBean> getAlarmingList() {
            return AlarmingList;
        }

        public List<Float> getCurrentLevel() {
            return CurrentLevel;
        }

        public double getEc1Frequency() {
            return Ec1Frequency;
        }

        public double getEc1TempValue() {
            return Ec1TempValue;
        }

        public double getEc1Value() {
            return Ec1Value;
        }

        public double getEc2Frequency() {
            return Ec2Frequency;
        }

        public double getEc2TempValue() {
            return Ec2TempValue;
        }

        public double getEc2Value() {
            return Ec2Value;
        }

        public double getEc3Frequency() {
            return Ec3Frequency;
        }

        public double getEc3TempValue() {
            return Ec3TempValue;
        }

        public double getEc3Value() {
            return Ec3Value;
        }

        public double getFertA_Duty() {
            return FertA_Duty;
        }

        public double getFertAcid_Duty() {
            return FertAcid_Duty;
        }

        public double getFertB_Duty() {
            return FertB_Duty;
        }

        public double getFertC_Duty() {
            return FertC_Duty;
        }

        public double getFertD_Duty() {
            return FertD_Duty;
        }

        public double getFertE_Duty() {
            return FertE_Duty;
        }

        public double getFertF_Duty() {
            return FertF_Duty;
        }

        public double getFertFrequency() {
            return FertFrequency;
        }

        public double getFertG_Duty() {
            return FertG_Duty;
        }

        public double getFertH_Duty() {
            return FertH_Duty;
        }

        public double getFlowSpeed() {
            return FlowSpeed;
        }

        public double getMixerValveOpenRatio() {
            return MixerValveOpenRatio;
        }

        public double getPh1Value() {
            return Ph1Value;
        }

        public double getPh1Voltage() {
            return Ph1Voltage;
        }

        public double getPh2Value() {
            return Ph2Value;
        }

        public double getPh2Voltage() {
            return Ph2Voltage;
        }

        public List<ProListBean> getProList() {
            return ProList;
        }

        public List<Integer> getPumpStatus() {
            return PumpStatus;
        }

        public List<Float> getSwitchLevel() {
            return SwitchLevel;
        }

        public List<TankListBean> getTankList() {
            return TankList;
        }

        public List<Integer> getValveStatus() {
            return ValveStatus;
        }

        public boolean isSystemState() {
            return SystemState;
        }

        public void setAlarmingList(List<AlarmingListBean> AlarmingList) {
            this.AlarmingList = AlarmingList;
        }

        public void setCurrentLevel(List<Float> CurrentLevel) {
            this.CurrentLevel = CurrentLevel;
        }

        public void setEc1Frequency(double Ec1Frequency) {
            this.Ec1Frequency = Ec1Frequency;
        }

        public void setEc1TempValue(double Ec1TempValue) {
            this.Ec1TempValue = Ec1TempValue;
        }

        public void setEc1Value(double Ec1Value) {
            this.Ec1Value = Ec1Value;
        }

        public void setEc2Frequency(double Ec2Frequency) {
            this.Ec2Frequency = Ec2Frequency;
        }

        public void setEc2TempValue(double Ec2TempValue) {
            this.Ec2TempValue = Ec2TempValue;
        }

        public void setEc2Value(double Ec2Value) {
            this.Ec2Value = Ec2Value;
        }

        public void setEc3Frequency(double Ec3Frequency) {
            this.Ec3Frequency = Ec3Frequency;
        }

        public void setEc3TempValue(double Ec3TempValue) {
            this.Ec3TempValue = Ec3TempValue;
        }

        public void setEc3Value(double Ec3Value) {
            this.Ec3Value = Ec3Value;
        }

        public void setFertA_Duty(double FertA_Duty) {
            this.FertA_Duty = FertA_Duty;
        }

        public void setFertAcid_Duty(double FertAcid_Duty) {
            this.FertAcid_Duty = FertAcid_Duty;
        }

        public void setFertB_Duty(double FertB_Duty) {
            this.FertB_Duty = FertB_Duty;
        }

        public void setFertC_Duty(double FertC_Duty) {
            this.FertC_Duty = FertC_Duty;
        }

        public void setFertD_Duty(double FertD_Duty) {
            this.FertD_Duty = FertD_Duty;
        }

        public void setFertE_Duty(double FertE_Duty) {
            this.FertE_Duty = FertE_Duty;
        }

        public void setFertF_Duty(double FertF_Duty) {
            this.FertF_Duty = FertF_Duty;
        }

        public void setFertFrequency(double FertFrequency) {
            this.FertFrequency = FertFrequency;
        }

        public void setFertG_Duty(double FertG_Duty) {
            this.FertG_Duty = FertG_Duty;
        }

        public void setFertH_Duty(double FertH_Duty) {
            this.FertH_Duty = FertH_Duty;
        }

        public void setFlowSpeed(double FlowSpeed) {
            this.FlowSpeed = FlowSpeed;
        }

        public void setMixerValveOpenRatio(double MixerValveOpenRatio) {
            this.MixerValveOpenRatio = MixerValveOpenRatio;
        }

        public void setPh1Value(double Ph1Value) {
            this.Ph1Value = Ph1Value;
        }

        public void setPh1Voltage(double Ph1Voltage) {
            this.Ph1Voltage = Ph1Voltage;
        }

        public void setPh2Value(double Ph2Value) {
            this.Ph2Value = Ph2Value;
        }

        public void setPh2Voltage(double Ph2Voltage) {
            this.Ph2Voltage = Ph2Voltage;
        }

        public void setProList(List<ProListBean> ProList) {
            this.ProList = ProList;
        }

        public void setPumpStatus(List<Integer> PumpStatus) {
            this.PumpStatus = PumpStatus;
        }

        public void setSwitchLevel(List<Float> SwitchLevel) {
            this.SwitchLevel = SwitchLevel;
        }

        public void setSystemState(boolean SystemState) {
            this.SystemState = SystemState;
        }

        public void setTankList(List<TankListBean> TankList) {
            this.TankList = TankList;
        }

        public void setValveStatus(List<Integer> ValveStatus) {
            this.ValveStatus = ValveStatus;
        }

        /**
         * Holds one alarm entry as four Strings and one int. Nothing here parses the Strings, so
         * any format inside them is left to readers.
         */
        public static class AlarmingListBean {

            private String AD;
            private String HM;
            private String NM;
            private String ST;
            private int TP;

            public String getAD() {
                return AD;
            }

            public String getHM() {
                return HM;
            }

            public String getNM() {
                return NM;
            }

            public String getST() {
                return ST;
            }

            public int getTP() {
                return TP;
            }

            public void setAD(String AD) {
                this.AD = AD;
            }

            public void setHM(String HM) {
                this.HM = HM;
            }

            public void setNM(String NM) {
                this.NM = NM;
            }

            public void setST(String ST) {
                this.ST = ST;
            }

            public void setTP(int TP) {
                this.TP = TP;
            }
        }

        /**
         * Pairs a boolean Run with a String Next. TankListBean also has a field named Run, but it
         * is an int, so code cannot handle the two Run values alike without conversion.
         */
        public static class ProListBean {

            private String Next;
            private boolean Run;

            public String getNext() {
                return Next;
            }

            public boolean isRun() {
                return Run;
            }

            public void setNext(String Next) {
                this.Next = Next;
            }

            public void setRun(boolean Run) {
                this.Run = Run;
            }
        }

        /**
         * Wraps a single int Run, so each list element carries one value, and an element never set
         * reads as 0.
         */
        public static class TankListBean {

            private int Run;

            public int getRun() {
                return Run;
            }

            public void setRun(int Run) {
                this.Run = Run;
            }
        }
    }

    /**
     * Holds one sensor entry of the status report. It shares LP, OL, PN and RN with
     * LoginTopic.SensorInforListBean but names its other fields differently and is a separate
     * type, so reuse between the two requires copying each field.
     */
    public static class SensorListBean {

        private int AD;
        private int AR;
        private List<DVBean> DV;
        private boolean LP;
        private boolean OL;
        private int PN;
        private String RN;
        private int SR;
        private int TP;
        /**
         * VOL is a float here, while Vol in LoginTopic.SensorInforListBean is an int. Copying this
         * value into that field needs a cast that drops any fraction; for example, 3.7f becomes 3.
         */
        private float VOL;

        public int getAD() {
            return AD;
        }

        public int getAR() {
            return AR;
        }

        public List<DVBean> getDV() {
            return DV;
        }

        public int getPN() {
            return PN;
        }

        public String getRN() {
            return RN;
        }

        public int getSR() {
            return SR;
        }

        public int getTP() {
            return TP;
        }

        public float getVOL() {
            return VOL;
        }

        public boolean isLP() {
            return LP;
        }

        public boolean isOL() {
            return OL;
        }

        public void setAD(int AD) {
            this.AD = AD;
        }

        public void setAR(int AR) {
            this.AR = AR;
        }

        public void setDV(List<DVBean> DV) {
            this.DV = DV;
        }

        public void setLP(boolean LP) {
            this.LP = LP;
        }

        public void setOL(boolean OL) {
            this.OL = OL;
        }

        public void setPN(int PN) {
            this.PN = PN;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public void setSR(int SR) {
            this.SR = SR;
        }

        public void setTP(int TP) {
            this.TP = TP;
        }

        public void setVOL(float VOL) {
            this.VOL = VOL;
        }

        /**
         * Holds one element of DV as an int T and a float V. Unlike LoginTopic's DataValueBean, it
         * keeps V as a float and has no separate value field.
         */
        public static class DVBean {

            private int T;
            private float V;

            public int getT() {
                return T;
            }

            public float getV() {
                return V;
            }

            public void setT(int T) {
                this.T = T;
            }

            public void setV(float V) {
                this.V = V;
            }
        }
    }
}
