/*
 * Copies the intent's integer extra "type" into pageType of the FCH3WebActivity passed to inject;
 * if the extra is absent, pageType keeps its current value, which is 0 by default.
 */
package com.dorbevia.device.activity.fn_fch_c.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FCH3WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FCH3WebActivity substitute = (FCH3WebActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
  }
}
