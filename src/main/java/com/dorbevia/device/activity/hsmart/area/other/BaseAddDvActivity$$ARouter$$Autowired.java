/*
 * Fills BaseAddDvActivity's @Autowired fields from the Intent that started it. The "getParamId22"
 * extra is a JSON string that ARouter's SerializationService turns into a GetParamId22. If no such
 * service is registered, only an error is logged and the field keeps its prior value. title is
 * read directly. deviceType (extra "type") and kzIndex keep their current values when their extras
 * are absent.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId22;

public class BaseAddDvActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseAddDvActivity substitute = (BaseAddDvActivity)target;
    if (null != serializationService) {
      substitute.getParamId22 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"),
              new TypeWrapper<GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'BaseAddDvActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.title  = substitute.getIntent().getStringExtra("title");
    substitute.deviceType  = substitute.getIntent().getIntExtra("type", substitute.deviceType);
    substitute.kzIndex = substitute.getIntent().getIntExtra("kzIndex", substitute.kzIndex);
  }
}
