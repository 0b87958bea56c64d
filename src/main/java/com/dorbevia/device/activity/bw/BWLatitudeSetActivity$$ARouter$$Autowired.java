/*
 * Sets a BWLatitudeSetActivity's title from the launch intent's title string extra when ARouter
 * injection runs, replacing the "" default with null if the extra is absent.
 */
package com.dorbevia.device.activity.bw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BWLatitudeSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BWLatitudeSetActivity substitute = (BWLatitudeSetActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
