/*
 * Copies the "title" and "type" intent extras into an HSB32_BaseFragmentActivity when ARouter
 * injects it.
 */
package com.dorbevia.device.activity.hsmart.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class HSB32_BaseFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HSB32_BaseFragmentActivity substitute = (HSB32_BaseFragmentActivity)target;
    // An absent "title" extra leaves title null, replacing its "" default.
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Passing the field's own value as the default keeps type at 0 when the extra is missing.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
