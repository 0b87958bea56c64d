/*
 * Copies the type, title, DisplayNo and UnitId extras of the launching intent into
 * CqMainActivity's fields when the activity calls ARouter's inject. A missing type keeps the
 * field's current value, 0, and a missing string extra sets null. The extra keys differ in case
 * from the field names, so callers must use the keys exactly as written here.
 */
package com.dorbevia.device.activity.cq;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CqMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CqMainActivity substitute = (CqMainActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.displayNo = substitute.getIntent().getStringExtra("DisplayNo");
    substitute.unitId = substitute.getIntent().getStringExtra("UnitId");
  }
}
