/*
 * Fills L_BaseHStateActivity's @Autowired fields from the extras of the Intent that started it,
 * through ARouter's ISyringe hook. The two ints and the title are read directly. The three
 * parameter beans arrive as JSON strings and are parsed by whatever SerializationService ARouter
 * supplies. The activity must call inject before it reads any of these fields.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId3;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId6;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_BaseHStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call. It is null when no SerializationService implementation is
    // registered with ARouter, and then none of the three beans is set.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_BaseHStateActivity substitute = (L_BaseHStateActivity)target;
    // The field's current value is the fallback, so a missing extra leaves pageType and zone as
    // they were, 0 by default.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
    // getStringExtra returns null when the extra is absent, so title is overwritten even then,
    // unlike the int fields.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type L_GetParamId2 for the parser at
      // runtime. The extra key getParamId2 differs from the field name paramId2.
      substitute.paramId2 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<L_GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'L_BaseHStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId3 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<L_GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'L_BaseHStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId6 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<L_GetParamId6>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'L_BaseHStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
