/*
 * Holds one reply message with the same top-level envelope as its sibling classes: Code, Data,
 * MsgType, Param and Result. Its Param carries different content: several string lists, a nested
 * string list and a list of ReportBean entries. Every class here is a mutable holder whose getters
 * return the stored reference, and setters assign without copying. Unset reference fields read
 * back null and unset ints read back 0.
 */
package com.dorbevia.device.bean.controlhsmart_l.mqtt;

import java.util.List;

public class L_GetParamId21 {

    private int Code;
    private DataBean Data;
    private String MsgType;
    private ParamBean Param;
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

    public ParamBean getParam() {
        return Param;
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

    public void setParam(ParamBean Param) {
        this.Param = Param;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * A separate nested type from the ResultBean classes of the same name elsewhere in this
     * package, even though the fields match. An instance of one cannot be assigned to another.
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

    public static class ParamBean {
        /**
         * Alarm is a list of string lists, while Config, H_Status and Status are flat string
         * lists. None of them is checked for length or content, and each may be null.
         */
        private List<List<String>> Alarm;
        private List<String> Config;
        private List<String> H_Status;
        /**
         * Holds any number of ReportBean entries. An empty list and a null list are different
         * states: the first can be iterated, the second throws on iteration.
         */
        private List<ReportBean> Report;
        private List<String> Status;

        public List<List<String>> getAlarm() {
            return Alarm;
        }

        public List<String> getConfig() {
            return Config;
        }

        public List<String> getH_Status() {
            return H_Status;
        }

        public List<ReportBean> getReport() {
            return Report;
        }

        public List<String> getStatus() {
            return Status;
        }

        public void setAlarm(List<List<String>> Alarm) {
            this.Alarm = Alarm;
        }

        public void setConfig(List<String> Config) {
            this.Config = Config;
        }

        public void setH_Status(List<String> H_Status) {
            this.H_Status = H_Status;
        }

        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        public void setStatus(List<String> Status) {
            this.Status = Status;
        }


        /**
         * Holds five independent string lists. Nothing keeps their lengths equal, so an index
         * valid in getF() may be out of range in getT().
         */
        public static class ReportBean {
            private List<String> F;
            private List<String> H;
            private List<String> L;
            private List<String> R;
            private List<String> T;

            public List<String> getF() {
                return F;
            }

            public List<String> getH() {
                return H;
            }

            public List<String> getL() {
                return L;
            }

            public List<String> getR() {
                return R;
            }

            public List<String> getT() {
                return T;
            }

            public void setF(List<String> F) {
                this.F = F;
            }

            public void setH(List<String> H) {
                this.H = H;
            }

            public void setL(List<String> L) {
                this.L = L;
            }

            public void setR(List<String> R) {
                this.R = R;
            }

            public void setT(List<String> T) {
                this.T = T;
            }
        }
    }
}
