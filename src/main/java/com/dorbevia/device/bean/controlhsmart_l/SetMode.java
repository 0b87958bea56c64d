/*
 * Holds MsgType, a DataBean with Id and Zone ints, and a ParamBean that wraps a SetBean holding
 * the int Mode. Nothing is built automatically, so a caller must create and link ParamBean and
 * SetBean before setting Mode, and calling getParam().getSet().getMode() on a fresh object throws
 * NullPointerException at the first null level.
 */
package com.dorbevia.device.bean.controlhsmart_l;

public class SetMode {

    private DataBean Data;
    private String MsgType;
    private ParamBean Param;

    public DataBean getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public ParamBean getParam() {
        return Param;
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
             * Int, so an unset Mode reads as 0, the same as an explicit 0.
             */
            private int Mode;

            public int getMode() {
                return Mode;
            }

            public void setMode(int Mode) {
                this.Mode = Mode;
            }
        }
    }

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
}
