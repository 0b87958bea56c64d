/*
 * Copies launch extras into a CS16_BaseFragmentActivity when ARouter injection runs. title comes
 * from the "title" string extra and becomes null if that extra is absent. type reads the "type"
 * int extra and keeps its current value, 0 by default, when the extra is missing.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CS16_BaseFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CS16_BaseFragmentActivity substitute = (CS16_BaseFragmentActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
