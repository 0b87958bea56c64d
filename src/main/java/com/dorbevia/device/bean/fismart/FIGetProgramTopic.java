/*
 * Holds one program-topic message as a tree of plain data holders. The outer object carries a
 * numeric Code, a MsgType string, a VS string, a ResultBean with an error code and description,
 * and a DataBean payload. DataBean holds the programs (ProListBean), the groups (GroupBean) and
 * several string and integer lists, and each program nests a RunDateBean. Apart from getters,
 * setters and one shallow clone there is no logic: nothing validates values or list lengths, and
 * every setter keeps the reference it is given.
 */
package com.dorbevia.device.bean.fismart;

import java.util.List;

/**
 * 主题内容更新
 */

public class FIGetProgramTopic {

    /**
     * Primitive int, so it is 0 until set and an unset code cannot be told apart from a real 0.
     */
    private int Code;
    /**
     * Payload holder; null until setData is called, so callers must check it before reading any
     * list inside.
     */
    private DataBean Data;
    private String MsgType;
    /**
     * ECode and EDesc live here rather than on the outer object; like Data, this is null until
     * set.
     */
    private ResultBean Result;
    /**
     * Plain string that nothing in this class parses or compares.
     */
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
     * Outcome part of the message: an int code that is 0 until set and a free-text description
     * that is null until set.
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
     * Payload of the message. Each list field is null until set, and a null list and an empty list
     * are two different states that callers must both handle.
     */
    public static class DataBean {

        private int MaxOpen;
        /**
         * Public as well as exposed through getLinkFlag/setLinkFlag, so a write through either
         * path changes the same value; it is separate from the LinkFlag on each ProListBean.
         */
        public int LinkFlag;
        /**
         * Public like LinkFlag; getLinkList returns this same list object, not a copy.
         */
        public List<String> LinkList;
        private List<String> DINList;
        private List<String> FormulaList;
        private List<GroupBean> GroupList;
        /**
         * Programs in the payload; an entry copied with ProListBean.clone still shares its nested
         * lists and RunDate with the original.
         */
        private List<ProListBean> ProList;
        /**
         * Boxed Integer elements, so any entry may be null, and unboxing a null entry to int
         * throws NullPointerException.
         */
        private List<Integer> SeasonAdjustList;

        public List<String> getDINList() {
            return DINList;
        }

        public List<String> getFormulaList() {
            return FormulaList;
        }

        public List<GroupBean> getGroupList() {
            return GroupList;
        }

        public int getLinkFlag() {return LinkFlag;}

        public List<String> getLinkList() {return LinkList;}

        public int getMaxOpen() {
            return MaxOpen;
        }

        public List<ProListBean> getProList() {
            return ProList;
        }
        public List<Integer> getSeasonAdjustList() {return SeasonAdjustList;}

        /**
         * Stores the caller's list itself, so later changes to that list show through this bean;
         * the other list setters in these classes behave the same way.
         */
        public void setDINList(List<String> DINList) {
            this.DINList = DINList;
        }

        public void setFormulaList(List<String> FormulaList) {
            this.FormulaList = FormulaList;
        }

        public void setGroupList(List<GroupBean> GroupList) {
            this.GroupList = GroupList;
        }

        public void setLinkFlag(int linkFlag) {this.LinkFlag = linkFlag;}

        public void setLinkList(List<String> linkList) {this.LinkList = linkList;}

        public void setMaxOpen(int MaxOpen) {
            this.MaxOpen = MaxOpen;
        }

        public void setProList(List<ProListBean> ProList) {
            this.ProList = ProList;
        }

        public void setSeasonAdjustList(List<Integer> seasonAdjustList) {this.SeasonAdjustList = seasonAdjustList;}
        /**
         * Group entry holding an Id string and a Name string, both null until set.
         */
        public static class GroupBean {

            private String Id;
            private String Name;

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Settings for one program. Several fields start with explicit values instead of Java
         * defaults, so a new instance already reads "0" for five string fields and -1 for FPOT and
         * FPRT. It implements Cloneable so that clone can rely on Object.clone.
         */
        public static class ProListBean implements Cloneable{

