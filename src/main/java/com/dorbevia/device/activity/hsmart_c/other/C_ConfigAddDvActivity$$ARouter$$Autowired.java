/*
 * Fills the routed fields of C_ConfigAddDvActivity from its launching Intent. title is copied as a
 * plain string extra. The getParamId22 extra is a serialized string that is turned back into an
 * HC_GetParamId22 by the SerializationService found through ARouter. When no such service exists,
 * param22 keeps its old value and only an error is logged.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_ConfigAddDvActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_ConfigAddDvActivity substitute = (C_ConfigAddDvActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the generic type, so the parser knows the
      // target class.
      substitute.param22 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<HC_GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'C_ConfigAddDvActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
