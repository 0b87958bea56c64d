/*
 * Fills a DsBaseFragmentActivityOther's pageTitle and pageType from its launching Intent's "title"
 * and "type" extras when ARouter injects it.
 */
package com.dorbevia.device.activity.dsmart.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DsBaseFragmentActivityOther$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DsBaseFragmentActivityOther substitute = (DsBaseFragmentActivityOther)target;
    // getStringExtra gives null for a missing "title", so the "" default does not survive
    // injection.
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    // The current pageType is the fallback for an absent "type".
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
  }
}
