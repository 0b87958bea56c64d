/*
 * Sets A_HAlarmActivity's alarmTitle from the launching intent's "title" extra. No object extras
 * are parsed, so the looked-up serialization service plays no part in the result. A missing extra
 * gives null in place of the "" default.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_HAlarmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_HAlarmActivity substitute = (A_HAlarmActivity)target;
    substitute.alarmTitle = substitute.getIntent().getStringExtra("title");
  }
}
