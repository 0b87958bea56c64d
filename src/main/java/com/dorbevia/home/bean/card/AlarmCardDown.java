/*
 * Carries a result made of an integer code, a message, a success flag and a list of DataBean
 * entries. Each entry holds a card's identity fields, an integer Status and a nested
 * NetCardInfoBean with code, text, expiry, LeftFlow, type and update time. Every field is public
 * and also has a getter and a setter, so direct field writes and setter calls change the same
 * storage. Nothing here checks input or keeps the fields consistent with one another.
 */
package com.dorbevia.home.bean.card;

import java.util.List;

public class AlarmCardDown {

    public int code;
    public String msg;
    public boolean success;
    /**
     * Null until assigned; getData returns this same list, so adding to or removing from what it
     * returns changes the bean.
     */
    public List<DataBean> data;

    public int getCode() {
        return this.code;
    }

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
     * One card entry; the int fields Id and Status read 0 and the String fields read null until
     * set.
     */
    public static class DataBean {

        public String DisplayNo;
        public int Id;
        public String Name;
        public String NetCard;
        public NetCardInfoBean netCardInfo;
        public int Status;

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

        public NetCardInfoBean getNetCardInfo() {
            return this.netCardInfo;
        }

        public int getStatus() {
            return this.Status;
        }

        /**
         * Parameters share the capitalized field names, so the this. prefix is what makes each
         * setter write the field instead of reassigning its own parameter.
         */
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

        public void setNetCardInfo(NetCardInfoBean netCardInfo) {
            this.netCardInfo = netCardInfo;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        /**
         * Unlike NetCardBean.NetCardInfo, this type also carries Code and Msg, and its Type starts
         * at 0 rather than -1, so the two are not interchangeable.
         */
        public static class NetCardInfoBean {

            public int Code;
            public String CodeText;
            public String ExpiryDate;
            public double LeftFlow;
            public String Msg;
            public int Type;
            public String UpdateTime;

            public int getCode() {
                return this.Code;
            }

            public String getCodeText() {
                return this.CodeText;
            }

            public String getExpiryDate() {
                return this.ExpiryDate;
            }

            public double getLeftFlow() {
                return this.LeftFlow;
            }

            public String getMsg() {
                return this.Msg;
            }

            public int getType() {
                return this.Type;
            }

            public String getUpdateTime() {
                return this.UpdateTime;
            }

            public void setCode(int Code) {
                this.Code = Code;
            }

            public void setCodeText(String CodeText) {
                this.CodeText = CodeText;
            }

            public void setExpiryDate(String ExpiryDate) {
                this.ExpiryDate = ExpiryDate;
            }

            public void setLeftFlow(double LeftFlow) {
                this.LeftFlow = LeftFlow;
            }

            public void setMsg(String Msg) {
                this.Msg = Msg;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }
    }
}
