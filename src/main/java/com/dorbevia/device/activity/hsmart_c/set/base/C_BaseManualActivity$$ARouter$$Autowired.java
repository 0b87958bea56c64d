/*
 * Copies the router extras into C_BaseManualActivity: dvType and zone as ints, title as a string,
 * and getParamId20 as a JSON string parsed into HC_GetParamId20. dvType and zone keep the field's
 * current value when the extra is absent. inject must run before the activity reads param or
 * title.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId20;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_BaseManualActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_BaseManualActivity substitute = (C_BaseManualActivity)target;
    substitute.deviceType = substitute.getIntent().getIntExtra("dvType", substitute.deviceType);

    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);

    // getStringExtra has no default here, so a missing extra sets title to null and replaces the
    // field's initial value.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // Without a SerializationService, param is left unset and only an error is logged.
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId20"), new TypeWrapper<HC_GetParamId20>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId20' in class 'C_BaseManualActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
