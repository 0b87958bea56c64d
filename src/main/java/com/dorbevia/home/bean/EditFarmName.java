package com.dorbevia.home.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply to renaming a farm.
 */
public class EditFarmName extends BaseBean {
}
