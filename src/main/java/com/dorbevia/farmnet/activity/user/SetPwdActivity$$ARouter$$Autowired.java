/*
 * Fills SetPwdActivity's title, page and phone fields from the string extras of its launching
 * Intent; any extra not supplied leaves its field null. It runs when the activity calls
 * ARouter.getInstance().inject(this).
 */
package com.dorbevia.farmnet.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SetPwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetPwdActivity substitute = (SetPwdActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.page = substitute.getIntent().getStringExtra("page");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
