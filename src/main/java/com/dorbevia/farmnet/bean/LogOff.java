package com.dorbevia.farmnet.bean;

/**
 * Reply to deleting the account.
 */
public class LogOff extends BaseBean {
}
