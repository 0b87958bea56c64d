/*
 * Holds a reply envelope of code, msg and success around a data block that groups five readings:
 * devStatus, todayData, lastData, voltage and matrixWeight. Each group is its own nested class and
 * starts null in DataBean, so any group may be missing even when data itself is present. Inside
 * the groups, numeric fields start at -1 and text fields at "", which gives each getter a fixed
 * value before anything is assigned. Nothing is computed here; values come in only through setters
 * or a parser and go out through getters.
 */
package com.dorbevia.device.bean.bw;

public class DevStatus {

    /**
     * Unlike the groups below, the envelope fields use Java defaults: code is 0, msg is null and
     * success is false until assigned.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Every field in the nested groups is private with a getter and setter pair. A default Gson
     * instance matches their leading capitals, as in IrrStartTime, against JSON keys exactly.
     */
    public static class DataBean {
        /**
         * The DataBean.X prefix names the same nested classes the getters return. Writing it out
         * does not change which type is meant.
         */
        private DataBean.DevStatusBean devStatus = null;
        private DataBean.TodayDataBean todayData = null;
        private DataBean.LastDataBean lastData = null;
        private DataBean.VoltageBean voltage = null;
        private DataBean.MatrixWeightBean matrixWeight = null;

        public DevStatusBean getDevStatus() {
            return devStatus;
        }

        public LastDataBean getLastData() {
            return lastData;
        }

        public MatrixWeightBean getMatrixWeight() {
            return matrixWeight;
        }

        public TodayDataBean getTodayData() {
            return todayData;
        }

        public VoltageBean getVoltage() {
            return voltage;
        }

        public void setDevStatus(DevStatusBean devStatus) {
            this.devStatus = devStatus;
        }

        public void setLastData(LastDataBean lastData) {
            this.lastData = lastData;
        }

        public void setMatrixWeight(MatrixWeightBean matrixWeight) {
            this.matrixWeight = matrixWeight;
        }

        public void setTodayData(TodayDataBean todayData) {
            this.todayData = todayData;
        }

        public void setVoltage(VoltageBean voltage) {
            this.voltage = voltage;
        }

        public static class MatrixWeightBean {
            /**
             * MonitorTime stays "" and MatrixWeight stays -1 until assigned. Comparing against -1
             * tells an untouched field from one set to 0, but it cannot tell an untouched field
             * from one set to -1.
             */
            private String MonitorTime = "";
            private double MatrixWeight = -1;

            public double getMatrixWeight() {
                return MatrixWeight;
            }

            public String getMonitorTime() {
                return MonitorTime;
            }

            public void setMatrixWeight(double matrixWeight) {
                MatrixWeight = matrixWeight;
            }

            public void setMonitorTime(String monitorTime) {
                MonitorTime = monitorTime;
            }
        }

        public static class VoltageBean {
            /**
             * Follows the same defaults as MatrixWeightBean: "" for MonitorTime and -1 for
             * Voltage. Each getter returns its default unchanged until a setter or parser writes
             * the field.
             */
            private String MonitorTime = "";
            private double Voltage = -1;

            public String getMonitorTime() {
                return MonitorTime;
            }

            public double getVoltage() {
                return Voltage;
            }

            public void setMonitorTime(String monitorTime) {
                MonitorTime = monitorTime;
            }

            public void setVoltage(double voltage) {
                Voltage = voltage;
            }
        }

        public static class LastDataBean {
            /**
             * Start and end times are kept as text, so their format and order are never checked.
             * An IrrEndTime earlier than IrrStartTime is stored as given.
             */
            private String IrrStartTime = "";
            private String IrrEndTime = "";
            private double IrrVolume = -1;
            private double IrrEC = -1;
            private double IrrPH = -1;
            private double BackVolume = -1;
            private double BackEC = -1;
            private double BackPH = -1;
            /**
             * Ratio is stored, not derived, and is never recomputed from IrrVolume and BackVolume.
             * For example, setting IrrVolume to 10 and BackVolume to 2 leaves Ratio at -1.
             */
            private double Ratio = -1;

            public double getBackEC() {
                return BackEC;
            }

