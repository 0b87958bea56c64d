/*
 * Copies launch-intent extras into an L_BaseTimeSetActivity's fields when ARouter injects it.
 * pageType and title are read directly from the extras. The two parameter beans arrive as JSON
 * strings and are parsed by ARouter's SerializationService, which is looked up again on each
 * inject call.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId1;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId2;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_BaseTimeSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If no SerializationService is registered, this is null: both bean fields keep their current
    // values and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_BaseTimeSetActivity substitute = (L_BaseTimeSetActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves pageType at 0.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // There is no fallback here, so a missing extra sets title to null rather than keeping the ""
    // default.
    substitute.title = substitute.getIntent().getStringExtra("title");

    if (null != serializationService) {
      // The extra keys "getParamId1" and "getParamId2" differ from the field names and must match
      // the keys the caller puts into the intent.
      substitute.paramData1 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId1"), new TypeWrapper<L_GetParamId1>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId1' in class 'L_BaseTimeSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramData2 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<L_GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'L_BaseTimeSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
