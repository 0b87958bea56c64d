/*
 * Copies the "type" int extra from the activity's launch intent into its type field; a missing
 * extra keeps the field's current value, which starts at 0.
 */
package com.dorbevia.device.activity.ismart_gw.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ISmartGwWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up from ARouter on every inject call, though only the int field is filled here.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ISmartGwWebActivity substitute = (ISmartGwWebActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
