/*
 * Copies the launching intent's extras into an A_CO2BaseSetActivity when ARouter injects it.
 * pageType and type keep their current values if the extra is absent, and title is read as a
 * string. The getParamId11 extra is a JSON string that is parsed into paramData through the
 * registered SerializationService.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId11;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_CO2BaseSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on each inject call. When no SerializationService is registered
    // this is null, and paramData is left unset.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_CO2BaseSetActivity substitute = (A_CO2BaseSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramData = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId11"), new TypeWrapper<A_GetParamId11>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId11' in class 'A_CO2BaseSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
