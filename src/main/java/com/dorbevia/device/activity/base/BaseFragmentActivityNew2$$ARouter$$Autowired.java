/*
 * Reads the type extra into BaseFragmentActivityNew2 during ARouter injection. It passes the
 * field's current value as the fallback, so a route without type keeps 0 and opens the device
 * detail screen.
 */
package com.dorbevia.device.activity.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseFragmentActivityNew2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseFragmentActivityNew2 substitute = (BaseFragmentActivityNew2)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
