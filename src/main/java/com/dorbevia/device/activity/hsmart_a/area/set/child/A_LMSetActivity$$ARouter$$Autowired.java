/*
 * Copies launch Intent extras into the fields of the A_LMSetActivity passed to inject. The
 * "getParamId6" JSON string is parsed into an A_GetParamId6 through ARouter's
 * SerializationService.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId6;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_LMSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_LMSetActivity substitute = (A_LMSetActivity)target;
    // If the "pageType" extra is missing, the field keeps its current value, which is 0 unless
    // something set it earlier.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra returns null when "title" is absent, so the field's "" default is replaced by
    // null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Without a registered SerializationService, param is left unset and only an error is logged.
    if (null != serializationService) {
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<A_GetParamId6>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'A_LMSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
