package com.dorbevia.device.activity.xy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import activity.Router;

public class XyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    XyActivity substitute = (XyActivity)target;
    substitute.targetUrl = substitute.getIntent().getStringExtra("url");
  }
}
