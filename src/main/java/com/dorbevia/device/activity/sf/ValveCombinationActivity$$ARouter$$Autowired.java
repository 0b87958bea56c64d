/*
 * Copies the "position" int extra of the target activity's launching intent into its valvePosition
 * field, keeping the field's current value as the default when the extra is absent, after looking
 * up ARouter's SerializationService.
 */
package com.dorbevia.device.activity.sf;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ValveCombinationActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ValveCombinationActivity substitute = (ValveCombinationActivity)target;
    substitute.valvePosition = substitute.getIntent().getIntExtra("position", substitute.valvePosition);
  }
}
