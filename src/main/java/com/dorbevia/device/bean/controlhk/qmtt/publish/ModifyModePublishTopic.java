/*
 * Request envelope whose Data is a list of DataBean entries, each pairing a device serial with a
 * mode int.
 */
package com.dorbevia.device.bean.controlhk.qmtt.publish;

import java.util.List;

/**
 * 请求头 设置设备运行模式
 */

public class ModifyModePublishTopic {

    private int Code;
    private String MsgType;
    /**
     * Null until setData is called. The list is kept by reference and may hold several entries,
     * including two with the same serial, since nothing checks for duplicates.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    /**
     * Both ints default to 0 until set.
     */
    public static class DataBean {

        private int serial;  //序号  第几号设备
        private int mode;    //运行模式

        public int getMode() {
            return mode;
        }

        public int getSerial() {
            return serial;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setSerial(int serial) {
            this.serial = serial;
        }
    }
}
