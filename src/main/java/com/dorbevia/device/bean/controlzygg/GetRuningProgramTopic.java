/*
 * Holds a reply on running programs: Code and MsgType, a ResultBean with an error code and text,
 * and a DataBean holding a list of ProgramStausBean entries. Each program entry has its own list
 * of ValveListBean entries, so data nests three levels deep: getData(), then getProgramStaus(),
 * then getValveList() on each program. All accessors are plain reads and writes of private fields,
 * with no validation, copying or derived values.
 */
package com.dorbevia.device.bean.controlzygg;

import java.util.List;

public class GetRuningProgramTopic {

    private int Code;
    private DataBean Data;
    private ResultBean Result;
    private String MsgType;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public ResultBean getResult() {
        return Result;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public static class DataBean {
        /**
         * A null list and an empty list are kept as given. Nothing here turns null into empty.
         */
        private List<ProgramStausBean> ProgramStaus;

        public List<ProgramStausBean> getProgramStaus() {
            return ProgramStaus;
        }

        public void setProgramStaus(List<ProgramStausBean> ProgramStaus) {
            this.ProgramStaus = ProgramStaus;
        }

        /**
         * One program: Name, a float Volum, int Model and Stop, Stime and Etime as strings, and
         * its valves. The ints default to 0 and Volum to 0.0f when never set.
         */
        public static class ProgramStausBean {

            private String Name;
            private float Volum;
            private int Model;
            private int Stop;
            /**
             * Stime and Etime are plain strings with no parsing or ordering check, so an end
             * earlier than the start is stored unchanged.
             */
            private String Stime;
            private String Etime;
            /**
             * Held by reference, so the list passed to setValveList is the same one getValveList
             * later returns.
             */
            private List<ValveListBean> ValveList;

            public String getName() {
                return Name;
            }

            public float getVolum() {
                return Volum;
            }

            public int getModel() {
                return Model;
            }

            public int getStop() {
                return Stop;
            }

            public String getStime() {
                return Stime;
            }

            public String getEtime() {
                return Etime;
            }

            public List<ValveListBean> getValveList() {
                return ValveList;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setVolum(float Volum) {
                this.Volum = Volum;
            }

            public void setModel(int Model) {
                this.Model = Model;
            }

            public void setStop(int Stop) {
                this.Stop = Stop;
            }

            public void setStime(String Stime) {
                this.Stime = Stime;
            }

            public void setEtime(String Etime) {
                this.Etime = Etime;
            }

            public void setValveList(List<ValveListBean> ValveList) {
                this.ValveList = ValveList;
            }

            /**
             * Per-valve data: a Name and six lists, with StimeList as strings, VolumList as Float,
             * and PtimeList, PpowerList, RtimeList and SpowerList as Integer. No code ties their
             * sizes together, so a caller pairing entries by index must check each list's size
             * first.
             */
            public static class ValveListBean {

                private String Name;
                private List<String> StimeList;
                /**
                 * The elements are boxed Float, so a null element throws NullPointerException when
                 * unboxed to float.
                 */
                private List<Float> VolumList;
                private List<Integer> PtimeList;
                private List<Integer> PpowerList;
                private List<Integer> RtimeList;
                private List<Integer> SpowerList;

                public String getName() {
                    return Name;
                }

                public List<String> getStimeList() {
                    return StimeList;
                }

                public List<Float> getVolumList() {
                    return VolumList;
                }

                public List<Integer> getPtimeList() {
                    return PtimeList;
                }

                public List<Integer> getPpowerList() {
                    return PpowerList;
                }

                public List<Integer> getRtimeList() {
                    return RtimeList;
                }

                public List<Integer> getSpowerList() {
                    return SpowerList;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setStimeList(List<String> StimeList) {
                    this.StimeList = StimeList;
                }

                public void setVolumList(List<Float> VolumList) {
                    this.VolumList = VolumList;
                }

                public void setPtimeList(List<Integer> PtimeList) {
                    this.PtimeList = PtimeList;
                }

                public void setPpowerList(List<Integer> PpowerList) {
                    this.PpowerList = PpowerList;
                }

                public void setRtimeList(List<Integer> RtimeList) {
                    this.RtimeList = RtimeList;
                }

                public void setSpowerList(List<Integer> SpowerList) {
                    this.SpowerList = SpowerList;
                }
            }
        }
    }

    /**
     * Error code and description pair. The getters return the last values set, or 0 and null by
     * default.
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
