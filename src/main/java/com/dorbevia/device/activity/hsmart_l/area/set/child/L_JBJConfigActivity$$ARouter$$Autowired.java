/*
 * Fills the route fields of an L_JBJConfigActivity from the intent that started it: the title as a
 * plain string and the parameter object from JSON through ARouter's serialization service.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId13;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_JBJConfigActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on each inject. It is null when no SerializationService implementation is
    // registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_JBJConfigActivity substitute = (L_JBJConfigActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      	// The "getParamId13" extra holds JSON text. TypeWrapper captures the L_GetParamId13 type
      	// so that the parser knows the target class.
      	substitute.paramId13 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId13"), new TypeWrapper<L_GetParamId13>(){}.getType());
    } else {
      // Without the service, paramId13 keeps whatever value it had, and only this error is logged.
      Log.e("ARouter::", "You want automatic inject the field 'getParamId13' in class 'L_JBJConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
