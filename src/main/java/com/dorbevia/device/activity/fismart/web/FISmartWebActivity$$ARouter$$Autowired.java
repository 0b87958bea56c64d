/*
 * Copies the "type" extra into a FISmartWebActivity when inject is called at the start of its
 * onCreateView.
 */
package com.dorbevia.device.activity.fismart.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FISmartWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FISmartWebActivity substitute = (FISmartWebActivity)target;
    // If the extra is absent, type keeps its current value, which is 0 by default.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
