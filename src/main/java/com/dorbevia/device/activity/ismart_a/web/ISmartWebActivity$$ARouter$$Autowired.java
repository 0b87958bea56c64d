/*
 * Fills ISmartWebActivity's type field from the "type" Intent extra during ARouter injection,
 * after fetching a SerializationService; with no extra, getIntExtra returns the field's current
 * value, 0 by default.
 */
package com.dorbevia.device.activity.ismart_a.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ISmartWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ISmartWebActivity substitute = (ISmartWebActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
