/*
 * Copies Intent extras into an A_WDHSetActivity when ARouter injection runs for it. pageType and
 * title come straight from the Intent, and paramBean is parsed from the JSON string extra
 * "getParamId2" by ARouter's SerializationService. If no SerializationService is registered, an
 * error is logged and paramBean keeps its previous value.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_WDHSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, so one registered after the first
    // injection is still used on the next one.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_WDHSetActivity substitute = (A_WDHSetActivity)target;
    // The field's current value is the default, so pageType keeps its initializer when the extra
    // is missing.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra returns null for a missing extra, which replaces the field's initial value.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramBean = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<A_GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'A_WDHSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
