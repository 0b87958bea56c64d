/*
 * Fills the jsonParam field of HumidityParamActivity from the launching intent's "json" string
 * extra. The activity reaches inject through ARouter.getInstance().inject before it parses that
 * field.
 */
package com.dorbevia.device.activity.hk.params;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class HumidityParamActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HumidityParamActivity substitute = (HumidityParamActivity)target;
    substitute.jsonParam = substitute.getIntent().getStringExtra("json");
  }
}
