/*
 * Fills an A_JWsetActivity from its launch intent: pageType keeps its current value when the extra
 * is absent, pageTitle takes the title extra, and the getParamId5 JSON string is parsed into
 * paramData through the SerializationService that ARouter looks up on every call; without that
 * service paramData stays unset and an error is logged.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId5;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_JWsetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_JWsetActivity substitute = (A_JWsetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra gives null when the extra is missing, replacing the field's empty default.
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramData = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<A_GetParamId5>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'A_JWsetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
