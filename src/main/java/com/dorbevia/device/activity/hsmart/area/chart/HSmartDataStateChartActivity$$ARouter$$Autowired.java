/*
 * Reads the int extra "pageType" from the target activity's launch intent into its pageType field,
 * keeping the field's current value when the extra is absent; inject expects an
 * HSmartDataStateChartActivity as target.
 */
package com.dorbevia.device.activity.hsmart.area.chart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class HSmartDataStateChartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HSmartDataStateChartActivity substitute = (HSmartDataStateChartActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
  }
}
