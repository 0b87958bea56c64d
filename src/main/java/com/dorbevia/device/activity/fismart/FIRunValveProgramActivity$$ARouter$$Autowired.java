/*
 * Reads the "type" extra from the launching intent into FIRunValveProgramActivity.activityType
 * when ARouter injects the activity, and looks up ARouter's serialization service first.
 */
package com.dorbevia.device.activity.fismart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FIRunValveProgramActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FIRunValveProgramActivity substitute = (FIRunValveProgramActivity)target;
    // The field's current value, 0 by default, is kept when the extra is absent.
    substitute.activityType = substitute.getIntent().getIntExtra("type", substitute.activityType);
  }
}
