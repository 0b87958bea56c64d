/*
 * Holds a valve-list message in the shared envelope (Code, MsgType, VS, ResultBean, DataBean) and
 * can copy itself with a shallow clone. DataBean holds valves and groups, both as lists of
 * ValveListBean, plus several string lists and two ints. ValveListBean mixes message fields with
 * five view-state flags that start with fixed values, so a new entry is unchecked, enabled, shown,
 * not a group and shown in program detail. Setters store references exactly as given.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

public class FIGetValveTopic implements Cloneable{

    private int Code;
    private DataBean Data;
    private String MsgType;
    private ResultBean Result;
    private String VS;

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

    public String getVS() {
        return VS;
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

    public void setVS(String VS) {
        this.VS = VS;
    }
    /**
     * Shallow copy through Object.clone. The copy shares the same DataBean and all its lists, so
     * changing a valve's flags through the copy also changes the original.
     * CloneNotSupportedException is not thrown because the class implements Cloneable, but callers
     * still have to catch or declare it.
     */
    @Override
    public FIGetValveTopic clone() throws CloneNotSupportedException {
        return (FIGetValveTopic)super.clone();
    }

    public static class ResultBean {

        private int ECode;
        private String EDesc;

        public int getECode() {
            return ECode;
        }

        public String getEDesc() {
            return EDesc;
        }

        public void setECode(int ECode) {
            this.ECode = ECode;
        }

        public void setEDesc(String EDesc) {
            this.EDesc = EDesc;
        }
    }

    public static class DataBean {

        private String AlarmValve;
        /**
         * Groups use the same ValveListBean type as valves. The isGroup flag on every entry starts
         * false whichever list it sits in, so it has to be set explicitly.
         */
        private List<ValveListBean> GroupList;
        private List<String> LightList;
        /**
         * MaxOpen and ValveType are ints that stay 0 until set.
         */
        private int MaxOpen;
        private List<String> STankList;
        private List<String> SoilList;
        private List<ValveListBean> ValveList;
        private int ValveType;

        public String getAlarmValve() {
            return AlarmValve;
        }

        public List<ValveListBean> getGroupList() {
            return GroupList;
        }

        public List<String> getLightList() {
            return LightList;
        }

        public int getMaxOpen() {
            return MaxOpen;
        }

        public List<String> getSTankList() {
            return STankList;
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

        public void setAlarmValve(String AlarmValve) {
            this.AlarmValve = AlarmValve;
        }

        public void setGroupList(List<ValveListBean> GroupList) {
            this.GroupList = GroupList;
        }

        public void setLightList(List<String> LightList) {
            this.LightList = LightList;
        }

        public void setMaxOpen(int MaxOpen) {
            this.MaxOpen = MaxOpen;
        }

        public void setSTankList(List<String> STankList) {
            this.STankList = STankList;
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
         * Entry for a valve or a group. The message fields keep Java defaults apart from DL, and
         * the view-state flags below carry their own initial values.
         */
        public static class ValveListBean {

            /**
             * Starts at -1, so an unset value is different from 0.
             */
            private int DL=-1;
            private String FW;
            private String ID;
            private String LS;
            private String NA;
            /**
             * Lower-case unlike its neighbours; its accessors are getRunP and setRunP.
             */
            private int runP;
            private String SO;
            private int ST;
            /**
             * Nested string list, null until set and shared by reference with any clone.
             */
            private List<String> VL;
            private int ZN;
            /**
             * Has no initial value, so it reads false until setUsed(true) is called.
             */
            private boolean Used;
            /**
             * View-state flags start here. Their setters drop the is prefix (setCheck, setEnable,
             * setShow, setGroup, setPDShow) while the getters keep it, so the bean-style property
             * names are check, enable, show, group and PDShow rather than the field names.
             */
            private boolean isCheck = false;
            private boolean isEnable = true;
            private boolean isShow = true;
            private boolean isGroup =false;
            private boolean isPDShow = true;  //programDetail展示

            public int getDL() {
                return DL;
            }

            public String getFW() {
                return FW;
            }

            public String getID() {
                return ID;
            }

            public String getLS() {
                return LS;
            }

            public String getNA() {
                return NA;
            }

            public int getRunP() {
                return runP;
            }

            public String getSO() {
                return SO;
            }

            public int getST() {
                return ST;
            }

            public List<String> getVL() {
                return VL;
            }

            public int getZN() {
                return ZN;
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

            public boolean isUsed() {
                return Used;
            }

            /**
             * Writes isCheck; the setter name leaves out the is prefix.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }

            public void setDL(int DL) {
                this.DL = DL;
            }

            public void setEnable(boolean enable) {
                isEnable = enable;
            }

            public void setFW(String FW) {
                this.FW = FW;
            }

            public void setGroup(boolean group) {
                isGroup = group;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setLS(String LS) {
                this.LS = LS;
            }

            public void setNA(String NA) {
                this.NA = NA;
            }

            public void setPDShow(boolean PDShow) {
                isPDShow = PDShow;
            }

            public void setRunP(int runP) {
                this.runP = runP;
            }

            public void setSO(String SO) {
                this.SO = SO;
            }

            public void setST(int ST) {
                this.ST = ST;
            }

            public void setShow(boolean show) {
                isShow = show;
            }

            public void setUsed(boolean used) {
                Used = used;
            }

            public void setVL(List<String> VL) {
                this.VL = VL;
            }

            public void setZN(int ZN) {
                this.ZN = ZN;
            }
        }
    }
}
