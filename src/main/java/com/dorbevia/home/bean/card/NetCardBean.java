/*
 * Holds a result of code, message, success flag and a list of DataBean groups, where each group
 * names a unit and lists DeviceBean entries. Each device carries its own identity fields plus two
 * nested records: a NetCardInfo with type, LeftFlow, code text, update and expiry times, and a
 * NetCardStatusBean with lock, identity-number, time and real-name fields. Top-level and device
 * fields are private and reached only through getters and setters, while NetCardInfo exposes
 * public fields as well. No method validates, copies or links values; each accessor reads or
 * writes one field.
 */
package com.dorbevia.home.bean.card;

import java.util.List;

public class NetCardBean {

    /**
     * With no explicit initialiser, code reads 0, success false, and msg and data null until set,
     * so callers reading data must allow for null.
     */
    private int code;
    private String msg;
    private boolean success;
    private List<DataBean> data;


    public int getCode() {
        return this.code;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this bean.
     */
    public List<DataBean> getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Declared at NetCardBean level, yet within this file it is used only as the type of
     * DeviceBean.netCardInfo; unlike AlarmCardDown's NetCardInfoBean it has no Code or Msg.
     */
    public static class NetCardInfo{
        /**
         * Starts at -1, not 0, so a record whose Type was never assigned reads -1 and can be told
         * apart from one explicitly given type 0.
         */
        public int Type = -1;
        public double LeftFlow;
        public String CodeText;
        public String UpdateTime;
        public String ExpiryDate;
        public String getCodeText() {
            return CodeText;
        }

        /**
         * Parameters here are lowercase, so the plain assignment reaches the capitalized field
         * without needing this.
         */
        public void setCodeText(String codeText) {
            CodeText = codeText;
        }

        public String getExpiryDate() {
            return ExpiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            ExpiryDate = expiryDate;
        }

        public double getLeftFlow() {
            return LeftFlow;
        }

        public void setLeftFlow(double leftFlow) {
            LeftFlow = leftFlow;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }
    }

    /**
     * Groups devices under a unit name; device is null until setDevice is called.
     */
    public static class DataBean {

        private String unitName;
        private List<DeviceBean> device;

        public List<DeviceBean> getDevice() {
            return this.device;
        }

        public String getUnitName() {
            return this.unitName;
        }


        public void setDevice(List<DeviceBean> device) {
            this.device = device;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        /**
         * A device holds Status as an int, while NetCardStatusBean keeps its own status as a
         * String; the two are separate values.
         */
        public static class DeviceBean {

            private String Name;
            private String BaseName;
            private String DisplayNo;
            private int Id;
            private String NetCard;
            /**
             * netCardInfo and netCardStatus are independent references, either of which may be
             * null, and setting one does not touch the other.
             */
            private NetCardInfo netCardInfo;
            private NetCardStatusBean netCardStatus;
            private int Status;

            public NetCardInfo getNetCardInfo() {
                return this.netCardInfo;
            }

            public String getBaseName() {
                return this.BaseName;
            }

            public String getDisplayNo() {
                return this.DisplayNo;
            }

            public int getId() {
                return this.Id;
            }

            public String getName() {
                return this.Name;
            }

            public String getNetCard() {
                return this.NetCard;
            }

            public NetCardStatusBean getNetCardStatus() {
                return this.netCardStatus;
            }

            public int getStatus() {
                return this.Status;
            }

            public void setBaseName(String BaseName) {
                this.BaseName = BaseName;
            }

            public void setDisplayNo(String DisplayNo) {
                this.DisplayNo = DisplayNo;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNetCard(String NetCard) {
                this.NetCard = NetCard;
            }

            public void setNetCardInfo(NetCardInfo netCardInfo) {
                this.netCardInfo = netCardInfo;
            }

            public void setNetCardStatus(NetCardStatusBean netCardStatus) {
                this.netCardStatus = netCardStatus;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            /**
             * Every field is private; code and realNameStatus read 0 when unset, and every other
             * field reads null.
             */
            public static class NetCardStatusBean {

                private int code;
                private String status;
                private String lockStatus;
                private String lockReason;
                private String imei;
                private String iccid;
                /**
                 * Typed Object, as are activeTime and silencePeriods, so any value may be stored
                 * and readers must check the runtime type before casting.
                 */
                private Object imsi;
                private String effectiveTime;
                private String expiredTime;
                private Object activeTime;
                private Object silencePeriods;
                private int realNameStatus;

                /**
                 * Returns whatever object was stored, with no conversion to a time value.
                 */
                public Object getActiveTime() {
                    return this.activeTime;
                }

                public int getCode() {
                    return this.code;
                }

                public String getEffectiveTime() {
                    return this.effectiveTime;
                }

                public String getExpiredTime() {
                    return this.expiredTime;
                }

                public String getIccid() {
                    return this.iccid;
                }

                public String getImei() {
                    return this.imei;
                }

                public Object getImsi() {
                    return this.imsi;
                }

                public String getLockReason() {
                    return this.lockReason;
                }

                public String getLockStatus() {
                    return this.lockStatus;
                }

                public int getRealNameStatus() {
                    return this.realNameStatus;
                }

                public Object getSilencePeriods() {
                    return this.silencePeriods;
                }

                public String getStatus() {
                    return this.status;
                }

                public void setActiveTime(Object activeTime) {
                    this.activeTime = activeTime;
                }

                public void setCode(int code) {
                    this.code = code;
                }

                public void setEffectiveTime(String effectiveTime) {
                    this.effectiveTime = effectiveTime;
                }

                public void setExpiredTime(String expiredTime) {
                    this.expiredTime = expiredTime;
                }

                public void setIccid(String iccid) {
                    this.iccid = iccid;
                }

                public void setImei(String imei) {
                    this.imei = imei;
                }

                public void setImsi(Object imsi) {
                    this.imsi = imsi;
                }

                public void setLockReason(String lockReason) {
                    this.lockReason = lockReason;
                }

                public void setLockStatus(String lockStatus) {
                    this.lockStatus = lockStatus;
                }

                public void setRealNameStatus(int realNameStatus) {
                    this.realNameStatus = realNameStatus;
                }

                public void setSilencePeriods(Object silencePeriods) {
                    this.silencePeriods = silencePeriods;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}