            public double getBackPH() {
                return BackPH;
            }

            public double getBackVolume() {
                return BackVolume;
            }

            public double getIrrEC() {
                return IrrEC;
            }

            public String getIrrEndTime() {
                return IrrEndTime;
            }

            public double getIrrPH() {
                return IrrPH;
            }

            public String getIrrStartTime() {
                return IrrStartTime;
            }

            public double getIrrVolume() {
                return IrrVolume;
            }

            public double getRatio() {
                return Ratio;
            }

            public void setBackEC(double backEC) {
                BackEC = backEC;
            }

            public void setBackPH(double backPH) {
                BackPH = backPH;
            }

            public void setBackVolume(double backVolume) {
                BackVolume = backVolume;
            }

            public void setIrrEC(double irrEC) {
                IrrEC = irrEC;
            }

            public void setIrrEndTime(String irrEndTime) {
                IrrEndTime = irrEndTime;
            }

            public void setIrrPH(double irrPH) {
                IrrPH = irrPH;
            }

            public void setIrrStartTime(String irrStartTime) {
                IrrStartTime = irrStartTime;
            }

            public void setIrrVolume(double irrVolume) {
                IrrVolume = irrVolume;
            }

            public void setRatio(double ratio) {
                Ratio = ratio;
            }
        }

        public static class TodayDataBean {
            /**
             * Holds only the three volume and ratio fields that LastDataBean and DevStatusBean
             * also carry. They start at the same -1 value, and this class has no time fields.
             */
            private double IrrVolume = -1;
            private double BackVolume = -1;
            private double Ratio = -1;

            public double getBackVolume() {
                return BackVolume;
            }

            public double getIrrVolume() {
                return IrrVolume;
            }

            public double getRatio() {
                return Ratio;
            }

            public void setBackVolume(double backVolume) {
                BackVolume = backVolume;
            }

            public void setIrrVolume(double irrVolume) {
                IrrVolume = irrVolume;
            }

            public void setRatio(double ratio) {
                Ratio = ratio;
            }
        }

        public static class DevStatusBean {
            /**
             * Status and IrrId are ints starting at -1, while the measured fields are doubles.
             * Comparing a double to -1 works exactly because -1 is representable, so getIrrEC() ==
             * -1 is true on a fresh object.
             */
            private int Status = -1;

            /**
             * Carries the same IrrStartTime and measurement fields as LastDataBean but no end
             * time, and adds Status and IrrId.
             */
            private String IrrStartTime = "";
            private int IrrId = -1;
            private double IrrVolume = -1;
            private double IrrEC = -1;
            private double IrrPH = -1;
            private double BackVolume = -1;
            private double BackEC = -1;
            private double BackPH = -1;
            private double Ratio = -1;

            public double getBackEC() {
                return BackEC;
            }

            public double getBackPH() {
                return BackPH;
            }

            public double getBackVolume() {
                return BackVolume;
            }

            public double getIrrEC() {
                return IrrEC;
            }

            public int getIrrId() {
                return IrrId;
            }

            public double getIrrPH() {
                return IrrPH;
            }

            public String getIrrStartTime() {
                return IrrStartTime;
            }

            public double getIrrVolume() {
                return IrrVolume;
            }

            public double getRatio() {
                return Ratio;
            }

            public int getStatus() {
                return Status;
            }

            public void setBackEC(double backEC) {
                BackEC = backEC;
            }

            public void setBackPH(double backPH) {
                BackPH = backPH;
            }

            public void setBackVolume(double backVolume) {
                BackVolume = backVolume;
            }

            public void setIrrEC(double irrEC) {
                IrrEC = irrEC;
            }

            public void setIrrId(int irrId) {
                IrrId = irrId;
            }

            public void setIrrPH(double irrPH) {
                IrrPH = irrPH;
            }

            public void setIrrStartTime(String irrStartTime) {
                IrrStartTime = irrStartTime;
            }

            public void setIrrVolume(double irrVolume) {
                IrrVolume = irrVolume;
            }

            public void setRatio(double ratio) {
                Ratio = ratio;
            }

            public void setStatus(int status) {
                Status = status;
            }
        }
    }
}
