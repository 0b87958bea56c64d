/*
 * Fills two routed fields of L_ConfigAP244Activity from the Intent that launched it. The
 * "getParamId22" extra is read as a JSON string and parsed into an L_GetParamId22 by ARouter's
 * SerializationService, and the "title" extra is copied straight into pageTitle.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId22;

public class L_ConfigAP244Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_ConfigAP244Activity substitute = (L_ConfigAP244Activity)target;
    // With no SerializationService registered, param22 keeps its prior value and only an error is
    // logged; the title below is still set.
    if (null != serializationService) {
      substitute.param22 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<L_GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'L_ConfigAP244Activity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
  }
}
