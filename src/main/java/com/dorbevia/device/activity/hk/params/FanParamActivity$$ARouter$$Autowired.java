/*
 * Fills the route-injected field of FanParamActivity: inject looks up ARouter's
 * SerializationService, casts the target and copies the launching intent's "json" string extra
 * into its jsonData field.
 */
package com.dorbevia.device.activity.hk.params;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FanParamActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FanParamActivity substitute = (FanParamActivity)target;
    substitute.jsonData = substitute.getIntent().getStringExtra("json");
  }
}
