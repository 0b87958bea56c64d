/*
 * Runs when ARouter.inject is given a C_LatitudeSetActivity: casts the target, which throws for
 * any other type, and copies the intent's "title" string extra into pageTitle, leaving it null
 * when that extra is absent.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_LatitudeSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_LatitudeSetActivity substitute = (C_LatitudeSetActivity)target;
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
  }
}
