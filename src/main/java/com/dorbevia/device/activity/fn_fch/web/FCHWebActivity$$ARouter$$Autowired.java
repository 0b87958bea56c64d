/*
 * Copies the intent's integer extra "type" into pageType of the FCHWebActivity passed to inject;
 * when the extra is missing, the field keeps its current value, which is 0 by default.
 */
package com.dorbevia.device.activity.fn_fch.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FCHWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FCHWebActivity substitute = (FCHWebActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
  }
}