            private int AdjustType;
            /**
             * Starts as "0" rather than null, so a caller that parses it as a number gets 0 when
             * it was never set; IrrVol, LightThr, MinLight and SoilThr follow the same pattern.
             */
            private String ATemp = "0";
            private int ClashMode;
            private int FormulaID;
            private int IrriMode;
            private String IrrVol = "0";
            private String LightThr = "0";
            /**
             * The explicit 0 here and on MinTime is the same as the int default, as false is for
             * RainStop; these initial values only make the starting value visible.
             */
            private int LightTime = 0;
            private String LIO;
            private int MaxOpenValve;
            private String MinLight = "0";
            private int MinTime = 0;
            private String Name;
            private String NextRunTime;
            private int ProgramIndex;
            private boolean RainStop = false;
            /**
             * Nested date rules; null until set, and a clone shares this same object with the
             * original.
             */
            private RunDateBean RunDate;
            private int RunRatio;
            private String SoilThr = "0";
            /**
             * Start and stop times are strings and their types are integers, kept in four separate
             * lists. Nothing here checks that their lengths match, so any pairing by index is up
             * to the caller.
             */
            private List<String> StartTimeArr;
            private List<Integer> StartTypeArr;
            private List<String> StopTimeArr;
            private List<Integer> StopTypeArr;
            private int SumRunTime;
            private int UseZone;
            /**
             * Valve ids, followed by three Integer lists. As with the start and stop lists, their
             * lengths are not checked against each other, and Integer elements may be null.
             */
            private List<String> ValveIdList;
            private List<Integer> ValveRunList;
            private List<Integer> ValveSetList;
            private List<Integer> ValveSoakList;
            /**
             * FPOT and FPRT start at -1 rather than 0, so -1 means the setter was never called
             * unless -1 was stored on purpose.
             */
            private int FPOT = -1;
            private int FPRT = -1;
            /**
             * Public field with its own getter and setter, independent of DataBean.LinkFlag.
             */
            public int LinkFlag;
            public List<String> LinkList;

            public String getATemp() {
                return ATemp;
            }

            public int getAdjustType() {
                return AdjustType;
            }

            public int getClashMode() {
                return ClashMode;
            }

            public int getFPOT() {
                return FPOT;
            }

            public int getFPRT() {
                return FPRT;
            }

            public int getFormulaID() {
                return FormulaID;
            }

            public String getIrrVol() {
                return IrrVol;
            }

            public int getIrriMode() {
                return IrriMode;
            }

            public String getLIO() {
                return LIO;
            }

            public String getLightThr() {
                return LightThr;
            }

            public int getLightTime() {
                return LightTime;
            }

            public int getLinkFlag() {return LinkFlag;}

            public List<String> getLinkList() {return LinkList;}

            public int getMaxOpenValve() {
                return MaxOpenValve;
            }

            public String getMinLight() {
                return MinLight;
            }

            public int getMinTime() {
                return MinTime;
            }

            public String getName() {
                return Name;
            }

            public String getNextRunTime() {
                return NextRunTime;
            }

            public int getProgramIndex() {
                return ProgramIndex;
            }

            public RunDateBean getRunDate() {
                return RunDate;
            }

            public int getRunRatio() {
                return RunRatio;
            }

            public String getSoilThr() {
                return SoilThr;
            }

            /**
             * Returns the stored list itself, so edits made by the caller change this program and
             * any clone made from it.
             */
            public List<String> getStartTimeArr() {
                return StartTimeArr;
            }

            public List<Integer> getStartTypeArr() {
                return StartTypeArr;
            }

            public List<String> getStopTimeArr() {
                return StopTimeArr;
            }

            public List<Integer> getStopTypeArr() {
                return StopTypeArr;
            }

            public int getSumRunTime() {
                return SumRunTime;
            }

            public int getUseZone() {
                return UseZone;
            }

            public List<String> getValveIdList() {
                return ValveIdList;
            }

            public List<Integer> getValveRunList() {
                return ValveRunList;
            }

            public List<Integer> getValveSetList() {
                return ValveSetList;
            }

            public List<Integer> getValveSoakList() {
                return ValveSoakList;
            }

            /**
             * The getter uses the is prefix, following bean naming for the boolean RainStop field.
             */
            public boolean isRainStop() {
                return RainStop;
            }

            public void setATemp(String ATemp) {
                this.ATemp = ATemp;
            }

            public void setAdjustType(int AdjustType) {
                this.AdjustType = AdjustType;
            }

            public void setClashMode(int ClashMode) {
                this.ClashMode = ClashMode;
            }

            public void setFPOT(int FPOT) {
                this.FPOT = FPOT;
            }

            public void setFPRT(int FPRT) {
                this.FPRT = FPRT;
            }

            public void setFormulaID(int FormulaID) {
                this.FormulaID = FormulaID;
            }

            public void setIrrVol(String IrrVol) {
                this.IrrVol = IrrVol;
            }

