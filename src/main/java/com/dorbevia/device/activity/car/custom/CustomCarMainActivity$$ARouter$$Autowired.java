/*
 * Copies the "title" string extra from the launching intent into CustomCarMainActivity.title when
 * the activity calls ARouter's inject. Until then the field keeps its "" default, and a missing
 * extra sets it to null.
 */
package com.dorbevia.device.activity.car.custom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CustomCarMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomCarMainActivity substitute = (CustomCarMainActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
