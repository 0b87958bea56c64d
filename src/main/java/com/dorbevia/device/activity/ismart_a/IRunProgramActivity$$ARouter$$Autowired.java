/*
 * Copies the "type" int extra of the launching intent into IRunProgramActivity.runType when
 * ARouter injects the activity.
 */
package com.dorbevia.device.activity.ismart_a;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class IRunProgramActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IRunProgramActivity substitute = (IRunProgramActivity)target;
    // When the extra is absent, the field's current value is passed back as the default, so it
    // stays unchanged.
    substitute.runType = substitute.getIntent().getIntExtra("type", substitute.runType);
  }
}
