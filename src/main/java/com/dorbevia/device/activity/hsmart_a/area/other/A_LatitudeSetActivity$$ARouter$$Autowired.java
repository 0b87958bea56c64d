/*
 * Fills A_LatitudeSetActivity.titleText from the launching intent's "title" extra when ARouter
 * injects into the activity.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_LatitudeSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_LatitudeSetActivity substitute = (A_LatitudeSetActivity)target;
    // getStringExtra yields null when the extra is absent, which overwrites the field's empty
    // default.
    substitute.titleText = substitute.getIntent().getStringExtra("title");
  }
}
