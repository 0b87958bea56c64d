/*
 * Plain data holder with the same Code, MsgType, DataBean and ResultBean top level as the two
 * classes above, but its ParamBean keeps most content as raw string lists rather than typed beans.
 * Config, Status and H_Status are flat string lists, Alarm is a list of string lists, and Report
 * is a list of ReportBean, each holding five string lists. Every member only stores or returns
 * references, so unset lists stay null and unset ints read 0.
 */
package com.dorbevia.device.bean.controlhsmart_a.mqtt;

import java.util.List;

public class A_GetParamId21 {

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

    /**
     * The entries are plain strings, so they are reached only by index. For example,
     * getAlarm().get(1).get(0) is the first string of the second inner list. Each of the five
     * members can be null on its own.
     */
    public static class ParamBean {
        private List<String> Config;
        private List<ReportBean> Report;
        private List<List<String>> Alarm;
        private List<String> Status;
        private List<String> H_Status;

        public List<String> getConfig() {
            return Config;
        }

        public List<ReportBean> getReport() {
            return Report;
        }

        public List<List<String>> getAlarm() {
            return Alarm;
        }

        public List<String> getStatus() {
            return Status;
        }

        public List<String> getH_Status() {
            return H_Status;
        }

        public void setConfig(List<String> Config) {
            this.Config = Config;
        }

        public void setReport(List<ReportBean> Report) {
            this.Report = Report;
        }

        public void setAlarm(List<List<String>> Alarm) {
            this.Alarm = Alarm;
        }

        public void setStatus(List<String> Status) {
            this.Status = Status;
        }

        public void setH_Status(List<String> H_Status) {
            this.H_Status = H_Status;
        }

        /**
         * Its five lists are independent, so they need not have equal lengths. Each is null until
         * set.
         */
        public static class ReportBean {
            private List<String> T;
            private List<String> R;
            private List<String> L;
            private List<String> F;
            private List<String> H;

            public List<String> getT() {
                return T;
            }

            public List<String> getR() {
                return R;
            }

            public List<String> getL() {
                return L;
            }

            public List<String> getF() {
                return F;
            }

            public List<String> getH() {
                return H;
            }

            public void setT(List<String> T) {
                this.T = T;
            }

            public void setR(List<String> R) {
                this.R = R;
            }

            public void setL(List<String> L) {
                this.L = L;
            }

            public void setF(List<String> F) {
                this.F = F;
            }

            public void setH(List<String> H) {
                this.H = H;
            }
        }
    }

    /**
     * ErrorCode defaults to 0 and ErrorDescribe to null when never set.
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
}
