/*
 * Fills an L_Ap244StateActivity's dataIndex and title fields from the extras of the intent that
 * started it.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_Ap244StateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_Ap244StateActivity substitute = (L_Ap244StateActivity)target;
    // If the extra is absent, dataIndex keeps its current value, 0 by default, while title becomes
    // null from getStringExtra.
    substitute.dataIndex = substitute.getIntent().getIntExtra("dataIndex", substitute.dataIndex);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
