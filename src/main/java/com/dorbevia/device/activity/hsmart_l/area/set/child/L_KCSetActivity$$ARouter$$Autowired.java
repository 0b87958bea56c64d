/*
 * Copies the launching Intent's extras into the routed fields of L_KCSetActivity when ARouter
 * injects it. The two int extras fall back to the field's current value. The title is read with no
 * fallback. getParamId4 arrives as a JSON string, and only a registered SerializationService can
 * turn it into an L_GetParamId4.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId4;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_KCSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_KCSetActivity substitute = (L_KCSetActivity)target;
    substitute.setType = substitute.getIntent().getIntExtra("setType", substitute.setType);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra gives null when the extra is absent, and that null replaces the field's
    // initial value.
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Without a SerializationService, getParamId4 keeps whatever value it already had, and only an
    // error is logged.
    if (null != serializationService) {
      substitute.getParamId4 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<L_GetParamId4>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'L_KCSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
