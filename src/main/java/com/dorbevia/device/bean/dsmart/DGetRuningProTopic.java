/*
 * Mutable message envelope with a type string, an int code, a VS string, a nested data object and
 * a nested result that holds an error code and a description. The data object wraps ProStausBean,
 * which keeps five separate lists of strings. Nothing here links their lengths or entries, so any
 * pairing between them is left to callers. Every value is set and read through plain accessors
 * with no checks.
 */
package com.dorbevia.device.bean.dsmart;

import java.util.List;

public class DGetRuningProTopic {

    private String MsgType;
    private int Code;
    private DataBean Data;
    private String VS;
    private ResultBean Result;

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getVS() {
        return VS;
    }

    public void setVS(String VS) {
        this.VS = VS;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public static class DataBean {

        private ProStausBean ProStaus;

        public ProStausBean getProStaus() {
            return ProStaus;
        }

        public void setProStaus(ProStausBean ProStaus) {
            this.ProStaus = ProStaus;
        }

        public static class ProStausBean {
            /**
             * Each list is stored and returned by reference. It is null until set and may differ
             * in size from the others, since no method here compares them.
             */
            private List<String> STA;
            private List<String> VAL;
            private List<String> MDL;
            private List<String> TML;
            private List<String> PNL;

            public List<String> getSTA() {
                return STA;
            }

            public void setSTA(List<String> STA) {
                this.STA = STA;
            }

            public List<String> getVAL() {
                return VAL;
            }

            public void setVAL(List<String> VAL) {
                this.VAL = VAL;
            }

            public List<String> getMDL() {
                return MDL;
            }

            public void setMDL(List<String> MDL) {
                this.MDL = MDL;
            }

            public List<String> getTML() {
                return TML;
            }

            public void setTML(List<String> TML) {
                this.TML = TML;
            }

            public List<String> getPNL() {
                return PNL;
            }

            public void setPNL(List<String> PNL) {
                this.PNL = PNL;
            }
        }
    }

    /**
     * This is a separate nested type from the ResultBean classes of the same shape in the other
     * message classes, so it cannot be assigned to another class's field without copying ECode and
     * EDesc across.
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
