/*
 * Fills the routed fields of an L_SDSetActivity from the Intent that started it. pageType and
 * title are read directly, while the parameter object arrives as a JSON string under "getParamId3"
 * and is parsed into L_GetParamId3 through ARouter's SerializationService.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId3;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_SDSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject; when none is registered, paramInfo keeps its old
    // value and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_SDSetActivity substitute = (L_SDSetActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves pageType
    // unchanged.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<L_GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'L_SDSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
