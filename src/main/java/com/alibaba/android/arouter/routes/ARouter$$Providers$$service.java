/*
 * Lets ARouter find a provider by its interface: loadInto adds the entry for SerializationService,
 * so navigation(SerializationService.class) yields JsonServiceImpl, the same target as the
 * "/service/json" route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dorbevia.device.bean.base.JsonServiceImpl;

import java.util.Map;

/**
 * Providers of the module "service", by the service interface they are navigated by
 * (ARouter.getInstance().navigation(Interface.class)).
 */
public class ARouter$$Providers$$service implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // ARouter uses this service to turn objects passed with withObject into text and back.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, Integer.MIN_VALUE));
  }
}
