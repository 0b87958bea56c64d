/*
 * Fills A_BaseConfigActivity's fields from its launching Intent when ARouter injection runs.
 * pageType and title are read directly, while the two parameter objects arrive as JSON strings
 * that ARouter's SerializationService parses. When no such service is registered, each object
 * field is left as it was and an error is logged.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId3;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_BaseConfigActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call rather than cached across activities.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_BaseConfigActivity substitute = (A_BaseConfigActivity)target;
    // Falls back to the field's current value, 0 unless already changed, when the extra is absent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra returns null for a missing extra, and that null replaces the field's initial
    // value.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.tempParam = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<A_GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'A_BaseConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.humidityParam = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<A_GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'A_BaseConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
