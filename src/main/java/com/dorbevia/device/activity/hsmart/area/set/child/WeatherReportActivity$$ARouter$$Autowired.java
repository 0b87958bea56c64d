/*
 * Copies the launching Intent's extras into a WeatherReportActivity. pageType keeps its current
 * value when its extra is absent, and title is read as a string. The "getParamId21" string extra
 * is parsed into a GetParamId21 through the SerializationService that ARouter looks up. When no
 * such service is found, an error is logged and reportParam is left unchanged.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId21;

import com.alibaba.android.arouter.launcher.ARouter;

public class WeatherReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeatherReportActivity substitute = (WeatherReportActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps GetParamId21 available as a runtime type for the
      // parser.
      substitute.reportParam = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId21"), new TypeWrapper<GetParamId21>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId21' in class 'WeatherReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    
  }
}
