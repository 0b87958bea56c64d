package com.dorbevia.home.bean;

import java.util.List;

/**
 * Response of the farm list asked for without paging (HomeFragment): data is the user's farms
 * themselves, not a page of them as in GetFarmListNew.
 */
public class GetFarmList {

    private int code;
    private String msg;
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One farm. Shortcut lists the overview tiles the farm shows ("1" data, "2" devices).
     */
    public static class DataBean {

        private int Id; // 农场ID
        private String Name; // 农场名称
        private int MapMode; // 地图模式
        private String MapPoint; // 经纬度
        private String AdministrativeRegion; // 行政区
        private String Shortcut; // 快捷方式

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public int getMapMode() {
            return MapMode;
        }

        public String getMapPoint() {
            return MapPoint;
        }

        public String getAdministrativeRegion() {
            return AdministrativeRegion;
        }

        public String getShortcut() {
            return Shortcut;
        }
    }
}
