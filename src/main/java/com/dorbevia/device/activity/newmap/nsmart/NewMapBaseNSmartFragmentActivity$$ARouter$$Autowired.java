/*
 * Copies the launching Intent's "title", "type" and "index" extras into the public fields of
 * NewMapBaseNSmartFragmentActivity when that activity passes itself to ARouter's inject.
 */
package com.dorbevia.device.activity.newmap.nsmart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewMapBaseNSmartFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewMapBaseNSmartFragmentActivity substitute = (NewMapBaseNSmartFragmentActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Int extras fall back to the field's current value, so absent ones keep 0; title takes null
    // when its extra is missing.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
