/*
 * Fills a WDHSetActivity's routed fields from its launch Intent when inject is called. pageType
 * and title are copied straight from extras. paramId2 is parsed from the "getParamId2" JSON string
 * by the SerializationService that ARouter looks up.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;

import com.alibaba.android.arouter.launcher.ARouter;

public class WDHSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WDHSetActivity substitute = (WDHSetActivity)target;
    // The default passed to getIntExtra is the field's current value, so a missing extra leaves
    // pageType at 0.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Without a SerializationService, paramId2 keeps whatever value it had and only an error is
    // logged.
    if (null != serializationService) {
      substitute.paramId2 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'WDHSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
