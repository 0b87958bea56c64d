/*
 * Fills an A_ConfigAP244Activity's fields from the Intent that started it. It looks up ARouter's
 * SerializationService and, if one is found, parses the "getParamId22" string extra into
 * paramData; if none is found it logs an error and leaves paramData unchanged. The "title" extra
 * is copied into pageTitle in both cases.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;

public class A_ConfigAP244Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call instead of once.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_ConfigAP244Activity substitute = (A_ConfigAP244Activity)target;
    if (null != serializationService) {
      substitute.paramData = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<A_GetParamId22>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'A_ConfigAP244Activity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // If the Intent has no "title" extra, getStringExtra returns null, and that null replaces the
    // field's empty-string default.
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
  }
}
