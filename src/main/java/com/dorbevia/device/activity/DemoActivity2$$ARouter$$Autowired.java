/*
 * Copies the title extra into DemoActivity2 during ARouter injection; a missing extra sets title
 * to null, replacing its empty-string default.
 */
package com.dorbevia.device.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class DemoActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DemoActivity2 substitute = (DemoActivity2)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
