/*
 * Fills JWsetActivity's routing-extra fields when ARouter injects into it. pageMode and pageTitle
 * are read straight from the intent extras. mqttParam is rebuilt from the JSON string in the
 * "getParamId5" extra through ARouter's SerializationService. The activity must call inject before
 * reading these fields, as onCreateView does first.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;

import com.alibaba.android.arouter.launcher.ARouter;

public class JWsetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JWsetActivity substitute = (JWsetActivity)target;
    // If the "pageType" extra is absent, pageMode keeps its current value, which is 0 by default.
    substitute.pageMode = substitute.getIntent().getIntExtra("pageType", substitute.pageMode);
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    // With no SerializationService found, mqttParam is left unset and only an error is logged.
    if (null != serializationService) {
      substitute.mqttParam = (GetParamId5) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<GetParamId5>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'JWsetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
