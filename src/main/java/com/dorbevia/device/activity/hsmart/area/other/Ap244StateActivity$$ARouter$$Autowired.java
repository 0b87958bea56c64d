/*
 * Copies the "dataIndex" and "title" intent extras into an Ap244StateActivity's fields when
 * ARouter injects it.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class Ap244StateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Ap244StateActivity substitute = (Ap244StateActivity)target;
    // dataIndex keeps its current value when the extra is absent, whereas title becomes null in
    // that case.
    substitute.dataIndex = substitute.getIntent().getIntExtra("dataIndex", substitute.dataIndex);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
