/*
 * Copies the pageType, title, timeStr and zone extras from the launching intent into a
 * BaseSetActivity when ARouter injects it. If an int extra is absent, the field keeps its current
 * value. The strings take getStringExtra's result directly, so an absent extra gives null.
 */
package com.dorbevia.device.activity.hsmart.area.set;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseSetActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseSetActivity substitute = (BaseSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.timeStr = substitute.getIntent().getStringExtra("timeStr");
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
  }
}
