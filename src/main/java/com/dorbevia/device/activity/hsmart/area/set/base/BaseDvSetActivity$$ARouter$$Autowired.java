/*
 * Fills BaseDvSetActivity's routed fields from its launching Intent. pageType and title are read
 * directly, while the getParamId7 extra is a JSON string that the SerializationService looked up
 * from ARouter turns into a GetParamId7. Without that service, paramInfo stays unset and only an
 * error is logged.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId7;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseDvSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseDvSetActivity substitute = (BaseDvSetActivity)target;
    // Passing the current pageType as the default keeps 0 when the extra is absent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // Unlike pageType, title gets no default, so a missing extra replaces the initial empty string
    // with null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId7"), new TypeWrapper<GetParamId7>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId7' in class 'BaseDvSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
