/*
 * Holds one named reading, made up of its value, unit, bounds, a type id and an untyped No field,
 * through getters and setters that store and return values without any check.
 */
package com.dorbevia.device.bean.controlsf;

public class DataItemBean {
    private String DataName;
    /**
     * DataValue is a double but MinValue and MaxValue are ints, so a bound like 2.5 can't be
     * stored exactly; casting 2.5 to int gives 2. Nothing checks that DataValue lies between them.
     */
    private double DataValue;
    private int MaxValue;
    private int MinValue;
    /**
     * Typed as Object, so any value or null may be stored; readers must test its runtime type
     * before casting.
     */
    private Object No;
    private int TypeId;
    private String Unit;

    public String getDataName() {
        return DataName;
    }

    public double getDataValue() {
        return DataValue;
    }

    public int getMaxValue() {
        return MaxValue;
    }

    public int getMinValue() {
        return MinValue;
    }

    public Object getNo() {
        return No;
    }

    public int getTypeId() {
        return TypeId;
    }

    public String getUnit() {
        return Unit;
    }

    public void setDataName(String DataName) {
        this.DataName = DataName;
    }

    public void setDataValue(double DataValue) {
        this.DataValue = DataValue;
    }

    public void setMaxValue(int MaxValue) {
        this.MaxValue = MaxValue;
    }

    public void setMinValue(int MinValue) {
        this.MinValue = MinValue;
    }

    public void setNo(Object No) {
        this.No = No;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }
}
