/*
 * Copies the launching Intent's "title", "type" and "index" extras into the public fields of
 * NewMapBaseISmartAFragmentActivity when that activity passes itself to ARouter's inject.
 */
package com.dorbevia.device.activity.newmap.ismart_a;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewMapBaseISmartAFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewMapBaseISmartAFragmentActivity substitute = (NewMapBaseISmartAFragmentActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Int extras default to the field's current value, keeping 0 when absent; title has no default
    // and becomes null without its extra.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
