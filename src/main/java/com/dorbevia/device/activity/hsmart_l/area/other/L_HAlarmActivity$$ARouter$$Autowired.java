/*
 * Copies the "title" string extra into L_HAlarmActivity.title when ARouter injects it; an absent
 * extra leaves the field null. No other field of that activity is filled here.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class L_HAlarmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_HAlarmActivity substitute = (L_HAlarmActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
