/*
 * Copies the "sensorId" string extra of the activity's launching intent into its sensorId field
 * when ARouter injection runs. If the extra is absent, getStringExtra returns null, which replaces
 * the field's "" default.
 */
package com.dorbevia.device.activity.hk;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ElectricityDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ElectricityDetailActivity substitute = (ElectricityDetailActivity)target;
    substitute.sensorId = substitute.getIntent().getStringExtra("sensorId");
  }
}
