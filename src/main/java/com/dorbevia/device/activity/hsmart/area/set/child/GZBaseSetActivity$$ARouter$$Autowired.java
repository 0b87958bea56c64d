/*
 * Fills the autowired fields of GZBaseSetActivity from the intent that started it when ARouter
 * runs injection on it. The two ints keep their current values when their extras are missing. The
 * GetParamId10 object arrives as a JSON string extra and is parsed through a SerializationService.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;

import com.alibaba.android.arouter.launcher.ARouter;

public class GZBaseSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call. If none is registered, param is left as it
    // was and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GZBaseSetActivity substitute = (GZBaseSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // There is no default here, so a missing extra sets title to null and replaces its "" initial
    // value.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId10"), new TypeWrapper<GetParamId10>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId10' in class 'GZBaseSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
