/*
 * Copies the launch Intent's extras into an L_BaseConfigActivity when ARouter injects it. pageType
 * and title are read directly, and the two parameter objects are parsed from JSON string extras
 * through whatever SerializationService ARouter resolves. If no service is found, each parameter
 * field keeps its current value and an error is logged instead.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId3;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_BaseConfigActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, not cached across activities.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_BaseConfigActivity substitute = (L_BaseConfigActivity)target;
    // The current field value (0 from its initializer) is the default, so a missing extra leaves
    // pageType unchanged.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);

    substitute.title = substitute.getIntent().getStringExtra("title");

    if (null != serializationService) {
      // The extra key "getParamId2" differs from the field name. The anonymous TypeWrapper
      // subclass keeps the generic target type for parsing.
      substitute.temperatureParam = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<L_GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'L_BaseConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }

    if (null != serializationService) {
      substitute.humidityParam = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<L_GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'L_BaseConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
