/*
 * Copies launch Intent extras into a L_GZBaseSetActivity target when the router injects it.
 * pageType and type keep their current values when absent, and paramData is parsed from the
 * getParamId10 JSON string through the router's SerializationService. When no such service is
 * registered, paramData is left unchanged and an error is logged.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId10;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_GZBaseSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_GZBaseSetActivity substitute = (L_GZBaseSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // title has no fallback, so a missing extra sets it to null, replacing the empty default.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramData = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId10"), new TypeWrapper<L_GetParamId10>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId10' in class 'L_GZBaseSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
