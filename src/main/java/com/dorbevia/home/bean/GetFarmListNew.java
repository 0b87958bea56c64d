/*
 * Holds a paged list of farms: the outer object wraps one DataBean in a status code, message and
 * success flag. The DataBean carries the paging numbers and a list of RowsBean, each describing
 * one farm. Nothing is computed here; every getter returns the stored value and every setter
 * overwrites it. A caller reads getData() and then getRows(), and must check both for null,
 * because reference fields stay null until they are set.
 */
package com.dorbevia.home.bean;

import java.util.List;

public class GetFarmListNew {

    /**
     * Stored apart from success; nothing in this class keeps the two consistent, so callers should
     * read both rather than infer one from the other.
     */
    private int code;
    /**
     * Null until setData is called; without it there is no paging information and no rows to read.
     */
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The four paging ints default to 0 when unset, so a zero may be a real value or a missing
     * one.
     */
    public static class DataBean {

        private int page;
        private int pagesize;
        private int records;
        private int total;
        /**
         * getRows returns this same list, not a copy, so any change a caller makes to it is seen
         * through the bean.
         */
        private List<RowsBean> rows;

        public int getPage() {
            return page;
        }

        public int getPagesize() {
            return pagesize;
        }

        public int getRecords() {
            return records;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public void setRecords(int records) {
            this.records = records;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Fields use capitalized names while setters take lowercase parameters, which is why the
         * setters assign without this.
         */
        public static class RowsBean {

            private String AdministrativeRegion; // 行政区域
            private String Address; // 地址
            private String CreateTime; //创建时间
            private int HistoryInterval;
            private int Id; //农场ID
            /**
             * Stored as a plain int; nothing here rejects values other than the two listed.
             */
            private int MapMode; //百度地图模式 (1 普通模式, 2 卫星图像模式)
            /**
             * Kept as one string; no parsing into coordinates happens in this class.
             */
            private String MapPoint; //地球点
            private String Name; //农场名称
            private String Remark; //描述信息
            private String Shortcut; //头像路径
            private int Status;
            /**
             * The explicit 0 is the same value an unset int field would already have.
             */
            private int TenantId = 0; //租户ID
            private int UserId; //创建者ID
            private int Ys7MaID;
            private int Ys7SmID;

            public String getAddress() {
                return Address;
            }

            public String getAdministrativeRegion() {
                return AdministrativeRegion;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public int getHistoryInterval() {
                return HistoryInterval;
            }

            public int getId() {
                return Id;
            }

            public int getMapMode() {
                return MapMode;
            }

            public String getMapPoint() {
                return MapPoint;
            }

            public String getName() {
                return Name;
            }

            public String getRemark() {
                return Remark;
            }

            public String getShortcut() {
                return Shortcut;
            }

            public int getStatus() {
                return Status;
            }

            public int getTenantId() {
                return TenantId;
            }

            public int getUserId() {
                return UserId;
            }

            public int getYs7MaID() {
                return Ys7MaID;
            }

            public int getYs7SmID() {
                return Ys7SmID;
            }

            public void setAddress(String address) {
                Address = address;
            }

            public void setAdministrativeRegion(String administrativeRegion) {
                AdministrativeRegion = administrativeRegion;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public void setHistoryInterval(int historyInterval) {
                HistoryInterval = historyInterval;
            }

            public void setId(int id) {
                Id = id;
            }

            public void setMapMode(int mapMode) {
                MapMode = mapMode;
            }

            public void setMapPoint(String mapPoint) {
                MapPoint = mapPoint;
            }

            public void setName(String name) {
                Name = name;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public void setShortcut(String shortcut) {
                Shortcut = shortcut;
            }

            public void setStatus(int status) {
                Status = status;
            }

            public void setTenantId(int tenantId) {
                TenantId = tenantId;
            }

            public void setUserId(int userId) {
                UserId = userId;
            }

            public void setYs7MaID(int ys7MaID) {
                Ys7MaID = ys7MaID;
            }

            public void setYs7SmID(int ys7SmID) {
                Ys7SmID = ys7SmID;
            }
        }
    }
}
