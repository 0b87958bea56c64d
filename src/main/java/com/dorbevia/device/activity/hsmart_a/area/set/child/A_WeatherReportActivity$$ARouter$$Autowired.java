/*
 * Fills the routed fields of an A_WeatherReportActivity from the intent that launched it. pageType
 * and title come straight from extras, and param is rebuilt from the "getParamId21" string extra
 * through ARouter's SerializationService. It runs when the activity calls ARouter's inject in
 * onCreateView.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId21;

public class A_WeatherReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_WeatherReportActivity substitute = (A_WeatherReportActivity)target;
    // If the extra is missing, pageType keeps its current value, which is 0 by default.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // Unlike pageType, a missing title extra replaces the "" default with null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type A_GetParamId21 to the parser.
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId21"), new TypeWrapper<A_GetParamId21>(){}.getType());
    } else {
      // Without a registered serialization service, only this log line is written and param keeps
      // its previous value.
      Log.e("ARouter::", "You want automatic inject the field 'getParamId21' in class 'A_WeatherReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
