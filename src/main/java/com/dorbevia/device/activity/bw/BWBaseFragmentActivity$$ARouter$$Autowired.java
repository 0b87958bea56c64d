/*
 * Fills a BWBaseFragmentActivity's title and type from its launch intent when ARouter injection
 * runs; a missing type keeps the field's current value, while a missing title becomes null.
 */
package com.dorbevia.device.activity.bw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BWBaseFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BWBaseFragmentActivity substitute = (BWBaseFragmentActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
