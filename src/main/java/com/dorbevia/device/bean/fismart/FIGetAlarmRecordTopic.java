/*
 * Holds an alarm-record message as plain mutable objects. The top level carries a code, a message
 * type, a VS string, a Result with an int ECode and a String EDesc, and one Data block. Data holds
 * two lists, AlarmRdList and AlarmedList, whose entries share one element class of three ints,
 * three text fields, a name and a TP. Every member only reads or writes a field, so nothing checks
 * or links the two lists.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

public class FIGetAlarmRecordTopic {

    private DataBean Data;
    private int Code;
    private String MsgType;
    private ResultBean Result;
    /**
     * VS is stored as given and reads null until set.
     */
    private String VS;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public String getVS() {
        return VS;
    }

    public void setVS(String VS) {
        this.VS = VS;
    }

    public static class DataBean {
        /**
         * Both lists use AlarmedListBean but are separate fields. Either may be null on its own,
         * and nothing stops the same entry object from appearing in both.
         */
        private List<AlarmedListBean> AlarmRdList;
        private List<AlarmedListBean> AlarmedList;

        public List<AlarmedListBean> getAlarmRdList() {
            return AlarmRdList;
        }

        public void setAlarmRdList(List<AlarmedListBean> AlarmRdList) {
            this.AlarmRdList = AlarmRdList;
        }

        /**
         * Returns the stored reference itself, so changes made through it also alter this bean's
         * list.
         */
        public List<AlarmedListBean> getAlarmedList() {
            return AlarmedList;
        }

        public void setAlarmedList(List<AlarmedListBean> AlarmedList) {
            this.AlarmedList = AlarmedList;
        }

        /**
         * Has the same field set as DSState.DataBean.AlarmBean, but is a different class, so
         * converting between them means copying each field.
         */
        public static class AlarmedListBean {

            /**
             * A1, A2 and A3 are independent ints with no range check, each reading 0 until set.
             */
            private int A1;
            private int A2;
            private int A3;
            /**
             * DET, END and STA are Strings kept exactly as given, so any time or order comparison
             * must parse them first, and a null means the field was never set.
             */
            private String DET;
            private String END;
            private String NM;
            private String STA;
            /**
             * TP is an int that reads 0 when unset.
             */
            private int TP;

            public int getA1() {
                return A1;
            }

            public void setA1(int A1) {
                this.A1 = A1;
            }

            public int getA2() {
                return A2;
            }

            public void setA2(int A2) {
                this.A2 = A2;
            }

            public int getA3() {
                return A3;
            }

            public void setA3(int A3) {
                this.A3 = A3;
            }

            public String getDET() {
                return DET;
            }

            public void setDET(String DET) {
                this.DET = DET;
            }

            public String getEND() {
                return END;
            }

            public void setEND(String END) {
                this.END = END;
            }

            public String getNM() {
                return NM;
            }

            public void setNM(String NM) {
                this.NM = NM;
            }

            public String getSTA() {
                return STA;
            }

            public void setSTA(String STA) {
                this.STA = STA;
            }

            public int getTP() {
                return TP;
            }

            public void setTP(int TP) {
                this.TP = TP;
            }
        }
    }

    /**
     * Same two fields as the other ResultBean classes, but as a separate nested type it is not
     * interchangeable with them.
     */
    public static class ResultBean {

        private int ECode;
        private String EDesc;

        public int getECode() {
            return ECode;
        }

        public void setECode(int ECode) {
            this.ECode = ECode;
        }

        public String getEDesc() {
            return EDesc;
        }

        public void setEDesc(String EDesc) {
            this.EDesc = EDesc;
        }
    }
}
