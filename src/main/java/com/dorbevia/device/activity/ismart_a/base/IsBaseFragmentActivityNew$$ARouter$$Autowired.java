/*
 * Fills an IsBaseFragmentActivityNew's title and type fields from its launching Intent extras when
 * ARouter injection runs, after fetching a SerializationService through ARouter.
 */
package com.dorbevia.device.activity.ismart_a.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IsBaseFragmentActivityNew$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IsBaseFragmentActivityNew substitute = (IsBaseFragmentActivityNew)target;
    // getStringExtra yields null when no "title" extra was sent, which replaces the empty-string
    // default.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
