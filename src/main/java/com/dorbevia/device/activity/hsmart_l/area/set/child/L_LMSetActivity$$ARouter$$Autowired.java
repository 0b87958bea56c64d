/*
 * Copies launch extras into the fields of L_LMSetActivity when the activity calls
 * ARouter.getInstance().inject(this): pageType falls back to its current value, title takes the
 * raw string extra, and controlParam is rebuilt from the JSON string extra getParamId6 by the
 * SerializationService ARouter resolves.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId6;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_LMSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_LMSetActivity substitute = (L_LMSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Without that service only the error is logged and controlParam keeps its previous value,
    // null unless already set.
    if (null != serializationService) {
      substitute.controlParam = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<L_GetParamId6>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'L_LMSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
