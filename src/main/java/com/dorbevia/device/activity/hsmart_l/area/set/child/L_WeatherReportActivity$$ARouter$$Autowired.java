/*
 * Fills L_WeatherReportActivity's annotated fields from its launching intent: the page type, the
 * title, and a parameter object decoded from a string extra by ARouter's serialization service.
 * The target passed to inject must be that activity, or the cast fails.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId21;

public class L_WeatherReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_WeatherReportActivity substitute = (L_WeatherReportActivity)target;
    // The current value is passed as the default, so the field keeps 0 when the extra is absent;
    // the title, by contrast, becomes null when its extra is missing.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    // Without a registered serialization service, param is left unset and an error is logged.
    if (null != serializationService) {
      substitute.param = serializationService.<L_GetParamId21>parseObject(substitute.getIntent().getStringExtra("getParamId21"), new TypeWrapper<L_GetParamId21>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId21' in class 'L_WeatherReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
