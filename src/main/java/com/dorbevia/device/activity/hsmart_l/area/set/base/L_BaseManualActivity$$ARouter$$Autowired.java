/*
 * Copies this activity's route extras into its fields. dvType and zone are read as ints that keep
 * the field's current value when the extra is absent, and title is read as a string. getParamId20
 * is JSON text that ARouter's SerializationService parses into an L_GetParamId20.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId20;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_BaseManualActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_BaseManualActivity substitute = (L_BaseManualActivity)target;
    substitute.deviceType = substitute.getIntent().getIntExtra("dvType", substitute.deviceType);
    substitute.zoneId = substitute.getIntent().getIntExtra("zone", substitute.zoneId);
    substitute.title = substitute.getIntent().getStringExtra("title");
    // When no SerializationService is registered, paramData keeps its earlier value and only an
    // error is logged, yet the activity reads paramData as soon as its view is created.
    if (null != serializationService) {
      substitute.paramData = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId20"), new TypeWrapper<L_GetParamId20>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId20' in class 'L_BaseManualActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
