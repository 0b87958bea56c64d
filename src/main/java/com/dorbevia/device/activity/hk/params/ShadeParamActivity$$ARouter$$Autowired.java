/*
 * Generated ARouter injector that copies the "json" string extra from the launching intent into
 * ShadeParamActivity.paramJson when ARouter.getInstance().inject is called on that activity.
 */
package com.dorbevia.device.activity.hk.params;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ShadeParamActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShadeParamActivity substitute = (ShadeParamActivity)target;
    substitute.paramJson = substitute.getIntent().getStringExtra("json");
  }
}
