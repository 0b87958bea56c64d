package com.user.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply to sending a login/registration SMS code. data.Phone is null for a phone that
 * has no account yet.
 */
public class SendLoginOrRegCode extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String Phone;

        public String getPhone() {
            return Phone;
        }
    }
}
