package com.dorbevia.device.activity.hsmart.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import h0.a;

public class HSmartWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.i().o(SerializationService.class);
    HSmartWebActivity substitute = (HSmartWebActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
