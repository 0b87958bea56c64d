/*
 * Copies the launch intent's "dataIndex" and "title" extras into the activity's fields. The
 * activity calls this before reading either field.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_Ap244StateActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_Ap244StateActivity substitute = (A_Ap244StateActivity)target;
    // When the extra is absent, the field's current value is passed as the default, so dataIndex
    // stays at 0.
    substitute.dataIndex = substitute.getIntent().getIntExtra("dataIndex", substitute.dataIndex);
    // getStringExtra returns null when the extra is absent, which replaces the field's "" default.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
