package com.user.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply to binding a phone number to the account.
 */
public class AccountBindPhone extends BaseBean {
}
