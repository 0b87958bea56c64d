/*
 * Fills C_BaseAlarmActivity's routed fields from the launching Intent's extras. The int and String
 * extras are read directly. Each of the four parameter objects arrives as a JSON string and is
 * parsed by the SerializationService that ARouter finds. If no such service is registered, the
 * field is left as it was and an error is logged.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId1;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId21;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_BaseAlarmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call, and null when the app registers no
    // SerializationService, which the checks below handle.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_BaseAlarmActivity substitute = (C_BaseAlarmActivity)target;
    // An absent extra keeps the field's current value, which is 0 unless something set it earlier.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra returns null when the extra is missing, so the empty-string default is
    // replaced by null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type, so the service can build an
      // HC_GetParamId1 from the JSON found under key getParamId1.
      substitute.paramId1 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId1"), new TypeWrapper<HC_GetParamId1>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId1' in class 'C_BaseAlarmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId2 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'C_BaseAlarmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId3 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'C_BaseAlarmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId21 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId21"), new TypeWrapper<HC_GetParamId21>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId21' in class 'C_BaseAlarmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
