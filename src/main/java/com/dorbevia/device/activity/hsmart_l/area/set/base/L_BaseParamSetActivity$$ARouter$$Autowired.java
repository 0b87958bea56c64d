/*
 * Copies the launching Intent's extras into an L_BaseParamSetActivity. pageType and title are read
 * directly. The two parameter beans arrive as strings under the keys getParamId8 and getParamId9
 * and are parsed into typed objects through ARouter's SerializationService. If no such service is
 * registered, each bean field is left as it was and an error is logged.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId8;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId9;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_BaseParamSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_BaseParamSetActivity substitute = (L_BaseParamSetActivity)target;
    // The field's current value is the fallback, so a missing extra keeps pageType at its declared
    // 0.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // There is no fallback here: a missing extra sets title to null in place of the declared empty
    // string.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the service parses into an
      // L_GetParamId8 rather than a plain map.
      substitute.param8Bean = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId8"), new TypeWrapper<L_GetParamId8>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId8' in class 'L_BaseParamSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param9Bean = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId9"), new TypeWrapper<L_GetParamId9>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId9' in class 'L_BaseParamSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
