/*
 * Fills HAlarmActivity.title from the launch intent's "title" extra when ARouter injects the
 * activity. A missing extra sets the field to null, replacing the "" initializer.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class HAlarmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HAlarmActivity substitute = (HAlarmActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
