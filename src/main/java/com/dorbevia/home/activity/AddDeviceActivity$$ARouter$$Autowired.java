/*
 * Copies the int extra "type" from the launching Intent into AddDeviceActivity.type when ARouter's
 * inject runs. If the extra is absent, the field keeps its current value, which is 0 by default.
 */
package com.dorbevia.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AddDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddDeviceActivity substitute = (AddDeviceActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
