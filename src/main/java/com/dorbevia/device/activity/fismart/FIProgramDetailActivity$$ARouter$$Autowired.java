/*
 * Generated-style ARouter injector that copies launch-intent extras into FIProgramDetailActivity
 * fields when inject is called with that activity. It looks up the serialization service first,
 * then casts the target and reads four extras.
 */
package com.dorbevia.device.activity.fismart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FIProgramDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FIProgramDetailActivity substitute = (FIProgramDetailActivity)target;
    // Each int extra falls back to the field's current value, so a missing "position", "flag" or
    // "size" leaves the field's existing value in place.
    substitute.programIndex = substitute.getIntent().getIntExtra("position", substitute.programIndex);
    substitute.editFlag = substitute.getIntent().getIntExtra("flag", substitute.editFlag);
    substitute.copyIndex = substitute.getIntent().getIntExtra("size", substitute.copyIndex);
    // Unlike the int extras, there is no fallback here: a missing "title" extra sets pageTitle to
    // null.
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
  }
}
