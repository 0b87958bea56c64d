/*
 * Copies route extras from the launching Intent into the fields of a C_CLSetActivity when ARouter
 * injection runs. The int and string extras are read directly. The parameter object arrives as a
 * JSON string and is parsed only when a SerializationService can be obtained; otherwise an error
 * is logged and param keeps whatever it held before.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId1;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_CLSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_CLSetActivity substitute = (C_CLSetActivity)target;
    // Passing the current field value as the default keeps 0 when the extra is absent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra yields null when the extra is missing, replacing the "" default.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the generic type HC_GetParamId1 so the JSON
      // string can be parsed into that class.
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId1"), new TypeWrapper<HC_GetParamId1>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId1' in class 'C_CLSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
