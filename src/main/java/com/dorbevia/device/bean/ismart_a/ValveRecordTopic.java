/*
 * Models a message with a code, a message type, a Result block of error code and description, and
 * a two-level list of DataBean records. Each DataBean carries a valve id, a date and a list of run
 * entries. Each run entry mixes strings for Id, PorName, StartTime and StopTime with ints for
 * PrePower, SufPower, StopCause, RunType, Time and Candition, plus a float Volum. Nothing is
 * defaulted or checked, so Result, Data and every nested list start as null, and the numbers start
 * at 0, which a reader cannot tell apart from a zero that was actually sent.
 */
package com.dorbevia.device.bean.ismart_a;

import java.util.List;

public class ValveRecordTopic {
        private int Code;
        private String MsgType;
        /**
         * Stored apart from Code; the class does not compare ErrorCode with Code, so callers
         * decide which one signals failure.
         */
        private ResultBean Result;
        /**
         * Outer list of inner lists, so reaching one record takes two indices:
         * getData().get(0).get(2) is the third record of the first group, and either level may be
         * null or empty.
         */
        private List<List<DataBean>> Data;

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

        public List<List<DataBean>> getData() {
            return Data;
        }

        public void setData(List<List<DataBean>> Data) {
            this.Data = Data;
        }

        public static class ResultBean {
            /**
             * Primitive int, so an absent value reads as 0; only ErrorDescribe can be null.
             */
            private int ErrorCode;
            private String ErrorDescribe;

            public int getErrorCode() {
                return ErrorCode;
            }

            public void setErrorCode(int ErrorCode) {
                this.ErrorCode = ErrorCode;
            }

            public String getErrorDescribe() {
                return ErrorDescribe;
            }

            public void setErrorDescribe(String ErrorDescribe) {
                this.ErrorDescribe = ErrorDescribe;
            }
        }

        public static class DataBean {
            /**
             * The field and its accessors share this spelling; under field-name binding the key
             * matched is this exact text, so renaming it changes what binds.
             */
            private String VlaveId;
            private String Date;
            /**
             * Null until set, so readers must check for null before iterating.
             */
            private List<RunInforListBean> RunInforList;

            public String getVlaveId() {
                return VlaveId;
            }

            public void setVlaveId(String VlaveId) {
                this.VlaveId = VlaveId;
            }

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public List<RunInforListBean> getRunInforList() {
                return RunInforList;
            }

            public void setRunInforList(List<RunInforListBean> RunInforList) {
                this.RunInforList = RunInforList;
            }

            public static class RunInforListBean {
                private String Id;
                private String PorName;
                private String StartTime;
                private String StopTime;
                /**
                 * These int fields default to 0, so a run built without them reads as zero for
                 * each.
                 */
                private int PrePower;
                private int SufPower;
                private int StopCause;
                private int RunType;
                private int Time;
                /**
                 * The only fractional field; a float holds about seven significant digits, so
                 * large volumes lose precision, e.g. 16777217 is stored as 16777216.
                 */
                private float Volum;
                private int Candition;

                public String getId() {
                    return Id;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public String getPorName() {
                    return PorName;
                }

                public void setPorName(String PorName) {
                    this.PorName = PorName;
                }

                public String getStartTime() {
                    return StartTime;
                }

                public void setStartTime(String StartTime) {
                    this.StartTime = StartTime;
                }

                public String getStopTime() {
                    return StopTime;
                }

                public void setStopTime(String StopTime) {
                    this.StopTime = StopTime;
                }

                public int getPrePower() {
                    return PrePower;
                }

                public void setPrePower(int PrePower) {
                    this.PrePower = PrePower;
                }

                public int getSufPower() {
                    return SufPower;
                }

                public void setSufPower(int SufPower) {
                    this.SufPower = SufPower;
                }

                public int getStopCause() {
                    return StopCause;
                }

                public void setStopCause(int StopCause) {
                    this.StopCause = StopCause;
                }

                public int getRunType() {
                    return RunType;
                }

                public void setRunType(int RunType) {
                    this.RunType = RunType;
                }

                public int getTime() {
                    return Time;
                }

                public void setTime(int Time) {
                    this.Time = Time;
                }

                public float getVolum() {
                    return Volum;
                }

                public void setVolum(float Volum) {
                    this.Volum = Volum;
                }

                public int getCandition() {
                    return Candition;
                }

                public void setCandition(int Candition) {
                    this.Candition = Candition;
                }
            }
        }
}
