/*
 * Copies intent extras into a C_KCSetActivity when ARouter injects it. setType and pageType keep
 * their current field values if their extras are missing, and title is read as given. param is
 * rebuilt from the JSON string extra "getParamId4" through the SerializationService that
 * navigation looks up.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId4;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_KCSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_KCSetActivity substitute = (C_KCSetActivity)target;
    substitute.setType = substitute.getIntent().getIntExtra("setType", substitute.setType);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
    // The anonymous TypeWrapper subclass keeps the generic type HC_GetParamId4 at runtime, so
    // parseObject knows what to build. If no service is found, param is left untouched and only an
    // error is logged.
    substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<HC_GetParamId4>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'C_KCSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
