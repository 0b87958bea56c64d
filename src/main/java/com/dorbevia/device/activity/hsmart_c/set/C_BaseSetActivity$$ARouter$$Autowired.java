/*
 * Copies the launching Intent's pageType, title, timeStr and zone extras into the matching public
 * fields of the C_BaseSetActivity passed in as target.
 */
package com.dorbevia.device.activity.hsmart_c.set;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class C_BaseSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_BaseSetActivity substitute = (C_BaseSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra has no default, so a missing title or timeStr becomes null and replaces the
    // empty-string initializer, while a missing int extra keeps the field's current value.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.timeStr = substitute.getIntent().getStringExtra("timeStr");
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
  }
}
