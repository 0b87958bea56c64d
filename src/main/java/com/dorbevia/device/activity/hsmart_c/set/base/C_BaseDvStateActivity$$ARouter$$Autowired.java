/*
 * Copies the launch Intent's extras into the fields of a C_BaseDvStateActivity. The int and String
 * extras are read directly from the Intent. Each parameter-bean extra arrives as a JSON string,
 * and the router's SerializationService turns it into its typed object. The activity's pageType,
 * zone, type, title and getParamId fields get their launch values only from this inject call, so
 * it has to run before the activity reads them.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId21;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId12;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId15;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId7;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId8;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId9;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_BaseDvStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject. If no implementation is registered this
    // yields null, and each bean block below then logs an error instead of setting its field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_BaseDvStateActivity substitute = (C_BaseDvStateActivity)target;
    // Passing the field's current value as the default leaves it unchanged when the extra is
    // absent. For example, pageType stays 0 if the caller sends no "pageType".
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // Unlike the int extras this read has no default, so a missing "title" extra sets the field to
    // null and replaces its "" initializer.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type, so parseObject knows to build
      // a GetParamId6. The "getParamId6" extra must therefore hold that bean as a JSON string.
      // Each block after this repeats the pattern for one field with its own bean type and is
      // checked on its own.
      substitute.getParamId6 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<GetParamId6>(){}.getType());
    } else {
      // Without a service the field keeps its previous value, which on a freshly created activity
      // is null for every bean field.
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'C_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.getParamId7 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId7"), new TypeWrapper<HC_GetParamId7>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId7' in class 'C_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.getParamId8 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId8"), new TypeWrapper<HC_GetParamId8>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId8' in class 'C_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.getParamId9 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId9"), new TypeWrapper<HC_GetParamId9>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId9' in class 'C_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.getParamId10 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId10"), new TypeWrapper<GetParamId10>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId10' in class 'C_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.getParamId11 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId11"), new TypeWrapper<GetParamId11>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId11' in class 'C_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.getParamId12 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId12"), new TypeWrapper<HC_GetParamId12>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId12' in class 'C_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.getParamId15 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId15"), new TypeWrapper<HC_GetParamId15>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId15' in class 'C_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.getParamId21 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId21"), new TypeWrapper<GetParamId21>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId21' in class 'C_BaseDvStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
