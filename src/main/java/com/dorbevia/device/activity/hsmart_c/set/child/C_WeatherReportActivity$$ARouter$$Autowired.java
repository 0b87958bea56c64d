/*
 * Fills the routed fields of C_WeatherReportActivity from the Intent that started it. pageType
 * keeps its current value when the extra is absent, and title is read as a string. The report
 * object is parsed from the string extra keyed "getParamId21" through ARouter's
 * SerializationService.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId21;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_WeatherReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call. When none is registered, param is left
    // as it was and only an error is logged, so later reads of param meet whatever value it
    // already held.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_WeatherReportActivity substitute = (C_WeatherReportActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId21"), new TypeWrapper<HC_GetParamId21>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId21' in class 'C_WeatherReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
