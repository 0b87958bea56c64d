/*
 * Copies launch intent extras into a ProgramDetailActivity. The position, flag and size fields
 * keep their current values when an extra is absent, and a SerializationService is looked up
 * through ARouter and stored.
 */
package com.dorbevia.device.activity.zygg;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ProgramDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProgramDetailActivity substitute = (ProgramDetailActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.flag = substitute.getIntent().getIntExtra("flag", substitute.flag);
    substitute.size = substitute.getIntent().getIntExtra("size", substitute.size);
    // getStringExtra takes no default, so a missing title extra sets the field to null instead of
    // keeping its initial value.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
