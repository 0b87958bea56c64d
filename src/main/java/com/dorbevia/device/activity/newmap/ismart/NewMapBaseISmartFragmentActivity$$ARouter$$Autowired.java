/*
 * Copies the launching Intent's "title", "type" and "index" extras into the public fields of
 * NewMapBaseISmartFragmentActivity when that activity passes itself to ARouter's inject.
 */
package com.dorbevia.device.activity.newmap.ismart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewMapBaseISmartFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewMapBaseISmartFragmentActivity substitute = (NewMapBaseISmartFragmentActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Int extras fall back to the field's current value, so absent "type" or "index" keep 0; title
    // takes null when its extra is missing.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
