package com.user.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply to WeChat login (WxOpenID); code 1010 means the OpenID is not bound yet.
 */
public class WxOpenID extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The signed-in user (the fields read here of: auth code, phone, account, head image path,
     * nickname, id, role).
     */
    public static class DataBean {

        private String AuthCode;
        private String Phone;
        private String Account;
        private String HeadPath;
        private String NickName;
        private int Id;

        public String getAuthCode() {
            return AuthCode;
        }

        public String getPhone() {
            return Phone;
        }

        public String getAccount() {
            return Account;
        }

        public String getHeadPath() {
            return HeadPath;
        }

        public String getNickName() {
            return NickName;
        }

        public int getId() {
            return Id;
        }
    }
}
