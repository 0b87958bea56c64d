/*
 * Copies intent extras into the activity's router-injected fields when ARouter.inject is called on
 * it from onCreateView. The two ints fall back to the field's current value. The title becomes
 * null when its extra is missing. The parameter object is parsed from a JSON string extra through
 * the registered SerializationService.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId20;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_JbjManualActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each inject; it may be null, and the branch below handles that case.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_JbjManualActivity substitute = (L_JbjManualActivity)target;
    // When the extra is absent, the current value (0 by default) is kept.
    substitute.deviceType = substitute.getIntent().getIntExtra("dvType", substitute.deviceType);
    substitute.zoneIndex = substitute.getIntent().getIntExtra("zone", substitute.zoneIndex);
    // getStringExtra returns null for a missing extra, which replaces the field's "" default.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic type, so the JSON string
      // parses into L_GetParamId20.
      substitute.paramData = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId20"), new TypeWrapper<L_GetParamId20>(){}.getType());
    } else {
      // Without the service, paramData keeps its default of null and only an error is logged.
      Log.e("ARouter::", "You want automatic inject the field 'getParamId20' in class 'L_JbjManualActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
