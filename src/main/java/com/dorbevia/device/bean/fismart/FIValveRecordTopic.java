/*
 * Holds a valve run-record message as mutable beans: a code, message type, VS string and result,
 * plus Data as a list of lists of entries, each with a Date string, a VId and its own list of run
 * entries. No field has a starting value, so every reference, including Result, is null until set,
 * and the getters hand back the stored references.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

public class FIValveRecordTopic {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    private String VS;
    /**
     * Data nests two list levels: getData().get(0).get(0).getRunList() reaches the runs of the
     * first entry in the first group, and any step throws if its list is null or too short.
     */
    private List<List<DataBean>> Data;

    public int getCode() {
        return Code;
    }

    public List<List<DataBean>> getData() {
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

    public void setData(List<List<DataBean>> Data) {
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
     * This ResultBean uses ECode and EDesc and is a different type from FIRunVavle.ResultBean, so
     * the two cannot be assigned to each other.
     */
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

        /**
         * Date is kept as a string and is not parsed here.
         */
        private String Date;
        private String VId;
        private List<RunListBean> RunList;

        public String getDate() {
            return Date;
        }

        public List<RunListBean> getRunList() {
            return RunList;
        }

        public String getVId() {
            return VId;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public void setRunList(List<RunListBean> RunList) {
            this.RunList = RunList;
        }

        public void setVId(String VId) {
            this.VId = VId;
        }

        public static class RunListBean {

            /**
             * Cdt, PPow, RT, SCause, SPow and Time are ints that read 0 when never set, so a
             * stored 0 and a missing value look the same.
             */
            private int Cdt;
            /**
             * STime and ETime are strings; nothing here parses them or checks their order.
             */
            private String ETime;
            private String Id;
            private int PPow;
            private String ProNa;
            private int RT;
            private int SCause;
            private int SPow;
            private String STime;
            private int Time;
            /**
             * Volum is a boxed Float, so it can be null, and float v = getVolum() then throws
             * NullPointerException, which the int fields never do.
             */
            private Float Volum;

            public int getCdt() {
                return Cdt;
            }

            public String getETime() {
                return ETime;
            }

            public String getId() {
                return Id;
            }

            public int getPPow() {
                return PPow;
            }

            public String getProNa() {
                return ProNa;
            }

            public int getRT() {
                return RT;
            }

            public int getSCause() {
                return SCause;
            }

            public int getSPow() {
                return SPow;
            }

            public String getSTime() {
                return STime;
            }

            public int getTime() {
                return Time;
            }

            public Float getVolum() {
                return Volum;
            }

            public void setCdt(int Cdt) {
                this.Cdt = Cdt;
            }

            public void setETime(String ETime) {
                this.ETime = ETime;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setPPow(int PPow) {
                this.PPow = PPow;
            }

            public void setProNa(String ProNa) {
                this.ProNa = ProNa;
            }

            public void setRT(int RT) {
                this.RT = RT;
            }

            public void setSCause(int SCause) {
                this.SCause = SCause;
            }

            public void setSPow(int SPow) {
                this.SPow = SPow;
            }

            public void setSTime(String STime) {
                this.STime = STime;
            }

            public void setTime(int Time) {
                this.Time = Time;
            }

            public void setVolum(Float Volum) {
                this.Volum = Volum;
            }
        }
    }
}
