/*
 * Copies the launch Intent's extras into the fields of A_BaseManualActivity. The device type and
 * zone are ints that keep their current value when the extra is missing, and the title is a plain
 * string. paramInfo is rebuilt from the JSON string extra "getParamId20" through the router's
 * SerializationService.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId20;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_BaseManualActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_BaseManualActivity substitute = (A_BaseManualActivity)target;
    substitute.deviceType = substitute.getIntent().getIntExtra("dvType", substitute.deviceType);
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
    // Unlike the int extras, this one has no fallback: a missing extra sets title to null and does
    // not keep the field's initial value.
    substitute.title = substitute.getIntent().getStringExtra("title");
    // If no SerializationService is registered, paramInfo is not assigned and only an error is
    // logged.
    if (null != serializationService) {
      substitute.paramInfo =
          serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId20"), new TypeWrapper<L_GetParamId20>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId20' in class 'A_BaseManualActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
