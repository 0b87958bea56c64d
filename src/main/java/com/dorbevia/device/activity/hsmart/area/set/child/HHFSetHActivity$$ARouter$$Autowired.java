/*
 * Copies launch extras from the HHFSetHActivity intent into its @Autowired fields when
 * ARouter.getInstance().inject is called on it, and parses the JSON string extra "getParamId13"
 * into a GetParamId13 through ARouter's SerializationService.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId13;

import com.alibaba.android.arouter.launcher.ARouter;

public class HHFSetHActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each inject call; it is null when the app registers no SerializationService.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HHFSetHActivity substitute = (HHFSetHActivity)target;
    // The field's current value is the default, so a missing "pageType" extra keeps 0.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // With no default, a missing "title" extra replaces "" with null.
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramId13 = (GetParamId13) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId13"), new TypeWrapper<GetParamId13>() {}.getType());
    } else {
      // Without the service, paramId13 keeps its previous value, null by default, and only this
      // error is logged.
      Log.e("ARouter::", "You want automatic inject the field 'getParamId13' in class 'HHFSetHActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