            public void setIrriMode(int IrriMode) {
                this.IrriMode = IrriMode;
            }

            public void setLIO(String LIO) {
                this.LIO = LIO;
            }

            public void setLightThr(String LightThr) {
                this.LightThr = LightThr;
            }

            public void setLightTime(int LightTime) {
                this.LightTime = LightTime;
            }

            public void setLinkFlag(int linkFlag) {this.LinkFlag = linkFlag;}

            public void setLinkList(List<String> linkList) {this.LinkList = linkList;}

            public void setMaxOpenValve(int MaxOpenValve) {
                this.MaxOpenValve = MaxOpenValve;
            }

            public void setMinLight(String MinLight) {
                this.MinLight = MinLight;
            }

            public void setMinTime(int MinTime) {
                this.MinTime = MinTime;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNextRunTime(String NextRunTime) {
                this.NextRunTime = NextRunTime;
            }

            public void setProgramIndex(int ProgramIndex) {
                this.ProgramIndex = ProgramIndex;
            }

            public void setRainStop(boolean RainStop) {
                this.RainStop = RainStop;
            }

            public void setRunDate(RunDateBean RunDate) {
                this.RunDate = RunDate;
            }

            public void setRunRatio(int RunRatio) {
                this.RunRatio = RunRatio;
            }

            public void setSoilThr(String SoilThr) {
                this.SoilThr = SoilThr;
            }

            public void setStartTimeArr(List<String> StartTimeArr) {
                this.StartTimeArr = StartTimeArr;
            }

            public void setStartTypeArr(List<Integer> StartTypeArr) {
                this.StartTypeArr = StartTypeArr;
            }

            public void setStopTimeArr(List<String> StopTimeArr) {
                this.StopTimeArr = StopTimeArr;
            }

            public void setStopTypeArr(List<Integer> StopTypeArr) {
                this.StopTypeArr = StopTypeArr;
            }

            public void setSumRunTime(int SumRunTime) {
                this.SumRunTime = SumRunTime;
            }

            public void setUseZone(int UseZone) {
                this.UseZone = UseZone;
            }

            public void setValveIdList(List<String> ValveIdList) {
                this.ValveIdList = ValveIdList;
            }

            public void setValveRunList(List<Integer> ValveRunList) {
                this.ValveRunList = ValveRunList;
            }

            public void setValveSetList(List<Integer> ValveSetList) {
                this.ValveSetList = ValveSetList;
            }

            public void setValveSoakList(List<Integer> ValveSoakList) {
                this.ValveSoakList = ValveSoakList;
            }

            /**
             * Shallow copy through Object.clone. Primitives and String references are copied, but
             * every List and the RunDate object are shared with the original, so mutating a list
             * through the copy also changes the original. To keep the two apart, give the copy a
             * new list through its setter.
             */
            @Override
            public ProListBean clone() {
                ProListBean ressultStatus = null;
                        try {
                            ressultStatus = (ProListBean) super.clone();
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }

                return ressultStatus;
            }

            /**
             * Date rules for one program: start and end days as strings, an int mode, interval and
             * weekday, and two masks. Every field keeps its Java default until set.
             */
            public static class RunDateBean {

                private String EndDay;
                private int Interval;
                /**
                 * Mask31 is a single boolean while MaskWeek is an int; nothing here interprets
                 * either value.
                 */
                private boolean Mask31;
                private int MaskWeek;
                private int Mode;
                private String StartDay;
                private int WeekDay;

                public String getEndDay() {
                    return EndDay;
                }

                public int getInterval() {
                    return Interval;
                }

                public int getMaskWeek() {
                    return MaskWeek;
                }

                public int getMode() {
                    return Mode;
                }

                public String getStartDay() {
                    return StartDay;
                }

                public int getWeekDay() {
                    return WeekDay;
                }

                public boolean isMask31() {
                    return Mask31;
                }

                public void setEndDay(String EndDay) {
                    this.EndDay = EndDay;
                }

                public void setInterval(int Interval) {
                    this.Interval = Interval;
                }

                public void setMask31(boolean Mask31) {
                    this.Mask31 = Mask31;
                }

                public void setMaskWeek(int MaskWeek) {
                    this.MaskWeek = MaskWeek;
                }

                public void setMode(int Mode) {
                    this.Mode = Mode;
                }

                public void setStartDay(String StartDay) {
                    this.StartDay = StartDay;
                }

                public void setWeekDay(int WeekDay) {
                    this.WeekDay = WeekDay;
                }
            }
        }
    }
}
