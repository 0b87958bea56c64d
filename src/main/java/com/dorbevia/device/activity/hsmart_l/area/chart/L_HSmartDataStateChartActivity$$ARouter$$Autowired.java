/*
 * Fills L_HSmartDataStateChartActivity.pageType from the launching intent's "pageType" int extra
 * and keeps the field's current value when the extra is absent; the activity triggers this through
 * ARouter's inject before reading pageType.
 */
package com.dorbevia.device.activity.hsmart_l.area.chart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_HSmartDataStateChartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_HSmartDataStateChartActivity substitute = (L_HSmartDataStateChartActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
  }
}
