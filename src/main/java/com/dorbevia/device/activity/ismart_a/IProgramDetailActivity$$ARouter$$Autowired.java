/*
 * Copies launch-intent extras into IProgramDetailActivity's public fields when ARouter injects it.
 */
package com.dorbevia.device.activity.ismart_a;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class IProgramDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IProgramDetailActivity substitute = (IProgramDetailActivity)target;
    // Each int extra falls back to the field's current value when absent. title has no fallback,
    // so it becomes null when the "title" extra is missing.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.flag = substitute.getIntent().getIntExtra("flag", substitute.flag);
    substitute.size = substitute.getIntent().getIntExtra("size", substitute.size);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
