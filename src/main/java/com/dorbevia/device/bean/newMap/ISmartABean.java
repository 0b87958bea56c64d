/*
 * Groups a string, a boolean and two lists whose elements are both
 * A_GetValveTopic.DataBean.ValveListBean, so GroupList and ValveList share one element type and
 * differ only in which list an item was put into.
 */
package com.dorbevia.device.bean.newMap;

import com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic;

import java.util.List;

public class ISmartABean {
    private String dvNum;
    /**
     * The field is named isFmz while its accessors are isFmz() and setFmz(); it starts false.
     */
    private boolean isFmz;
    private List<A_GetValveTopic.DataBean.ValveListBean> GroupList;
    private List<A_GetValveTopic.DataBean.ValveListBean> ValveList;

    public String getDvNum() {
        return dvNum;
    }

    public List<A_GetValveTopic.DataBean.ValveListBean> getGroupList() {
        return GroupList;
    }

    public List<A_GetValveTopic.DataBean.ValveListBean> getValveList() {
        return ValveList;
    }

    public boolean isFmz() {
        return isFmz;
    }

    public void setDvNum(String dvNum) {
        this.dvNum = dvNum;
    }

    public void setFmz(boolean fmz) {
        isFmz = fmz;
    }

    public void setGroupList(List<A_GetValveTopic.DataBean.ValveListBean> groupList) {
        GroupList = groupList;
    }

    public void setValveList(List<A_GetValveTopic.DataBean.ValveListBean> valveList) {
        ValveList = valveList;
    }
}
