/*
 * Copies intent extras into an A_GZBaseSetActivity when ARouter injects it. The two ints fall back
 * to the field's current value and title is read with no default. paramId10 is parsed from the
 * JSON string extra "getParamId10" through whichever SerializationService ARouter resolves.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId10;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_GZBaseSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, not cached across instances.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_GZBaseSetActivity substitute = (A_GZBaseSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Without a service, paramId10 keeps its prior value and only an error is logged.
    if (null != serializationService) {
      substitute.paramId10 = (A_GetParamId10)serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId10"), new TypeWrapper<A_GetParamId10>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId10' in class 'A_GZBaseSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
