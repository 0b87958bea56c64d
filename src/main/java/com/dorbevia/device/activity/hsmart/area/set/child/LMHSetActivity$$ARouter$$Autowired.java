/*
 * Fills LMHSetActivity's routed fields from the Intent that launched it when ARouter injects it.
 * pageType and title come straight from extras, and paramId6 is parsed from a JSON string extra
 * through ARouter's SerializationService.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;

public class LMHSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LMHSetActivity substitute = (LMHSetActivity)target;
    // The current value is passed as the default, so a missing pageType extra leaves 0 in place.
    // Title has no default and becomes null when its extra is absent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    // With no serialization service registered, paramId6 is left untouched and only an error is
    // logged.
    if (null != serializationService) {
      substitute.paramId6 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<GetParamId6>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'LMHSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
