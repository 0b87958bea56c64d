/*
 * Copies the launching Intent's extras into KCSetActivity's autowired fields when ARouter injects
 * it. Int extras fall back to the field's current value. paramBean is rebuilt from the JSON string
 * under getParamId4, but only when a SerializationService is registered; otherwise it is left as
 * it was and an error is logged.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId4;

import com.alibaba.android.arouter.launcher.ARouter;

public class KCSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call rather than kept from an earlier one.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KCSetActivity substitute = (KCSetActivity)target;
    substitute.setType = substitute.getIntent().getIntExtra("setType", substitute.setType);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramBean = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<GetParamId4>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'KCSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
