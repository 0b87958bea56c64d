/*
 * Copies the launching Intent's "title", "type" and "index" extras into the public fields of
 * L_NewMapBaseHSmartFragmentActivity when that activity passes itself to ARouter's inject.
 */
package com.dorbevia.device.activity.newmap.hsmart_l;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class L_NewMapBaseHSmartFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_NewMapBaseHSmartFragmentActivity substitute = (L_NewMapBaseHSmartFragmentActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // A missing int extra falls back to the field's current value, so type stays 0; title has no
    // fallback and is null without its extra.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
