/*
 * Fills the routed fields of BaseHStateActivity from the Intent that started it: two ints and a
 * string are read directly, and three parameter beans are rebuilt from JSON string extras through
 * the router's SerializationService. Without that service the three beans are left untouched and
 * an error is logged for each one.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaseHStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call; a null result is not thrown but handled by the checks
    // below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseHStateActivity substitute = (BaseHStateActivity)target;
    // The current field value is the default, so an absent extra keeps the 0 set by the field
    // initializer.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
    // No default here: an absent extra yields null, which replaces the empty-string initializer.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full bean type to parseObject; the JSON
      // text comes from a string extra named after the field's route name.
      substitute.paramId2 = (com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'BaseHStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId3 = (com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'BaseHStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId6 = (com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'BaseHStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
