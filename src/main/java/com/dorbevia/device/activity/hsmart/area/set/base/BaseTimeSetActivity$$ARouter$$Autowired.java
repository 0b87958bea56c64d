/*
 * Copies intent extras into a BaseTimeSetActivity when ARouter injects it. pageType keeps its
 * current value if the extra is absent, while title becomes null in that case. The two parameter
 * objects arrive as JSON strings under the keys "getParamId1" and "getParamId2" and are parsed
 * into param1 and param2 through a SerializationService looked up from ARouter. Without that
 * service, both fields are left untouched and an error is logged for each.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId1;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseTimeSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, and both object fields depend on it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseTimeSetActivity substitute = (BaseTimeSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (serializationService != null) {
      // The intent key differs from the field name: "getParamId1" fills param1, and "getParamId2"
      // below fills param2.
      substitute.param1 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId1"), new TypeWrapper<GetParamId1>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId1' in class 'BaseTimeSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (serializationService != null) {
      substitute.param2 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'BaseTimeSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
