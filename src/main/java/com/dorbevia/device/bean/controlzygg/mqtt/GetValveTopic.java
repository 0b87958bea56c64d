/*
 * Holds a message of Code, MsgType, a ResultBean and one DataBean. The DataBean has an AlarmValve
 * string, MaxOpen and ValveType ints, lists of pumps, added pumps and valves, and five String
 * lists named for light, soil, flow, pressure and level. Links between entries are kept as Strings
 * or ints, such as a pump's LinkFlow or a valve's LinkPump. Nothing in these classes resolves
 * them, so any lookup across the lists falls to the caller. Each member is a one-field getter or
 * setter that stores the reference as given.
 */
package com.dorbevia.device.bean.controlzygg.mqtt;

import java.util.List;

public class GetValveTopic {

    private int Code;
    private String MsgType;
    private ResultBean Result;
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
     * Its own copy of the two-field result type also found in the other message classes. It is a
     * distinct nested type, so instances cannot be passed where another class's ResultBean is
     * expected.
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

    public static class DataBean {
        /**
         * AlarmValve is a String while MaxOpen and ValveType are ints, so those two read 0 when a
         * message does not supply them.
         */
        private String AlarmValve;
        private int MaxOpen;
        private int ValveType;

        /**
         * The three lists of nested beans each start null. A message that omits one leaves its
         * getter returning null rather than an empty list.
         */
        private List<PumpListBean> PumpList;
        private List<AddPumpListBean> AddPumpList;
        private List<ValveListBean> ValveList;
        private List<String> LightList;

        /**
         * These four lists, like LightList above, hold bare Strings with no structure or
         * validation. Nothing links them to the LinkFlow, LinkPress or LinkLevel strings in
         * PumpListBean.
         */
        private List<String> SoilList;
        private List<String> FlowList;
        private List<String> PressList;
        private List<String> LevelList;

        public List<AddPumpListBean> getAddPumpList() {
            return AddPumpList;
        }

        public String getAlarmValve() {
            return AlarmValve;
        }

        public List<String> getFlowList() {
            return FlowList;
        }

        public List<String> getLevelList() {
            return LevelList;
        }

        public List<String> getLightList() {
            return LightList;
        }

        public int getMaxOpen() {
            return MaxOpen;
        }

        public List<String> getPressList() {
            return PressList;
        }

        public List<PumpListBean> getPumpList() {
            return PumpList;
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

        public void setFlowList(List<String> FlowList) {
            this.FlowList = FlowList;
        }

        public void setLevelList(List<String> LevelList) {
            this.LevelList = LevelList;
        }

        public void setLightList(List<String> LightList) {
            this.LightList = LightList;
        }

        public void setMaxOpen(int MaxOpen) {
            this.MaxOpen = MaxOpen;
        }

        public void setPressList(List<String> PressList) {
            this.PressList = PressList;
        }

        public void setPumpList(List<PumpListBean> PumpList) {
            this.PumpList = PumpList;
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
         * UseId and the three Link fields are Strings, and LowLevel is a float. No method here
         * checks that a Link value appears in the matching String list of DataBean.
         */
        public static class PumpListBean {

            private String UseId;
            private String LinkFlow;
            private String LinkPress;
            private String LinkLevel;
            /**
             * LowLevel is a primitive float, so a pump entry without it reads 0.0.
             */
            private float LowLevel;

            public String getLinkFlow() {
                return LinkFlow;
            }

            public String getLinkLevel() {
                return LinkLevel;
            }

            public String getLinkPress() {
                return LinkPress;
            }

            public float getLowLevel() {
                return LowLevel;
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

            public void setLowLevel(float LowLevel) {
                this.LowLevel = LowLevel;
            }

            public void setUseId(String UseId) {
                this.UseId = UseId;
            }
        }

        /**
         * StartLevel and StopLevel are ints, unlike PumpListBean's float LowLevel, so fractional
         * values cannot be held here. Nothing checks which of the two is larger.
         */
        public static class AddPumpListBean {

            private String UseId;
            private String LinkLevel;
            private int StartLevel;
            private int StopLevel;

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
         * Mixes String fields (Name, Id, LightSensor, SoilSensor), int fields (Tid, Mid, Sid,
         * LinkPump, Type, LinkZone) and a float Flow. The primitives read 0 when unset.
         */
        public static class ValveListBean {

            private String Name;
            private String Id;
            private int Tid;
            private int Mid;
            private int Sid;
            private String LightSensor;
            private String SoilSensor;
            private float Flow;
            /**
             * LinkPump and LinkZone are ints while PumpListBean.UseId is a String, so any
             * comparison between them needs a conversion by the caller.
             */
            private int LinkPump;
            private int Type;
            private int LinkZone;

            /**
             * runP is the only field spelled in lower case. Its explicit 0 equals what an int gets
             * by default, and its accessors getRunP and setRunP follow that spelling.
             */
            private int runP = 0;

            public float getFlow() {
                return Flow;
            }

            public String getId() {
                return Id;
            }

            public String getLightSensor() {
                return LightSensor;
            }

            public int getLinkPump() {
                return LinkPump;
            }

            public int getLinkZone() {
                return LinkZone;
            }

            public int getMid() {
                return Mid;
            }

            public String getName() {
                return Name;
            }

            public int getRunP() {
                return runP;
            }

            public int getSid() {
                return Sid;
            }

            public String getSoilSensor() {
                return SoilSensor;
            }

            public int getTid() {
                return Tid;
            }

            public int getType() {
                return Type;
            }

            public void setFlow(float Flow) {
                this.Flow = Flow;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setLightSensor(String LightSensor) {
                this.LightSensor = LightSensor;
            }

            public void setLinkPump(int LinkPump) {
                this.LinkPump = LinkPump;
            }

            public void setLinkZone(int LinkZone) {
                this.LinkZone = LinkZone;
            }

            public void setMid(int Mid) {
                this.Mid = Mid;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setRunP(int runP) {
                this.runP = runP;
            }

            public void setSid(int Sid) {
                this.Sid = Sid;
            }

            public void setSoilSensor(String SoilSensor) {
                this.SoilSensor = SoilSensor;
            }

            public void setTid(int Tid) {
                this.Tid = Tid;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }
    }
}
