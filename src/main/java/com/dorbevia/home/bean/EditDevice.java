package com.dorbevia.home.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply to renaming a device.
 */
public class EditDevice extends BaseBean {
}
