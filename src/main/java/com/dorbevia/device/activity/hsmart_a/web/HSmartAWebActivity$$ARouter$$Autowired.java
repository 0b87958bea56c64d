/*
 * Fills the web activity's type field from the intent extra of the same name when ARouter injects
 * it.
 */
package com.dorbevia.device.activity.hsmart_a.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HSmartAWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HSmartAWebActivity substitute = (HSmartAWebActivity)target;
    // If the extra is absent, type keeps its initial value of 0, which is the value that creates
    // the web fragment.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
