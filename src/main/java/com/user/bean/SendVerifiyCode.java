package com.user.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply to sending a verification SMS code.
 */
public class SendVerifiyCode extends BaseBean {
}
