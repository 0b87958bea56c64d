/*
 * Fills the zone field of an L_AreaDetailActivity from its launching intent when ARouter's inject
 * is called, as onCreateView does.
 */
package com.dorbevia.device.activity.hsmart_l.area;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_AreaDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_AreaDetailActivity substitute = (L_AreaDetailActivity)target;
    // getIntExtra falls back to the field's current value, so zone stays 0 when no "zone" extra
    // was sent.
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
  }
}
