/*
 * Fills the two @Autowired fields of A_ConfigAddDvActivity from the Intent that started it. The
 * title is copied as a plain string extra. The parameter set arrives as a string extra under
 * "getParamId22" and is parsed into an A_GetParamId22 by ARouter's SerializationService.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_ConfigAddDvActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_ConfigAddDvActivity substitute = (A_ConfigAddDvActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    
    // Without a SerializationService, param keeps its previous value and only an error is logged.
    if (null != serializationService) {
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<A_GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'A_ConfigAddDvActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
