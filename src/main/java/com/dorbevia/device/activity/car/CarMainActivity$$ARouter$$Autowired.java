/*
 * Fills a CarMainActivity's routed fields from its launch Intent. The integer "type" extra falls
 * back to the field's current value when absent, while the "title", "DisplayNo" and "UnitId"
 * string extras become null when missing. The activity runs this through ARouter's inject call.
 */
package com.dorbevia.device.activity.car;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CarMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarMainActivity substitute = (CarMainActivity)target;
    substitute.launchType = substitute.getIntent().getIntExtra("type",substitute.launchType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.displayNo = substitute.getIntent().getStringExtra("DisplayNo");
    substitute.unitId = substitute.getIntent().getStringExtra("UnitId");
  }
}
