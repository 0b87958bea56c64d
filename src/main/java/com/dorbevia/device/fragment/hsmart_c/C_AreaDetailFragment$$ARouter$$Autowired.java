/*
 * Copies the routed "zone" argument into C_AreaDetailFragment.zone when ARouter injects the
 * fragment.
 */
package com.dorbevia.device.fragment.hsmart_c;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_AreaDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_AreaDetailFragment substitute = (C_AreaDetailFragment)target;
    // Needs a non-null arguments Bundle; if the key is absent, getInt yields 0.
    substitute.zone = substitute.getArguments().getInt("zone");
  }
}
