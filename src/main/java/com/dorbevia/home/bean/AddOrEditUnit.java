package com.dorbevia.home.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply to adding or renaming a unit.
 */
public class AddOrEditUnit extends BaseBean {
}
