/*
 * Fills L_LMHSetActivity's routed fields from the launching Intent when ARouter injects it.
 * pageType keeps its current value if the int extra is absent, and title is assigned the string
 * extra directly. param is parsed from the JSON string extra getParamId6 through the
 * SerializationService, which is looked up on every inject call.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId6;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_LMHSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_LMHSetActivity substitute = (L_LMHSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Without a SerializationService param keeps its previous value and only an error is logged;
    // the anonymous TypeWrapper subclass carries the L_GetParamId6 type to parseObject.
    if (null != serializationService) {
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<L_GetParamId6>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'L_LMHSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
