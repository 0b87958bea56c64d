/*
 * Carries a message with a Code, a MsgType, a Result error pair and a large Data block. Data holds
 * integer flags and limits, lists of ValveListBean for both groups and valves, lists of string
 * identifiers, and two lists of pump entries. The outer object is Cloneable, but the copy is
 * shallow, so a clone and its source share the same Data and Result instances. Most fields start
 * at Java defaults, while a few ints start at -1 so an unset value can be told apart from a real
 * 0. No method checks consistency between the lists.
 */
package com.dorbevia.device.bean.ismart_a.mqtt;

import java.util.List;

/**
 * Implementing Cloneable is what lets Object.clone succeed in clone(); without it, clone would
 * throw CloneNotSupportedException.
 */
public class A_GetValveTopic implements Cloneable {

    private int Code;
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

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Uses Object.clone, which copies only the four field values, so Data and Result are shared
     * references; calling getData().setValveList on the copy also changes what the original sees.
     * The throws clause stays in the signature even though Cloneable makes the exception
     * unreachable here, so callers must still catch or declare it.
     */
    @Override
    public A_GetValveTopic clone() throws CloneNotSupportedException {
        return (A_GetValveTopic) super.clone();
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

    /**
     * Each setter replaces the stored reference without copying, so a list passed in stays mutable
     * through the caller's own reference.
     */
    public static class DataBean {
        /**
         * FlowFlag, PumpFlag and SensorFlag are plain ints defaulting to 0, and no method
         * restricts them to particular values.
         */
        private int FlowFlag;
        private int PumpFlag;
        private int SensorFlag;

        private String AlarmValve;
        /**
         * An int with no bounds check; nothing here compares it with the size of ValveList.
         */
        private int MaxOpen;
        private int RainRelease;
        private int RainStart;
        private int ValveType;
        /**
         * Typed with ValveListBean, the same element type as ValveList, so group entries also
         * carry the isCheck, isEnable, isShow, isGroup and isPDShow flags and Delay; the separate
         * GroupListBean class is not the element type of this list.
         */
        private List<ValveListBean> GroupList;
        private List<ValveListBean> ValveList;
        /**
         * LevelList, PressList, RankList, FlowList and SoilList hold plain strings; no format or
         * length rule is enforced, and each stays null until set.
         */
        private List<String> LevelList;
        private List<String> PressList;
        private List<String> RankList;
        private List<PumpListBean> PumpList;

        private List<String> FlowList;

        private List<String> SoilList;
        /**
         * Starts at -1 rather than 0, so code reading getDelayFlag can tell a never-set value from
         * an explicit 0; if an instance is filled only through setters and setDelayFlag is never
         * called, -1 remains.
         */
        private int DelayFlag = -1;
        private List<AddPumpListBean> AddPumpList;

        public List<AddPumpListBean> getAddPumpList() {
            return AddPumpList;
        }

        public String getAlarmValve() {
            return AlarmValve;
        }

        public int getDelayFlag() {
            return DelayFlag;
        }

        public int getFlowFlag() {
            return FlowFlag;
        }

        public List<String> getFlowList() {
            return FlowList;
        }

        public List<ValveListBean> getGroupList() {
            return GroupList;
        }

        public List<String> getLevelList() {
            return LevelList;
        }

        public int getMaxOpen() {
            return MaxOpen;
        }

        public List<String> getPressList() {
            return PressList;
        }

        public int getPumpFlag() {
            return PumpFlag;
        }

        public List<PumpListBean> getPumpList() {
            return PumpList;
        }

        public int getRainRelease() {
            return RainRelease;
        }

        public int getRainStart() {
            return RainStart;
        }

        public List<String> getRankList() {
            return RankList;
        }

        public int getSensorFlag() {
            return SensorFlag;
        }

        public List<String> getSoilList() {
            return SoilList;
        }

        public List<ValveListBean> getValveList() {
            return ValveList;
        }

        public int getValveType() {
            return ValveType;
        }

        public void setAddPumpList(List<AddPumpListBean> AddPumpList) {
            this.AddPumpList = AddPumpList;
        }

        public void setAlarmValve(String AlarmValve) {
            this.AlarmValve = AlarmValve;
        }

        public void setDelayFlag(int DelayFlag) {
            this.DelayFlag = DelayFlag;
        }

        public void setFlowFlag(int FlowFlag) {
            this.FlowFlag = FlowFlag;
        }

        public void setFlowList(List<String> FlowList) {
            this.FlowList = FlowList;
        }

        public void setGroupList(List<ValveListBean> GroupList) {
            this.GroupList = GroupList;
        }

        public void setLevelList(List<String> LevelList) {
            this.LevelList = LevelList;
        }

        public void setMaxOpen(int MaxOpen) {
            this.MaxOpen = MaxOpen;
        }

        public void setPressList(List<String> PressList) {
            this.PressList = PressList;
        }

        public void setPumpFlag(int PumpFlag) {
            this.PumpFlag = PumpFlag;
        }

        public void setPumpList(List<PumpListBean> PumpList) {
            this.PumpList = PumpList;
        }

        public void setRainRelease(int RainRelease) {
            this.RainRelease = RainRelease;
        }

        public void setRainStart(int RainStart) {
            this.RainStart = RainStart;
        }

        public void setRankList(List<String> RankList) {
            this.RankList = RankList;
        }

        public void setSensorFlag(int SensorFlag) {
            this.SensorFlag = SensorFlag;
        }

        public void setSoilList(List<String> SoilList) {
            this.SoilList = SoilList;
        }

        public void setValveList(List<ValveListBean> ValveList) {
            this.ValveList = ValveList;
        }

        public void setValveType(int ValveType) {
            this.ValveType = ValveType;
        }

        /**
         * Differs from ValveListBean in storing Flow as an int rather than a float and in having
         * none of the boolean fields or Delay; its ValveList holds plain strings, not nested
         * beans.
         */
        public static class GroupListBean {

            private int Flow;
            private String Id;
            private int LinkPump;
            private String Name;
            private String SoilSensor;
            private List<String> ValveList;

            public int getFlow() {
                return Flow;
            }

            public String getId() {
                return Id;
            }

            public int getLinkPump() {
                return LinkPump;
            }

            public String getName() {
                return Name;
            }

            public String getSoilSensor() {
                return SoilSensor;
            }

            public List<String> getValveList() {
                return ValveList;
            }

            public void setFlow(int Flow) {
                this.Flow = Flow;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setLinkPump(int LinkPump) {
                this.LinkPump = LinkPump;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setSoilSensor(String SoilSensor) {
                this.SoilSensor = SoilSensor;
            }

            public void setValveList(List<String> ValveList) {
                this.ValveList = ValveList;
            }
        }

        /**
         * Mixes data fields with five boolean fields whose defaults are set here. A freshly built
         * entry is unchecked, enabled, shown, not a group, and has isPDShow true.
         */
        public static class ValveListBean {

            private float Flow;
            private String Id;
            private int LinkPump;
            private String Name;
            private String SoilSensor;
            private List<String> ValveList;
            /**
             * The boolean getters are named isCheck, isEnable and so on, and the setters setCheck,
             * setEnable and so on, so bean introspection derives the properties check, enable,
             * show, group and PDShow rather than the field names.
             */
            private boolean isCheck = false;
            private boolean isEnable = true;
            private boolean isShow = true;
            private boolean isGroup = false;
            private boolean isPDShow = true;
            /**
             * Defaults to -1, the same default used by DataBean.DelayFlag and by PumpListBean's
             * StartDelay and StopDelay, so a value of 0 must be set explicitly.
             */
            private int Delay = -1;

            public int getDelay() {
                return Delay;
            }

            public float getFlow() {
                return Flow;
            }

            public String getId() {
                return Id;
            }

            public int getLinkPump() {
                return LinkPump;
            }

            public String getName() {
                return Name;
            }

            public String getSoilSensor() {
                return SoilSensor;
            }

            public List<String> getValveList() {
                return ValveList;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public boolean isEnable() {
                return isEnable;
            }

            public boolean isGroup() {
                return isGroup;
            }

            public boolean isPDShow() {
                return isPDShow;
            }

            public boolean isShow() {
                return isShow;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public void setDelay(int delay) {
                Delay = delay;
            }

            public void setEnable(boolean enable) {
                isEnable = enable;
            }

            public void setFlow(float Flow) {
                this.Flow = Flow;
            }

            public void setGroup(boolean group) {
                isGroup = group;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setLinkPump(int LinkPump) {
                this.LinkPump = LinkPump;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPDShow(boolean PDShow) {
                isPDShow = PDShow;
            }

            public void setShow(boolean is_Show) {
                isShow = is_Show;
            }

            public void setSoilSensor(String SoilSensor) {
                this.SoilSensor = SoilSensor;
            }

            public void setValveList(List<String> ValveList) {
                this.ValveList = ValveList;
            }
        }


        /**
         * StartLevel and StopLevel are independent ints; nothing requires one to be below or above
         * the other, and LinkLevel and UseId are unchecked strings.
         */
        public static class AddPumpListBean {

            private String LinkLevel;
            private int StartLevel;
            private int StopLevel;
            private String UseId;

            public String getLinkLevel() {
                return LinkLevel;
            }

            public int getStartLevel() {
                return StartLevel;
            }

            public int getStopLevel() {
                return StopLevel;
            }

            public String getUseId() {
                return UseId;
            }

            public void setLinkLevel(String LinkLevel) {
                this.LinkLevel = LinkLevel;
            }

            public void setStartLevel(int StartLevel) {
                this.StartLevel = StartLevel;
            }

            public void setStopLevel(int StopLevel) {
                this.StopLevel = StopLevel;
            }

            public void setUseId(String UseId) {
                this.UseId = UseId;
            }
        }

        /**
         * RatedLevel is a float while RestLevel and StopLevel are ints, so fractional values
         * survive only in RatedLevel. StartDelay and StopDelay default to -1, and the other
         * numbers default to 0.
         */
        public static class PumpListBean {

            /**
             * LinkFlow, LinkLevel and LinkPress are strings, not references to entries in
             * FlowList, LevelList or PressList, so matching them up is left to the caller.
             */
            private String LinkFlow;
            private String LinkLevel;
            private String LinkPress;
            private float RatedLevel;
            private int RestLevel;
            private int StartDelay = -1;
            private int StopDelay = -1;
            private int StopLevel;

            private String UseId;

            public String getLinkFlow() {
                return LinkFlow;
            }

            public String getLinkLevel() {
                return LinkLevel;
            }

            public String getLinkPress() {
                return LinkPress;
            }

            public float getRatedLevel() {
                return RatedLevel;
            }

            public int getRestLevel() {
                return RestLevel;
            }

            public int getStartDelay() {
                return StartDelay;
            }

            public int getStopDelay() {
                return StopDelay;
            }

            public int getStopLevel() {
                return StopLevel;
            }

            public String getUseId() {
                return UseId;
            }

            public void setLinkFlow(String LinkFlow) {
                this.LinkFlow = LinkFlow;
            }

            public void setLinkLevel(String LinkLevel) {
                this.LinkLevel = LinkLevel;
            }

            public void setLinkPress(String LinkPress) {
                this.LinkPress = LinkPress;
            }

            public void setRatedLevel(float RatedLevel) {
                this.RatedLevel = RatedLevel;
            }

            public void setRestLevel(int RestLevel) {
                this.RestLevel = RestLevel;
            }

            public void setStartDelay(int StartDelay) {
                this.StartDelay = StartDelay;
            }

            public void setStopDelay(int StopDelay) {
                this.StopDelay = StopDelay;
            }

            public void setStopLevel(int StopLevel) {
                this.StopLevel = StopLevel;
            }

            public void setUseId(String UseId) {
                this.UseId = UseId;
            }
        }


    }
}
