/*
 * Fills LatitudeSetActivity's titleText from the launching intent's "title" extra when ARouter's
 * inject runs on that activity.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class LatitudeSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("CAST_NEVER_SUCCEEDS")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject is only handed a LatitudeSetActivity; any other target throws
    // ClassCastException.
    LatitudeSetActivity substitute = (LatitudeSetActivity)target;
    substitute.titleText = substitute.getIntent().getStringExtra("title");
  }
}
