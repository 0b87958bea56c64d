/*
 * Fills the route arguments of an L_BaseDvSetActivity from the Intent that launched it. pageType
 * and title are read as plain extras, and paramData is parsed from the "getParamId7" string extra
 * as JSON into an L_GetParamId7 through the registered SerializationService.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId7;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_BaseDvSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_BaseDvSetActivity substitute = (L_BaseDvSetActivity)target;
    // The field's current value serves as the default, so pageType stays 0 when the extra is
    // absent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramData = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId7"), new TypeWrapper<L_GetParamId7>(){}.getType());
    } else {
      // With no SerializationService available, paramData is left unchanged and only an error is
      // logged.
      Log.e("ARouter::", "You want automatic inject the field 'getParamId7' in class 'L_BaseDvSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
