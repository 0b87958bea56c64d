/*
 * Models a response carrying an int Code, strings MsgType and VS, a ResultBean with ECode and
 * EDesc, and a DataBean of three string lists (FW, PH, TM) plus IT, PHSet and ST. All accessors
 * plainly read or write fields, with no validation or derived values.
 */
package com.dorbevia.device.bean.nsmart;

import java.util.List;

public class NsGetPlotDataTopic {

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
     * This is a separate type from NsGetOperatParmTopic.ResultBean despite identical fields, so
     * values cannot be passed between the two without copying.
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

    /**
     * FW, PH and TM are independent lists with no size check, so reading index i across all three
     * throws IndexOutOfBoundsException when one is shorter; for example, TM with four entries and
     * PH with three fails at PH.get(3). IT reads 0 until set.
     */
    public static class DataBean {

        private List<String> FW;
        private int IT;
        private List<String> PH;
        private String PHSet;
        private String ST;
        private List<String> TM;

        public List<String> getFW() {
            return FW;
        }

        public int getIT() {
            return IT;
        }

        public List<String> getPH() {
            return PH;
        }

        public String getPHSet() {
            return PHSet;
        }

        public String getST() {
            return ST;
        }

        public List<String> getTM() {
            return TM;
        }

        public void setFW(List<String> FW) {
            this.FW = FW;
        }

        public void setIT(int IT) {
            this.IT = IT;
        }

        public void setPH(List<String> PH) {
            this.PH = PH;
        }

        public void setPHSet(String PHSet) {
            this.PHSet = PHSet;
        }

        public void setST(String ST) {
            this.ST = ST;
        }

        public void setTM(List<String> TM) {
            this.TM = TM;
        }
    }
}
