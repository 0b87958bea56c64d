/*
 * Fills the injectable fields of a ConfigAP244Activity from the intent that started it. The title
 * is read as a plain string extra. The parameter object is parsed from the "getParamId22" string
 * extra through the router's serialization service.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;

public class ConfigAP244Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfigAP244Activity substitute = (ConfigAP244Activity)target;
    // When no serialization service is registered, param22 is left as it was and only an error is
    // logged; title is still read below.
    if (null != serializationService) {
      substitute.param22 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<GetParamId22>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'ConfigAP244Activity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
