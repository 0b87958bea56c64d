/*
 * Fills the activity's route-supplied fields from its launch Intent. pageType and title are read
 * directly, while the two parameter beans arrive as strings under the keys getParamId1 and
 * getParamId2 and become objects through the router's SerializationService. The activity triggers
 * this by calling ARouter.getInstance().inject(this).
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId1;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_BaseTimeSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_BaseTimeSetActivity substitute = (A_BaseTimeSetActivity)target;
    // A missing extra keeps the field's current value, 0 by default. getStringExtra on the next
    // line returns null when the extra is absent, which replaces the empty-string default.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramData1 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId1"), new TypeWrapper<A_GetParamId1>(){}.getType());
    } else {
      // Without a SerializationService the bean field is left as it was (null unless set
      // elsewhere), and only this error is logged.
      Log.e("ARouter::", "You want automatic inject the field 'getParamId1' in class 'A_BaseTimeSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramData2 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<A_GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'A_BaseTimeSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
