package com.dorbevia.home.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply to deleting a unit.
 */
public class DeleteUnit extends BaseBean {
}
