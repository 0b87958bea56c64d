/*
 * Fills the routed FmOrderActivity's valveTopic field from its launch intent. inject looks up
 * ARouter's SerializationService and, if one is registered, parses the "getValveTopic" string
 * extra into an A_GetValveTopic.
 */
package com.dorbevia.device.activity.ismart_a;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic;

import com.alibaba.android.arouter.launcher.ARouter;

public class FmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FmOrderActivity substitute = (FmOrderActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic argument, so the parser is given
      // A_GetValveTopic as a full Type.
      substitute.valveTopic = serializationService.parseObject(substitute.getIntent().getStringExtra("getValveTopic"), new TypeWrapper<A_GetValveTopic>(){}.getType());
    } else {
      // Without a registered service the field is not assigned, and only an error is logged.
      Log.e("ARouter::", "You want automatic inject the field 'getValveTopic' in class 'FmOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
