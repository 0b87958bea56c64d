/*
 * Sets NsBaseFragmentActivityOther's pageTitle and pageType from the launching Intent's "title"
 * and "type" extras when ARouter.inject runs on it. Without "type" the field keeps its current
 * value, and without "title" pageTitle becomes null.
 */
package com.dorbevia.device.activity.nsmart.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NsBaseFragmentActivityOther$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NsBaseFragmentActivityOther substitute = (NsBaseFragmentActivityOther)target;
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
  }
}
