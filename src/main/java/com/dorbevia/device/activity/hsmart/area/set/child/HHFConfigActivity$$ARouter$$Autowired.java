/*
 * Fills a HHFConfigActivity's fields from its launch intent: the "title" extra is copied as is,
 * and the "getParamId13" string extra is parsed into a GetParamId13 by the SerializationService
 * that ARouter looks up on each inject call.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId13;

public class HHFConfigActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HHFConfigActivity substitute = (HHFConfigActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // Without that service, param keeps its previous value and only an error is logged; the
      // title is assigned either way.
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId13"), new TypeWrapper<GetParamId13>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId13' in class 'HHFConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
