package com.dorbevia.device.activity.car.custom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import h0.a;

public class CustomCarMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.i().o(SerializationService.class);
    CustomCarMainActivity substitute = (CustomCarMainActivity)target;
    // When the intent has no "title" extra, this overwrites the empty default with null.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
