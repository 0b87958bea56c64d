/*
 * Fills the activity's title and param22 fields from its launching Intent: the "title" extra is
 * copied as a string, and the "getParamId22" extra, a serialized string, is parsed back into an
 * A_GetParamId22 through the router's SerializationService.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_ConfigAddDv16Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_ConfigAddDv16Activity substitute = (A_ConfigAddDv16Activity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // When no SerializationService is registered, param22 is left as it was and only an error is
    // logged.
    if (null != serializationService) {
      substitute.param22 = (com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'A_ConfigAddDv16Activity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
