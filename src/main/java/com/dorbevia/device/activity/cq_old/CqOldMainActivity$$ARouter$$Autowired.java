/*
 * Fills a CqOldMainActivity from its launching intent when ARouter injects it. "type" becomes
 * pageType, keeping its current value when absent, and "title", "DisplayNo" and "UnitId" become
 * string fields.
 */
package com.dorbevia.device.activity.cq_old;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CqOldMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CqOldMainActivity substitute = (CqOldMainActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
    // The string extras have no default here, so a missing key leaves the field null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.displayNo = substitute.getIntent().getStringExtra("DisplayNo");
    substitute.unitId = substitute.getIntent().getStringExtra("UnitId");
  }
}
