/*
 * Copies the launching Intent's extras into an L_BaseDvStateActivity's fields. Three ints and the
 * title are read directly, and ten parameter objects are rebuilt from JSON string extras through
 * ARouter's SerializationService. Each object field is filled only when a SerializationService can
 * be found; otherwise an error is logged for that field and it keeps its current value. The
 * activity triggers this by calling ARouter.getInstance().inject(this) in onCreateView, so its
 * fields hold their declared initializers until that call.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId10;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId11;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId12;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId13;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId15;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId21;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId6;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId7;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId8;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId9;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Implements ISyringe so ARouter can match this injector to the activity type and hand it the
 * activity instance.
 */
public class L_BaseDvStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call. When no SerializationService is registered this is
    // null, and every object field below takes the logging branch instead.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other type fails this cast with ClassCastException.
    L_BaseDvStateActivity substitute = (L_BaseDvStateActivity)target;
    // The field's current value is passed as the default, so an absent extra leaves pageType at
    // its initializer of 0. Zone and type below follow the same rule.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // Unlike the ints, no default is given, so a missing title extra sets the field to null and
    // replaces its initializer.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The extra key is "getParamId6" while the field is paramId6, so senders must use the key
      // names. The anonymous TypeWrapper subclass carries the full generic type to parseObject.
      // The keys read are ids 6 to 13, 15 and 21.
      substitute.paramId6 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<L_GetParamId6>(){}.getType());
    } else {
      // This branch writes nothing, so paramId6 keeps whatever it held before the call; the same
      // holds for every object field below.
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'L_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId7 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId7"), new TypeWrapper<L_GetParamId7>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId7' in class 'L_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId8 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId8"), new TypeWrapper<L_GetParamId8>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId8' in class 'L_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId9 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId9"), new TypeWrapper<L_GetParamId9>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId9' in class 'L_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId10 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId10"), new TypeWrapper<L_GetParamId10>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId10' in class 'L_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId11 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId11"), new TypeWrapper<L_GetParamId11>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId11' in class 'L_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId12 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId12"), new TypeWrapper<L_GetParamId12>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId12' in class 'L_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId13 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId13"), new TypeWrapper<L_GetParamId13>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId13' in class 'L_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId15 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId15"), new TypeWrapper<L_GetParamId15>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId15' in class 'L_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId21 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId21"), new TypeWrapper<L_GetParamId21>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId21' in class 'L_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
