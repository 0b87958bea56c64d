/*
 * Sets an NSDeviceStateActivity's title from the "title" intent extra when ARouter injects it;
 * without that extra, getStringExtra returns null, which replaces the empty-string default.
 */
package com.dorbevia.device.activity.nsmart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NSDeviceStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NSDeviceStateActivity substitute = (NSDeviceStateActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
