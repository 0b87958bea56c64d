/*
 * Copies launch-intent extras into the fields of an A_BaseHStateActivity when ARouter injection
 * runs on it. The two ints keep their current value when their extra is absent. The title is read
 * with no default. The three param objects are parsed from JSON string extras through ARouter's
 * SerializationService, which is looked up afresh on every inject call.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId3;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId6;

public class A_BaseHStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_BaseHStateActivity substitute = (A_BaseHStateActivity)target;
    // The field's current value is the fallback, so with no "pageType" extra the field stays at
    // its initializer, 0; zone below works the same way.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
    // No fallback is passed, so a missing "title" extra makes getStringExtra return null, which
    // replaces the "" initializer.
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Each object field needs the serialization service. Without it the field keeps its previous
    // value (null on a fresh activity) and only an error is logged. The extra keys ("getParamId2"
    // and so on) differ from the field names (param2).
    if (null != serializationService) {
      substitute.param2 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<A_GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'A_BaseHStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param3 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<A_GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'A_BaseHStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param6 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<A_GetParamId6>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'A_BaseHStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
