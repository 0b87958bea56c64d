/*
 * Holds a running-valve message in the same outer shape as the other topic classes (Code, Data,
 * MsgType, Result, VS). Its DataBean wraps one ValveStausBean made of five string lists. There is
 * no logic, only getters and setters that pass references through unchanged.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

/**
         * 开启的阀门信息
         */

public class FIGetRuningValveTopic {
        /**
         * 0 until set; the separate error code and text sit in Result.
         */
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
         * Error part of the message: ECode is 0 and EDesc is null until set.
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
             * Single nested holder that is null until set, so a read such as
             * getValveStaus().getFIDL() needs a null check at both levels.
             */
            private ValveStausBean ValveStaus;

            public ValveStausBean getValveStaus() {
                return ValveStaus;
            }

            public void setValveStaus(ValveStausBean ValveStaus) {
                this.ValveStaus = ValveStaus;
            }

            /**
             * Five independent string lists. Nothing here checks that their lengths or orders
             * agree, and each is null until set, which is a different state from an empty list.
             */
            public static class ValveStausBean {
                private List<String> FIDL;
                private List<String> MDL;
                private List<String> PNL;
                private List<String> TML;
                private List<String> VNL;

                public List<String> getFIDL() {
                    return FIDL;
                }

                public List<String> getMDL() {
                    return MDL;
                }

                public List<String> getPNL() {
                    return PNL;
                }

                public List<String> getTML() {
                    return TML;
                }

                public List<String> getVNL() {
                    return VNL;
                }

                /**
                 * Keeps the caller's list object, so later changes to it are visible through the
                 * getter.
                 */
                public void setFIDL(List<String> FIDL) {
                    this.FIDL = FIDL;
                }

                public void setMDL(List<String> MDL) {
                    this.MDL = MDL;
                }

                public void setPNL(List<String> PNL) {
                    this.PNL = PNL;
                }

                public void setTML(List<String> TML) {
                    this.TML = TML;
                }

                public void setVNL(List<String> VNL) {
                    this.VNL = VNL;
                }
            }
        }
}
