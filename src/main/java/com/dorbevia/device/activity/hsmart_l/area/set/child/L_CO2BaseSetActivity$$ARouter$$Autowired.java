/*
 * Copies L_CO2BaseSetActivity's routed extras from its launching Intent into its fields. pageType
 * and type keep their defaults when absent, and title becomes null when absent. getParamId11 is
 * parsed from a JSON string into paramInfo only if ARouter can provide a SerializationService;
 * otherwise an error is logged and paramInfo is left unchanged.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId11;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_CO2BaseSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched on each inject; null when no implementation is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_CO2BaseSetActivity substitute = (L_CO2BaseSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId11"), new TypeWrapper<L_GetParamId11>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId11' in class 'L_CO2BaseSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
