package com.user.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply to sending a change-password SMS code.
 */
public class SendChangePwdCode extends BaseBean {
}
