package com.dorbevia.device.fragment.cq.time;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import activity.Router;

public class CQLatitudeSetFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    CQLatitudeSetFragment substitute = (CQLatitudeSetFragment)target;
    // Overwrites the "" default. title becomes null when the arguments have no "title".
    substitute.title = substitute.getArguments().getString("title");
  }
}
