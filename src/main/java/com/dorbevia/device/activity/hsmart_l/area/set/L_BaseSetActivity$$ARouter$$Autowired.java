/*
 * Copies the launching Intent's extras into an L_BaseSetActivity when ARouter injects it. pageType
 * and zone fall back to the field's current value when the key is absent. title and timeStr are
 * read as-is, so a missing key replaces their empty-string defaults with null.
 */
package com.dorbevia.device.activity.hsmart_l.area.set;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_BaseSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_BaseSetActivity substitute = (L_BaseSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.timeStr = substitute.getIntent().getStringExtra("timeStr");
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
  }
}
