/*
 * Injects ARouter arguments into AreaDetailActivity. zone takes the launching intent's "zone" int
 * extra, or keeps its current value when that extra is absent. Each inject call also looks up a
 * SerializationService.
 */
package com.dorbevia.device.activity.hsmart.area;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AreaDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AreaDetailActivity substitute = (AreaDetailActivity)target;
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
  }
}
