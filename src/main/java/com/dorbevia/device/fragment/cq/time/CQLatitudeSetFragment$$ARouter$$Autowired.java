/*
 * Fills the title field of a CQLatitudeSetFragment from the "title" entry of its arguments Bundle
 * whenever ARouter.inject is called on that fragment. The target must be that fragment type, and a
 * fragment without arguments makes the call fail.
 */
package com.dorbevia.device.fragment.cq.time;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CQLatitudeSetFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CQLatitudeSetFragment substitute = (CQLatitudeSetFragment)target;
    substitute.title = substitute.getArguments().getString("title");
  }
}
