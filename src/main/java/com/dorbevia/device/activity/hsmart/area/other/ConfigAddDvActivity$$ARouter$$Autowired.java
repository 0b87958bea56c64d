/*
 * Copies intent extras into a ConfigAddDvActivity passed as Object. The "title" extra goes
 * straight to pageTitle. The "getParamId22" extra is a JSON string turned into a GetParamId22 by
 * the SerializationService looked up through ARouter.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;

public class ConfigAddDvActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfigAddDvActivity substitute = (ConfigAddDvActivity)target;
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    // With no SerializationService registered, paramData keeps its prior value and only an error
    // is logged.
    if (null != serializationService) {
      substitute.paramData = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'ConfigAddDvActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
