/*
 * Fills the routed fields of A_HHFSetHActivity from the Intent that started it. pageType comes
 * from the int extra "pageType" and keeps its current value when that extra is absent. pageTitle
 * comes from "title". param13 is parsed from the JSON string extra "getParamId13" through an
 * ARouter SerializationService. Without that service, param13 is not touched and only an error is
 * logged.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId13;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_HHFSetHActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_HHFSetHActivity substitute = (A_HHFSetHActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The TypeWrapper subclass carries the generic type A_GetParamId13 to the parser.
      substitute.param13 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId13"), new TypeWrapper<A_GetParamId13>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId13' in class 'A_HHFSetHActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
