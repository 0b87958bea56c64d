/*
 * Sets the activity's title, type and index from the intent extras of the same names when
 * ARouter.inject is applied to it.
 */
package com.dorbevia.device.activity.newmap.hsmart_a;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_NewMapBaseHSmartFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_NewMapBaseHSmartFragmentActivity substitute = (A_NewMapBaseHSmartFragmentActivity)target;
    // With no title extra this assigns null, while the int reads below keep the field's existing
    // value when their extra is missing.
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
    substitute.pageIndex = substitute.getIntent().getIntExtra("index", substitute.pageIndex);
  }
}
