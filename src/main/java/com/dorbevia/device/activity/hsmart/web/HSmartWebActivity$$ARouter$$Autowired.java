/*
 * Sets the type field of an HSmartWebActivity from its "type" intent extra when ARouter injects
 * it.
 */
package com.dorbevia.device.activity.hsmart.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class HSmartWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HSmartWebActivity substitute = (HSmartWebActivity)target;
    // Passing the field's own value as the default keeps 0 when the extra is absent.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
