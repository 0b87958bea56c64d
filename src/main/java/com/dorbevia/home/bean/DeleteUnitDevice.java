package com.dorbevia.home.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply to removing a device from its unit.
 */
public class DeleteUnitDevice extends BaseBean {
}
