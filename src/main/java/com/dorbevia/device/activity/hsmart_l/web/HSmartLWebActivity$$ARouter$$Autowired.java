/*
 * When ARouter injects HSmartLWebActivity, sets its type from the "type" intent extra and keeps
 * the field's current value, 0, if the extra is absent.
 */
package com.dorbevia.device.activity.hsmart_l.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class HSmartLWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HSmartLWebActivity substitute = (HSmartLWebActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
