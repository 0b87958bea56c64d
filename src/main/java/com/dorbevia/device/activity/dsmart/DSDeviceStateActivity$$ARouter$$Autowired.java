/*
 * Copies the launching intent's "title" string extra into the activity's title field whenever
 * ARouter injection runs for that activity.
 */
package com.dorbevia.device.activity.dsmart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class DSDeviceStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DSDeviceStateActivity substitute = (DSDeviceStateActivity)target;
    // A missing extra makes getStringExtra return null, which replaces the empty-string default of
    // title.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
