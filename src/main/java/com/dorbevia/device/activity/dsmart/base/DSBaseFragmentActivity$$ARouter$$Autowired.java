/*
 * Copies the launching Intent's extras into a DSBaseFragmentActivity when ARouter injects it, so
 * its @Autowired fields hold the route parameters.
 */
package com.dorbevia.device.activity.dsmart.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DSBaseFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DSBaseFragmentActivity substitute = (DSBaseFragmentActivity)target;
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    // The field's current value, 0 by default, is kept when no "type" extra was sent.
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
  }
}
