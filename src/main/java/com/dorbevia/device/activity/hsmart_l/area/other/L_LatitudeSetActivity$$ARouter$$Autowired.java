/*
 * Fills the activity's title field from the launching intent's "title" string extra when ARouter
 * injects into a target, which must be an L_LatitudeSetActivity.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_LatitudeSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_LatitudeSetActivity substitute = (L_LatitudeSetActivity)target;
    // getStringExtra returns null when the extra is absent, which replaces the "" default.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
