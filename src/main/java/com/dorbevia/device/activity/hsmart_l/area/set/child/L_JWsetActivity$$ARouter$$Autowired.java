/*
 * Fills L_JWsetActivity's routed fields from the Intent that launched it. pageType and title are
 * read directly from extras. paramData is parsed from the JSON string extra "getParamId5" through
 * the app's SerializationService. If no such service exists, an error is logged and paramData
 * keeps its previous value.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId5;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_JWsetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject and is null when the app registers none.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_JWsetActivity substitute = (L_JWsetActivity)target;
    // The current field value is passed as the default, so the initializer 0 survives a launch
    // without this extra.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra yields null when the extra is absent, which replaces the "" default.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramData = serializationService.<L_GetParamId5>parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<L_GetParamId5>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'L_JWsetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
