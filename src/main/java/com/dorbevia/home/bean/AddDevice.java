package com.dorbevia.home.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply to adding a device.
 */
public class AddDevice extends BaseBean {
}
