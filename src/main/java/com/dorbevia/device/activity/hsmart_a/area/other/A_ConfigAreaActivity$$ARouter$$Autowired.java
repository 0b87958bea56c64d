/*
 * Fills A_ConfigAreaActivity's route fields from the intent that launched it. The fields are the
 * pageType int, the title string and paramData, which is parsed from the JSON string extra
 * "getParamId22" as an A_GetParamId22. That parsing uses the SerializationService that ARouter
 * resolves. When no such service exists, paramData keeps its current value and an error is logged.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_ConfigAreaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_ConfigAreaActivity substitute = (A_ConfigAreaActivity)target;
    // If the extra is absent, the field's current value is passed back as the default, so the
    // initializer's 0 survives.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra returns null when the extra is missing, which replaces the "" initializer.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the target type into parseObject.
      substitute.paramData = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<A_GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'A_ConfigAreaActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
