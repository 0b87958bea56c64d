package com.dorbevia.device.activity.m_sensor.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import activity.Router;

public class SensorWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    SensorWebActivity substitute = (SensorWebActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
  }
}
