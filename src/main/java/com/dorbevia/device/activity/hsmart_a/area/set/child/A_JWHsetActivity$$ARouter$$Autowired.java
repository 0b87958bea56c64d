/*
 * Fills A_JWHsetActivity's routed fields from the Intent that started it: pageType as an int,
 * title as a string, and paramInfo by parsing the JSON string extra "getParamId5" into an
 * A_GetParamId5 through ARouter's SerializationService.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId5;

public class A_JWHsetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_JWHsetActivity substitute = (A_JWHsetActivity)target;
    // Falls back to the field's current value, 0 from its initializer, when the extra is absent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Without a registered SerializationService the object extra is not parsed: paramInfo keeps
    // its prior value and only an error is logged.
    if (null != serializationService) {
      substitute.paramInfo = 
      serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<A_GetParamId5>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'A_JWHsetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
