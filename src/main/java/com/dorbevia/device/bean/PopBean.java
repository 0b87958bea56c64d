/*
 * Holds the fields for one pop-up entry: name, display flag, address strings, sensor and type
 * labels, ids and a float value. Values are stored and returned unchanged.
 */
package com.dorbevia.device.bean;

public class PopBean {
    private String name;//名称
    /**
     * Starts true, so a new instance counts as shown until setChecked(false) is called.
     */
    private boolean isChecked = true;//是否显示

    /**
     * ip and vIp are separate strings and nothing links them.
     */
    private String ip;
    private String sensorName;//参数名称
    /**
     * area, kinId and serial are ints that default to 0 when never set.
     */
    private int area;
    private String typeUnity;
    private String typeName;
    private int kinId;//类别
    private int serial;//串号
    /**
     * A float, so 0.1f widened to a double reads as 0.10000000149011612.
     */
    private float value;//参数数值
    private String vIp;



    public int getArea() {
        return area;
    }

    public String getIp() {
        return ip;
    }

    public int getKinId() {
        return kinId;
    }

    public String getName() {
        return name;
    }

    public String getSensorName() {
        return sensorName;
    }

    public int getSerial() {
        return serial;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeUnity() {
        return typeUnity;
    }

    public float getValue() {
        return value;
    }

    /**
     * The accessor keeps the lower-case v of the field name, giving getvIp and setvIp.
     */
    public String getvIp() {
        return vIp;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setArea(int area) {
        this.area = area;
    }

    /**
     * Named setChecked for the boolean isChecked field.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setKinId(int kinId) {
        this.kinId = kinId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeUnity(String typeUnity) {
        this.typeUnity = typeUnity;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setvIp(String vIp) {
        this.vIp = vIp;
    }
}
