/*
 * Fills L_MwHSetActivity's routed fields from its launching Intent: the page type, the title, and
 * a parameter object sent as a JSON string under the key getParamId8.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId8;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_MwHSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_MwHSetActivity substitute = (L_MwHSetActivity)target;
    // The field's current value serves as the default, so a missing extra leaves pageType at its
    // initializer of 0.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");

    // Without a registered serialization service paramData is never assigned and keeps whatever
    // value it had; only an error is logged.
    if (null != serializationService) {
      substitute.paramData = serializationService.<L_GetParamId8>parseObject(substitute.getIntent().getStringExtra("getParamId8"), new TypeWrapper<L_GetParamId8>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId8' in class 'L_MwHSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
