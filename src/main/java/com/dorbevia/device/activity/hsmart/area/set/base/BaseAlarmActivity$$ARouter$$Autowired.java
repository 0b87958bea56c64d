/*
 * Copies a BaseAlarmActivity's launch Intent extras into its annotated fields when ARouter injects
 * it. The int page type keeps the field's current value if the extra is missing, and the title is
 * read as is. The three parameter objects are parsed from JSON string extras by the
 * SerializationService found through ARouter. If no such service is registered, each of those
 * fields is left unchanged and an error is logged instead.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId21;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseAlarmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, so one registered later is found on the
    // next injection.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseAlarmActivity substitute = (BaseAlarmActivity)target;
    // The field's current value is the default, so a missing "pageType" extra leaves 0 from the
    // initializer.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra returns null when the extra is absent, which replaces the "" initializer.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The extra key is "getParamId2", not the field name, and the anonymous TypeWrapper subclass
      // keeps the generic type so the parser knows the target class.
      substitute.paramId2 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<GetParamId2>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'BaseAlarmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId3 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<GetParamId3>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'BaseAlarmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId21 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId21"), new TypeWrapper<GetParamId21>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId21' in class 'BaseAlarmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
