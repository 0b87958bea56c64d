/*
 * Copies routed Intent extras into StorageTankActivity: jsonParam from the "json" string extra,
 * and tankNum from the "tankNum" int extra, which keeps the field's current value when absent;
 * also fetches the serialization service.
 */
package com.dorbevia.device.activity.sf;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StorageTankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StorageTankActivity substitute = (StorageTankActivity)target;
    substitute.jsonParam = substitute.getIntent().getStringExtra("json");
    substitute.tankNum = substitute.getIntent().getIntExtra("tankNum", substitute.tankNum);
  }
}
