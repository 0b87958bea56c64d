package com.dorbevia.device.bean;

import java.util.List;

/**
 * Reply of the greenhouse's device-type list: one entry per kind of equipment it has, by the type
 * id the parameter screens test.
 */
public class GetDevTypeList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String TypeId;

        public String getTypeId() {
            return TypeId;
        }
    }
}
