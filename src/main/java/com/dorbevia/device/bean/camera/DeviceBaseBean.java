/*
 * Describes the camera-device reply as an outer status envelope (code, msg, success) around a list
 * of devices, each carrying a list of channels. The beans have only getters, so their values are
 * set only when the reply is read into them, never by the app's own code. A screen walks data,
 * then each device's Channels, to reach a single camera.
 */
package com.dorbevia.device.bean.camera;

import java.util.List;

/**
 * The farm's camera devices (deviceListUrl): each device with its serial, name and channels. A
 * channel's cover is CoverUrl under the image address when set, else the platform's PicUrl.
 */
public class DeviceBaseBean {

    /**
     * The status of the reply, read together with msg and success before data is used.
     */
    private int code;
    private String msg;
    private boolean success;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One physical device; DevID is numeric while DeviceSerial is a string, so the two are not
     * interchangeable as keys.
     */
    public static class DataBean {
        private int DevID;
        private String DeviceSerial;
        private String DeviceName;
        /**
         * The cameras behind this device, one entry per channel number.
         */
        private List<ChannelsBean> Channels;

        public int getDevID() {
            return DevID;
        }

        public String getDeviceSerial() {
            return DeviceSerial;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public List<ChannelsBean> getChannels() {
            return Channels;
        }

        /**
         * One camera of a device, named by CameName and addressed by ChannelNo within its parent's
         * serial.
         */
        public static class ChannelsBean {
            private String ChannelNo;
            private String CameName;
            private String CoverUrl;
            private String PicUrl;

            public String getChannelNo() {
                return ChannelNo;
            }

            public String getCameName() {
                return CameName;
            }

            public String getCoverUrl() {
                return CoverUrl;
            }

            public String getPicUrl() {
                return PicUrl;
            }
        }
    }
}
