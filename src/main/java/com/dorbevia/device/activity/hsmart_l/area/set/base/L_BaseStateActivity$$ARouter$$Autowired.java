/*
 * Copies intent extras into an L_BaseStateActivity instance when ARouter injects it. The int
 * extras zone and pageType fall back to the values the fields already hold. Title is read without
 * a fallback. The five getParamId extras are JSON strings that ARouter's SerializationService
 * parses into the L_GetParamId1 to L_GetParamId5 beans; without that service, each of these fields
 * is left unchanged and an error is logged instead.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId1;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId3;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId4;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId5;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter 自动注入：zone, pageType, title 以及 getParamId1~5。
 */
public class L_BaseStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call. A null result means no
    // SerializationService implementation is registered, and that sends all five object fields
    // below to the logging branch.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_BaseStateActivity substitute = (L_BaseStateActivity)target;
    // Passing the field's current value as the default keeps its declared initial value of 0 when
    // the sender did not put this extra.
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // No default is supplied here, so when the title extra is absent, the field's initial empty
    // string is replaced with null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The extra key is getParamId1 while the field is param1: the key follows the @Autowired
      // name, not the field name. The anonymous TypeWrapper subclass captures the generic type,
      // which tells the service which bean class to build.
      substitute.param1 = 
      serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId1"), new TypeWrapper<L_GetParamId1>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId1' in class 'L_BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param2 = 
      serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<L_GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'L_BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param3 = 
      serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<L_GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'L_BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param4 = 
      serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<L_GetParamId4>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'L_BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param5 = 
      serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<L_GetParamId5>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'L_BaseStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
