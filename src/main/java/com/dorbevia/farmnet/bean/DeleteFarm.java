package com.dorbevia.farmnet.bean;

/**
 * Reply to deleting a farm.
 */
public class DeleteFarm extends BaseBean {
}
