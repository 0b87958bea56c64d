/*
 * Fills the activity's type field from the launching intent's "type" int extra. If the extra is
 * absent, the field keeps its current value.
 */
package com.dorbevia.device.activity.hk.params;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ThresholdSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThresholdSetActivity substitute = (ThresholdSetActivity) target;
    // target must be a ThresholdSetActivity, or the cast throws ClassCastException.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
