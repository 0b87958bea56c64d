/*
 * Copies the extras of the launching Intent into A_BaseSetActivity's @Autowired fields when
 * ARouter injects that activity, using the extra names given in the annotations.
 */
package com.dorbevia.device.activity.hsmart_a.area.set;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_BaseSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_BaseSetActivity substitute = (A_BaseSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // If the extra is missing, getStringExtra returns null, so this overwrites the field's default
    // instead of keeping it. The int extras above and below fall back to the field's current
    // value.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.timeStr = substitute.getIntent().getStringExtra("timeStr");
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
  }
}
