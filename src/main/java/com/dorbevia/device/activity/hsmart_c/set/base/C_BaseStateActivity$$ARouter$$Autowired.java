/*
 * Copies the launch extras of a C_BaseStateActivity into its fields when the activity calls
 * ARouter.getInstance().inject on itself in initContent. The ints zone and pageType and the string
 * title are read straight from the Intent. The six parameter objects arrive as JSON strings and
 * are turned into typed beans by the SerializationService that ARouter supplies. If no such
 * service is registered, each object field keeps its current value and an error is logged instead.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId13;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId1;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId4;

public class C_BaseStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, and each object field below is guarded
    // by its own null check on it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_BaseStateActivity substitute = (C_BaseStateActivity)target;
    // The field's current value (0 by default) is passed as the fallback, so a missing extra
    // leaves zone and pageType unchanged.
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra yields null when the extra is absent, so title can end up null even though
    // the field starts as "".
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The extra key is "getParamId1" while the field is param1. The anonymous TypeWrapper
      // subclass keeps the generic type so the parser can build the right bean class.
      substitute.param1 = serializationService.<HC_GetParamId1>parseObject(substitute.getIntent().getStringExtra("getParamId1"), new TypeWrapper<HC_GetParamId1>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId1' in class 'C_BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param2 = serializationService.<GetParamId2>parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'C_BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param3 = serializationService.<GetParamId3>parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'C_BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param4 = serializationService.<HC_GetParamId4>parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<HC_GetParamId4>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'C_BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param5 = serializationService.<GetParamId5>parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<GetParamId5>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'C_BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param13 = serializationService.<GetParamId13>parseObject(substitute.getIntent().getStringExtra("getParamId13"), new TypeWrapper<GetParamId13>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId13' in class 'C_BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
