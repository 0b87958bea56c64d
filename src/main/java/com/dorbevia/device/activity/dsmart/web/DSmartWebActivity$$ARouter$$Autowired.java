/*
 * Sets DSmartWebActivity.pageType from the launching Intent's "type" extra when ARouter injects
 * it; no title is read for this activity.
 */
package com.dorbevia.device.activity.dsmart.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DSmartWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DSmartWebActivity substitute = (DSmartWebActivity)target;
    // The field's existing value, 0 unless changed, is used when the extra is absent.
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
  }
}
