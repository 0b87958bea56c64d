package com.dorbevia.home.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply to adding or editing a farm.
 */
public class AddOrEditFarm extends BaseBean {
}
