/*
 * Fills a ConfigAreaActivity from its launch intent when ARouter injects it. "pageType" and
 * "title" are read directly. The JSON string in "getParamId22" is turned into a GetParamId22 by
 * the registered SerializationService; if no such service exists, an error is logged instead.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;

public class ConfigAreaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfigAreaActivity substitute = (ConfigAreaActivity)target;
    // The current pageType (0 by default) is the fallback, so a missing extra leaves it unchanged.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra returns null when the extra is absent, replacing the "" initializer.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramId22 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'ConfigAreaActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
