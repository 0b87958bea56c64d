/*
 * Holds a reply whose data section is a list of ProgramStausBean entries. Each entry has a name,
 * two time strings, two ints, a float and a list of ValveListBean entries. Each ValveListBean
 * holds a name and six lists of ints, strings or floats. The classes only store what the setters
 * receive. No method converts the time strings, sums VolumList into Volum or checks that the lists
 * agree in length.
 */
package com.dorbevia.device.bean.ismart_a;

import java.util.List;

public class GetRuningProgramTopic {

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
         * Null until set. Elements are independent, so several entries with the same Name are kept
         * as they come.
         */
        private List<ProgramStausBean> ProgramStaus;

        public List<ProgramStausBean> getProgramStaus() {
            return ProgramStaus;
        }

        public void setProgramStaus(List<ProgramStausBean> ProgramStaus) {
            this.ProgramStaus = ProgramStaus;
        }

        public static class ProgramStausBean {

            /**
             * Etime and Stime are plain strings, returned exactly as set with no parsing.
             */
            private String Etime;
            private int Model;
            private String Name;
            private String Stime;
            /**
             * Stop defaults to 0 when unset, as Model does.
             */
            private int Stop;
            private List<ValveListBean> ValveList;

            public String getEtime() {
                return Etime;
            }

            public int getModel() {
                return Model;
            }

            public String getName() {
                return Name;
            }

            public String getStime() {
                return Stime;
            }

            public int getStop() {
                return Stop;
            }

            public List<ValveListBean> getValveList() {
                return ValveList;
            }

            public void setEtime(String Etime) {
                this.Etime = Etime;
            }

            public void setModel(int Model) {
                this.Model = Model;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setStime(String Stime) {
                this.Stime = Stime;
            }

            public void setStop(int Stop) {
                this.Stop = Stop;
            }

            public void setValveList(List<ValveListBean> ValveList) {
                this.ValveList = ValveList;
            }

            /**
             * Declared after the methods, which changes nothing in Java: Volum is an ordinary
             * instance field, 0.0f until setVolum is called.
             */
            private float Volum;

            /**
             * Nothing links this value to each ValveListBean's VolumList, so a caller who wants
             * the two to agree must set both.
             */
            public float getVolum() {
                return Volum;
            }

            public void setVolum(float volum) {
                Volum = volum;
            }

            /**
             * Holds Name and six lists, all set and read independently. Any list may be null, and
             * their sizes need not match.
             */
            public static class ValveListBean {

                private String Name;
                /**
                 * Integer elements here and in the other Integer lists can be null, and unboxing
                 * such an element into an int throws NullPointerException.
                 */
                private List<Integer> PpowerList;
                private List<Integer> PtimeList;
                private List<Integer> RtimeList;
                private List<Integer> SpowerList;
                private List<String> StimeList;
                /**
                 * Float elements have float precision, so 123456.78 is held as 123456.78125. A
                 * null element throws when unboxed.
                 */
                private List<Float> VolumList;

                public String getName() {
                    return Name;
                }

                public List<Integer> getPpowerList() {
                    return PpowerList;
                }

                public List<Integer> getPtimeList() {
                    return PtimeList;
                }

                public List<Integer> getRtimeList() {
                    return RtimeList;
                }

                public List<Integer> getSpowerList() {
                    return SpowerList;
                }

                public List<String> getStimeList() {
                    return StimeList;
                }

                public List<Float> getVolumList() {
                    return VolumList;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setPpowerList(List<Integer> PpowerList) {
                    this.PpowerList = PpowerList;
                }

                public void setPtimeList(List<Integer> PtimeList) {
                    this.PtimeList = PtimeList;
                }

                public void setRtimeList(List<Integer> RtimeList) {
                    this.RtimeList = RtimeList;
                }

                public void setSpowerList(List<Integer> SpowerList) {
                    this.SpowerList = SpowerList;
                }

                public void setStimeList(List<String> StimeList) {
                    this.StimeList = StimeList;
                }

                /**
                 * Keeps the caller's list reference, so later edits to that list are visible
                 * through getVolumList.
                 */
                public void setVolumList(List<Float> VolumList) {
                    this.VolumList = VolumList;
                }
            }
        }
    }
}
