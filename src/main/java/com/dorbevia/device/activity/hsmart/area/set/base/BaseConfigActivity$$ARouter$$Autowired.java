/*
 * Copies route extras from the activity's Intent into BaseConfigActivity's fields when inject is
 * called with that activity. pageType keeps its current value if its extra is absent, and title is
 * read as a plain string. The three parameter objects are parsed from string extras by the
 * SerializationService that ARouter resolves. When no such service is found, each object field is
 * left untouched and an error is logged instead.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId8;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseConfigActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject; a null result sends all three object fields
    // to the logging branches below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseConfigActivity substitute = (BaseConfigActivity)target;
    // The field itself is passed as the default, so a missing extra keeps 0 and loadConfig then
    // matches no case.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The extra key "getParamId2" is the @Autowired name, not the field name; the anonymous
      // TypeWrapper subclass carries the generic type that parseObject needs.
      substitute.paramId2 = serializationService.<GetParamId2>parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'BaseConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId3 = serializationService.<GetParamId3>parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'BaseConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId8 = serializationService.<GetParamId8>parseObject(substitute.getIntent().getStringExtra("getParamId8"), new TypeWrapper<GetParamId8>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId8' in class 'BaseConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
