/*
 * Fills the settings screen's routed fields from its launching Intent. pageType keeps its current
 * value when the extra is absent, but title is read with getStringExtra and becomes null if
 * missing. The parameter object arrives as a JSON string and is parsed only when a
 * SerializationService is registered; otherwise an error is logged and param is left as it was.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId7;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_BaseDvSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_BaseDvSetActivity substitute = (A_BaseDvSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId7"), new TypeWrapper<A_GetParamId7>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId7' in class 'A_BaseDvSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
