/*
 * Copies intent extras into an SDSetActivity when ARouter injection runs. pageType keeps its field
 * default when its extra is absent. title is read as a plain string. The getParamId3 extra is a
 * JSON string that is parsed into a GetParamId3 through the registered SerializationService.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;

import com.alibaba.android.arouter.launcher.ARouter;

public class SDSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SDSetActivity substitute = (SDSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The TypeWrapper subclass carries the GetParamId3 type to parseObject. Without a service,
      // param keeps its current value and only an error is logged.
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'SDSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
