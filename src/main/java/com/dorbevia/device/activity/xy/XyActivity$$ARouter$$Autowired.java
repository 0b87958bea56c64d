/*
 * Generated ARouter injector for XyActivity that copies the "url" intent extra into targetUrl,
 * which stays null when the extra is absent.
 */
package com.dorbevia.device.activity.xy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class XyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on each inject call but nothing in this method reads
    // it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    XyActivity substitute = (XyActivity)target;
    substitute.targetUrl = substitute.getIntent().getStringExtra("url");
  }
}
