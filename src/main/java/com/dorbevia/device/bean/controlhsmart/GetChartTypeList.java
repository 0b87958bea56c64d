package com.dorbevia.device.bean.controlhsmart;

import java.util.List;

/**
 * Reply of the chart-type list (hosmartChartTypeListUrl): the data types a controller's history
 * chart can show. An id is "<category>_<n>": category 0 reads the run list, 2 the device list
 * (both by order), 1 a sensor reading matched by addr + sensorTP + typeId.
 */
public class GetChartTypeList {

    private int code;
    private List<DataBean> data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String unit;
        private String typeId;
        private String addr;
        private int sensorTP;
        private int order;
        /** "1" when the type is a single point (an on/off state) rather than a curve. */
        private String singlePoint;
        /** Picked in the date-type popup; not part of the reply. */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public int getSensorTP() {
            return sensorTP;
        }

        public void setSensorTP(int sensorTP) {
            this.sensorTP = sensorTP;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getSinglePoint() {
            return singlePoint;
        }

        public void setSinglePoint(String singlePoint) {
            this.singlePoint = singlePoint;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
