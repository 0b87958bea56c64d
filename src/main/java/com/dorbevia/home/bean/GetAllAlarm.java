/*
 * Holds a three-level reply tree. Each farm entry holds its units, and each unit holds its devices
 * with their display number and status. The fields are named like the server's capitalised keys.
 * No list is initialised here, so a list whose key is absent stays null.
 */
package com.dorbevia.home.bean;

import com.dorbevia.farmnet.bean.BaseBean;
import java.util.List;

/**
 * Reply listing the user's alarms by farm, unit and device.
 */
public class GetAllAlarm extends BaseBean {

    /**
     * Null unless the reply carried data. Callers walk from a farm to UnitList and then to
     * DevList, checking each level for null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int FarmId;
        private List<UnitListBean> UnitList;

        public int getFarmId() {
            return FarmId;
        }

        public List<UnitListBean> getUnitList() {
            return UnitList;
        }

        public static class UnitListBean {

            private int UnitId;
            private List<DevListBean> DevList;

            public int getUnitId() {
                return UnitId;
            }

            public List<DevListBean> getDevList() {
                return DevList;
            }

            /**
             * Status 1: the device has an alarm.
             */
            public static class DevListBean {

                private int DevId;
                private String DisplayNo;
                private int Status;

                public int getDevId() {
                    return DevId;
                }

                public String getDisplayNo() {
                    return DisplayNo;
                }

                public int getStatus() {
                    return Status;
                }
            }
        }
    }
}
