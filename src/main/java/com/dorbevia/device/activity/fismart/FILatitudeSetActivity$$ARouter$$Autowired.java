/*
 * Copies the intent's "title" string extra into FILatitudeSetActivity.titleText when ARouter
 * injects that activity; the cast fails for any other target type.
 */
package com.dorbevia.device.activity.fismart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FILatitudeSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FILatitudeSetActivity substitute = (FILatitudeSetActivity)target;
    // getStringExtra returns null when the extra is absent, which replaces the field's
    // empty-string default.
    substitute.titleText = substitute.getIntent().getStringExtra("title");
  }
}
