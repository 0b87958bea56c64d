/*
 * Empty subclass of JCommonService; all behaviour comes from the JPush base service.
 */
package com.base.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {

}
