/*
 * Gathers the fields of one map point: a position, a name, flags, a type, device, sensor and valve
 * ids, video channel data and an icon. All of them are public fields with getters and setters that
 * read and write them directly. No field depends on another and nothing is validated, so unset
 * ones stay 0, false or null.
 */
package com.dorbevia.device.bean.newMap;

public class PointBean {
    /**
     * Boxed Float, so left and top are null until set, and unboxing either before then throws
     * NullPointerException.
     */
    public Float left;
    public Float top;
    public String name;
    /**
     * The flags start false and version at 0.0; isOnLine is reached through isOnLine() and
     * setOnLine(), and isShowPop and isRunValve follow the same naming.
     */
    public boolean isOnLine = false;
    public double version = 0.0;
    public int type;
    public int dvId;
    public boolean isShowPop = false;
    public boolean isRunValve = false;

    /**
     * Capitalized like the response beans' fields while most of this class is lowercase; ChannelNo
     * stays 0 and the two strings stay null until set.
     */
    public int ChannelNo;
    public String DeviceSerial;
    public String DisplayNo;

    /**
     * Plain ints that read 0 until set, so an id of 0 cannot be told apart from an unset one here.
     */
    public int sensorId;
    public int valveId;
    public int icon;
    public String valveNo;
    public String valveName;
    /**
     * DevType and SensorTypeId are capitalized, so their setters assign without "this.".
     */
    public int DevType;
    public int SensorTypeId;
    public int getChannelNo() {
        return ChannelNo;
    }

    public int getDevType() {
        return DevType;
    }

    public String getDeviceSerial() {
        return DeviceSerial;
    }

    public String getDisplayNo() {
        return DisplayNo;
    }

    public int getDvId() {
        return dvId;
    }

    public int getIcon() {
        return icon;
    }

    public Float getLeft() {
        return left;
    }

    public String getName() {
        return name;
    }

    public int getSensorId() {
        return sensorId;
    }

    public int getSensorTypeId() {
        return SensorTypeId;
    }

    public Float getTop() {
        return top;
    }

    public int getType() {
        return type;
    }

    public int getValveId() {
        return valveId;
    }

    public String getValveName() {
        return valveName;
    }

    public String getValveNo() {
        return valveNo;
    }

    public double getVersion() {
        return version;
    }

    public boolean isOnLine() {
        return isOnLine;
    }

    public boolean isRunValve() {
        return isRunValve;
    }

    public boolean isShowPop() {
        return isShowPop;
    }

    public void setChannelNo(int channelNo) {
        ChannelNo = channelNo;
    }

    public void setDevType(int devType) {
        DevType = devType;
    }

    public void setDeviceSerial(String deviceSerial) {
        DeviceSerial = deviceSerial;
    }

    public void setDisplayNo(String displayNo) {
        DisplayNo = displayNo;
    }

    public void setDvId(int dvId) {
        this.dvId = dvId;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setLeft(Float left) {
        this.left = left;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnLine(boolean onLine) {
        isOnLine = onLine;
    }

    public void setRunValve(boolean runValve) {
        isRunValve = runValve;
    }

    public void setSensorId(int sensorId) {
        this.sensorId = sensorId;
    }

    public void setSensorTypeId(int sensorTypeId) {
        SensorTypeId = sensorTypeId;
    }

    public void setShowPop(boolean showPop) {
        isShowPop = showPop;
    }

    public void setTop(Float top) {
        this.top = top;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValveId(int valveId) {
        this.valveId = valveId;
    }

    public void setValveName(String valveName) {
        this.valveName = valveName;
    }

    public void setValveNo(String valveNo) {
        this.valveNo = valveNo;
    }

    public void setVersion(double version) {
        this.version = version;
    }
}
