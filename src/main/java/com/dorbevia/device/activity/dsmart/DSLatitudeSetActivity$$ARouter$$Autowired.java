/*
 * Fills DSLatitudeSetActivity.title from the "title" string extra of its starting intent when the
 * activity calls ARouter's inject. If the extra is absent, getStringExtra yields null, which
 * replaces the field's "" default.
 */
package com.dorbevia.device.activity.dsmart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DSLatitudeSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DSLatitudeSetActivity substitute = (DSLatitudeSetActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
