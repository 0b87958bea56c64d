package com.user.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply to a head image upload: data is the stored image path.
 */
public class UpHeadAsync extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
