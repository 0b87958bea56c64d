/*
 * Copies the launch Intent's extras into the @Autowired fields of an A_BaseAlarmActivity when
 * ARouter.inject is called on it. Plain values are read directly. The three parameter objects are
 * parsed from JSON strings by a SerializationService looked up from ARouter. When no such service
 * is registered, each object field is left as it was and an error is logged.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ISyringe implementation that ARouter.inject runs for A_BaseAlarmActivity instances.
 */
public class A_BaseAlarmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call; a null result sends each object field below to its
    // logging branch.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_BaseAlarmActivity substitute = (A_BaseAlarmActivity)target;
    // The field's current value is the default, so pageType stays 0 when the extra is absent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // No default is given, so a missing extra yields null and replaces the initial empty string.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The extra key differs from the field name: "getParamId2" feeds paramId2. The anonymous
      // TypeWrapper subclass keeps the generic type for parsing.
      substitute.paramId2 = serializationService.<com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2>parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'A_BaseAlarmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId3 = serializationService.<com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId3>parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'A_BaseAlarmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId21 = serializationService.<com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId21>parseObject(substitute.getIntent().getStringExtra("getParamId21"), new TypeWrapper<com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId21>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId21' in class 'A_BaseAlarmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
