package com.dorbevia.home.bean;

/**
 * Reply of GetFarmDataConf: data.dataConf holds the user's farm data table as JSON text.
 */
public class SeeAllBeanCommon {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String dataConf;

        public String getDataConf() {
            return dataConf;
        }
    }
}
