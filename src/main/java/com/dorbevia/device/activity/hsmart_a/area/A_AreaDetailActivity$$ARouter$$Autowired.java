/*
 * Fills A_AreaDetailActivity.zoneIndex from the "zone" int extra of the launching intent. It runs
 * when ARouter injection is invoked on the activity.
 */
package com.dorbevia.device.activity.hsmart_a.area;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_AreaDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_AreaDetailActivity substitute = (A_AreaDetailActivity)target;
    // When the intent has no "zone" extra, the field keeps its current value, 0 by default.
    substitute.zoneIndex = substitute.getIntent().getIntExtra("zone", substitute.zoneIndex);
  }
}
