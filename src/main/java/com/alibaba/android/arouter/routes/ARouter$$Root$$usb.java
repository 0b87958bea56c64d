package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the module "usb": the groups it holds. ARouter.init finds it by its
 * package and loads a group's table when a path of that group is first used.
 */
public class ARouter$$Root$$usb implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("usb", ARouter$$Group$$usb.class);
  }
}
