/*
 * Copies the "type" intent extra into a RunProgramActivity's runMode field when ARouter injects
 * it, and keeps the field's current value when the extra is absent.
 */
package com.dorbevia.device.activity.zygg;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class RunProgramActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RunProgramActivity substitute = (RunProgramActivity)target;
    substitute.runMode = substitute.getIntent().getIntExtra("type", substitute.runMode);
  }
}
