/*
 * Every field is private and has no setter, so the fields can only be filled by parsing the reply
 * JSON into this class by field name, and each getter then returns what the reply held.
 */
package com.user.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply with the user's profile (also returned by ChangeUserInfo).
 */
public class GetUserInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The capitalised names must match the reply's keys exactly. Renaming a field breaks that
         * match, and its getter then returns null.
         */
        private String Account;
        private String NickName;
        private String Phone;
        private String HeadPath;
        /**
         * The creation time is kept as the server's text and is never parsed into a date.
         */
        private String CreateTime;
        private String RoleName;

        public String getAccount() {
            return Account;
        }

        public String getNickName() {
            return NickName;
        }

        public String getPhone() {
            return Phone;
        }

        public String getHeadPath() {
            return HeadPath;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getRoleName() {
            return RoleName;
        }
    }
}
