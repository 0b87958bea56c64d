/*
 * Fills NSLatitudeSetActivity's route arguments: the "title" string extra of the launching intent
 * goes into its title field.
 */
package com.dorbevia.device.activity.nsmart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NSLatitudeSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NSLatitudeSetActivity substitute = (NSLatitudeSetActivity)target;
    // getStringExtra returns null when the extra is missing, which replaces the field's empty
    // default.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
