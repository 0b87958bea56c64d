/*
 * Fills the two ARouter-annotated fields of C_ConfigAddSNActivity from its launching Intent when
 * ARouter.inject is called on it. The "title" extra is copied into pageTitle as plain text. The
 * "getParamId22" extra must be a JSON string, which the SerializationService turns back into an
 * HC_GetParamId22.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_ConfigAddSNActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_ConfigAddSNActivity substitute = (C_ConfigAddSNActivity)target;
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so parseObject knows
      // which class to build. Without a service, paramInfo keeps its previous value and only an
      // error is logged.
      substitute.paramInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<HC_GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'C_ConfigAddSNActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
