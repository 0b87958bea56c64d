package com.dorbevia.home.bean;

import com.dorbevia.farmnet.bean.BaseBean;
import java.util.List;

/**
 * Reply of the insect-lamp platform: its lamps, with state "online" or another state.
 */
public class GetML extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String deviceId;
        private String deviceName;
        private String state;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getState() {
            return state;
        }
    }
}
