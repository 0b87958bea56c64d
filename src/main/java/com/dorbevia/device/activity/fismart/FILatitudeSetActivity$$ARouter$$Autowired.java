package com.dorbevia.device.activity.fismart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import activity.Router;

/**
 * Copies launch extras into the annotated fields of the activity.
 */
public class FILatitudeSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    FILatitudeSetActivity substitute = (FILatitudeSetActivity)target;
    // A missing "title" extra yields null and replaces the "" default.
    substitute.titleText = substitute.getIntent().getStringExtra("title");
  }
}
