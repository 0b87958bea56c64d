/*
 * Fills an L_ZDYSetActivity's routed fields from its launch Intent, parsing the parameter object
 * from a JSON string extra.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId12;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_ZDYSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every inject and can be null when none is
    // registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_ZDYSetActivity substitute = (L_ZDYSetActivity)target;
    // If the extra is absent, pageType keeps its current value.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra returns null when the extra is absent, which replaces the "" default.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The extra key getParamId12 fills the field paramInfo; the two names differ.
      substitute.paramInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId12"), new TypeWrapper<L_GetParamId12>(){}.getType());
    } else {
      // Without a service, paramInfo keeps its prior value.
      Log.e("ARouter::", "You want automatic inject the field 'getParamId12' in class 'L_ZDYSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
