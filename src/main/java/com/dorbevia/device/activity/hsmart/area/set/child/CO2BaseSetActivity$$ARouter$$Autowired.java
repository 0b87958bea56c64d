/*
 * Fills a CO2BaseSetActivity's route fields from its launch intent. The two ints keep their
 * current values when their extras are absent, and title becomes null when its extra is absent.
 * The getParamId11 JSON string is parsed into paramInfo through ARouter's SerializationService;
 * without that service, paramInfo is left untouched and an error is logged.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;

import com.alibaba.android.arouter.launcher.ARouter;

public class CO2BaseSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CO2BaseSetActivity substitute = (CO2BaseSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.viewType = substitute.getIntent().getIntExtra("type", substitute.viewType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the parser knows to build a
      // GetParamId11.
      substitute.paramInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId11"), new TypeWrapper<GetParamId11>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId11' in class 'CO2BaseSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
