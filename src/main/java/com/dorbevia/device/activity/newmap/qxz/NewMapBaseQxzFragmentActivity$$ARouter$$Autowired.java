/*
 * Copies intent extras onto a NewMapBaseQxzFragmentActivity when ARouter injects it: "title" goes
 * to title, "type" to mapType, and "index" and "choseIndex" to the fields of those names.
 */
package com.dorbevia.device.activity.newmap.qxz;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NewMapBaseQxzFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewMapBaseQxzFragmentActivity substitute = (NewMapBaseQxzFragmentActivity)target;
    // getStringExtra takes no default, so a missing "title" extra sets null. Each int read below
    // passes the field's current value as its default, so a missing extra keeps that value.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.mapType = substitute.getIntent().getIntExtra("type", substitute.mapType);
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.choseIndex = substitute.getIntent().getIntExtra("choseIndex", substitute.choseIndex);
  }
}
