/*
 * Copies intent extras into a CqMlWebActivity when ARouter injects it. The int extra "type" goes
 * into pageType, and the field's current value is used as the default, so pageType keeps 0 when
 * the extra is missing.
 */
package com.dorbevia.device.activity.cq.ml.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CqMlWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CqMlWebActivity substitute = (CqMlWebActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
  }
}
