/*
 * Fills the activity's launch parameters from its Intent. pageType keeps its current value when
 * the extra is absent, and title becomes null when absent. paramBean is parsed from the JSON
 * string extra getParamId12 through the SerializationService found by ARouter; if no such service
 * exists, an error is logged and paramBean stays unset.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId12;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_ZDYSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_ZDYSetActivity substitute = (A_ZDYSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramBean = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId12"), new TypeWrapper<A_GetParamId12>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId12' in class 'A_ZDYSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
