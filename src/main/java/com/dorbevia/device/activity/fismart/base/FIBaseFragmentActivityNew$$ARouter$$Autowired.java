/*
 * Copies launch extras into FIBaseFragmentActivityNew. "title" replaces pageTitle and is null when
 * absent, while a missing "type" keeps pageType's current value. This runs when the activity calls
 * ARouter.getInstance().inject(this).
 */
package com.dorbevia.device.activity.fismart.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FIBaseFragmentActivityNew$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FIBaseFragmentActivityNew substitute = (FIBaseFragmentActivityNew)target;
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
  }
}
