/*
 * Carries the devices of one unit as a flat list, each entry describing one device by its
 * identifiers, type, display number, status and version. Only Id, FarmId and DevType have setters,
 * so a caller can adjust those three on an entry. Everything else stays exactly as parsed from the
 * reply.
 */
package com.dorbevia.home.bean;

import com.dorbevia.farmnet.bean.BaseBean;
import java.util.List;

/**
 * Reply listing the devices of a unit.
 */
public class GetDeviceListByUnitId extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int Id;
        private int FarmId;
        private String Name;
        private int DevType;
        private String DevTypeName;
        private String DisplayNo;
        private int Status;
        private String Version;

        public int getId() {
            return Id;
        }

        public int getFarmId() {
            return FarmId;
        }

        public String getName() {
            return Name;
        }

        public int getDevType() {
            return DevType;
        }

        public String getDevTypeName() {
            return DevTypeName;
        }

        public String getDisplayNo() {
            return DisplayNo;
        }

        public int getStatus() {
            return Status;
        }

        public String getVersion() {
            return Version;
        }

        /**
         * Setters exist only for the numeric identity and type. The text fields can only come from
         * the reply.
         */
        public void setId(int id) {
            this.Id = id;
        }

        public void setFarmId(int farmId) {
            this.FarmId = farmId;
        }

        public void setDevType(int devType) {
            this.DevType = devType;
        }
    }
}
