/*
 * Holds an incoming reply that lists formula entries: a count and a list of entries, plus the
 * code, type string and error result. Each entry has three strings, six ints and two doubles, one
 * of the ints being a lowercase tankIndex that starts at 0. Values are only stored and returned,
 * with no checks within a field or across fields.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

import java.util.List;

public class GetFormulaTopic {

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

    public void setCode(int code) {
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

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }
    }

    public static class DataBean {

        /**
         * Stored apart from FormulaList, and nothing here keeps it equal to the list's size. Loops
         * should take their bound from the list: a count of 3 with a list of 2 entries would run
         * past the end if the count were the bound.
         */
        private int FormulaNumber;
        /**
         * Null until set, and the reference is kept as given rather than copied.
         */
        private List<FormulaListBean> FormulaList;

        public int getFormulaNumber() {
            return FormulaNumber;
        }

        public List<FormulaListBean> getFormulaList() {
            return FormulaList;
        }

        public void setFormulaNumber(int FormulaNumber) {
            this.FormulaNumber = FormulaNumber;
        }

        public void setFormulaList(List<FormulaListBean> FormulaList) {
            this.FormulaList = FormulaList;
        }

        /**
         * A plain holder for one entry; ints read 0, doubles 0.0 and Strings null when not
         * supplied.
         */
        public static class FormulaListBean {

            private String CropName;
            /**
             * Held as an int, so a fractional ratio cannot be stored here.
             */
            private int DilutionRatio;
            private int EcChan;
            private double EcObject;
            private int FertMode;
            private String FormulaDetail;
            private String GrowthStage;
            private int LinkValve;
            private int PhChan;
            private double PhObject;
            /**
             * Unlike the other fields it starts in lowercase and is set to 0 explicitly, which
             * matches Java's default; it stays 0 until setTankIndex is called.
             */
            private int tankIndex = 0;

            public String getCropName() {
                return CropName;
            }

            public int getDilutionRatio() {
                return DilutionRatio;
            }

            public int getEcChan() {
                return EcChan;
            }

            public double getEcObject() {
                return EcObject;
            }

            public int getFertMode() {
                return FertMode;
            }

            public String getFormulaDetail() {
                return FormulaDetail;
            }

            public String getGrowthStage() {
                return GrowthStage;
            }

            public int getLinkValve() {
                return LinkValve;
            }

            public int getPhChan() {
                return PhChan;
            }

            public double getPhObject() {
                return PhObject;
            }

            public int getTankIndex() {
                return tankIndex;
            }

            public void setCropName(String CropName) {
                this.CropName = CropName;
            }

            public void setDilutionRatio(int DilutionRatio) {
                this.DilutionRatio = DilutionRatio;
            }

            public void setEcChan(int EcChan) {
                this.EcChan = EcChan;
            }

            public void setEcObject(double EcObject) {
                this.EcObject = EcObject;
            }

            public void setFertMode(int FertMode) {
                this.FertMode = FertMode;
            }

            public void setFormulaDetail(String FormulaDetail) {
                this.FormulaDetail = FormulaDetail;
            }

            public void setGrowthStage(String GrowthStage) {
                this.GrowthStage = GrowthStage;
            }

            public void setLinkValve(int LinkValve) {
                this.LinkValve = LinkValve;
            }

            public void setPhChan(int PhChan) {
                this.PhChan = PhChan;
            }

            public void setPhObject(double PhObject) {
                this.PhObject = PhObject;
            }

            /**
             * The only way to change tankIndex after construction, and it accepts any int with no
             * range check.
             */
            public void setTankIndex(int tankIndex) {
                this.tankIndex = tankIndex;
            }
        }
    }
}
