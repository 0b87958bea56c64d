/*
 * Holds one message as a tree of mutable beans: the top level keeps an int Code, a String MsgType
 * and three nested parts. Data holds Id and Zone, Param holds string lists, a list of string lists
 * and a list of ReportBean, and Result holds ErrorCode and ErrorDescribe. There is no logic, and
 * each getter returns exactly the reference or value last passed to its setter. Callers fill the
 * tree top-down with setters and read it back the same way. Fields never set keep Java defaults:
 * null for objects and 0 for ints.
 */
package com.dorbevia.device.bean.hsmart_c;

import java.util.List;

public class HC_GetParamId21 {

    /**
     * Code is a primitive int, so an unset value reads 0 and cannot be told apart from an explicit
     * 0.
     */
    private int Code;
    private DataBean Data;
    private String MsgType;
    /**
     * Param stays null until setParam runs, so a chain such as getParam().getReport() needs a null
     * check first or it throws NullPointerException.
     */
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
     * DataBean is nested per message class, so this DataBean and the identically shaped DataBean
     * in the other HC_GetParamId classes are distinct types and cannot be assigned to one another.
     */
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
        private List<String> Config;
        /**
         * Alarm is a list of rows, each row a list of strings; rows may differ in length since
         * nothing here checks them.
         */
        private List<List<String>> Alarm;
        private List<String> H_Status;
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

        /**
         * These setters name the parameter in lower case and assign without this., which reaches
         * the field only because Java names are case sensitive; renaming the parameter to match
         * the field would assign it to itself and leave the field unchanged.
         */
        public void setAlarm(List<List<String>> alarm) {
            Alarm = alarm;
        }

        public void setConfig(List<String> config) {
            Config = config;
        }

        public void setH_Status(List<String> h_Status) {
            H_Status = h_Status;
        }

        /**
         * The list is stored by reference, not copied, so later changes to the caller's list show
         * through getReport().
         */
        public void setReport(List<ReportBean> report) {
            Report = report;
        }

        public void setStatus(List<String> status) {
            Status = status;
        }

        /**
         * ReportBean groups five independent string lists, F, H, L, R and T; nothing ties their
         * lengths together.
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

            public void setF(List<String> f) {
                F = f;
            }

            public void setH(List<String> h) {
                H = h;
            }

            public void setL(List<String> l) {
                L = l;
            }

            public void setR(List<String> r) {
                R = r;
            }

            public void setT(List<String> t) {
                T = t;
            }
        }
    }

    /**
     * ResultBean pairs an int ErrorCode, 0 when unset, with a String ErrorDescribe, null when
     * unset.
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
