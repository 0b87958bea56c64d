/*
 * Generated by ARouter: when inject(target) runs, it copies the intent's int extra "type" into
 * IrrigationRecordActivity.pageType. If the extra is absent, the field keeps its current value, 0
 * unless changed.
 */
package com.dorbevia.device.activity.sf;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IrrigationRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IrrigationRecordActivity substitute = (IrrigationRecordActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
  }
}
