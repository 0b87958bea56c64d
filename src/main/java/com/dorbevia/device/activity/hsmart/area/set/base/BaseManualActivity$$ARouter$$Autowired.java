/*
 * Copies route extras from the launching Intent into the BaseManualActivity passed to inject. The
 * dvType and zone extras fall back to the field's current value when they are absent, and title is
 * read as is. The getParamId20 extra, a JSON string, is parsed into a GetParamId20 through
 * ARouter's SerializationService, which is looked up again on every call.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId20;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseManualActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseManualActivity substitute = (BaseManualActivity)target;
    substitute.deviceType = substitute.getIntent().getIntExtra("dvType", substitute.deviceType);
    substitute.zoneIndex = substitute.getIntent().getIntExtra("zone", substitute.zoneIndex);
    // getStringExtra gives null when the extra is absent, so the field's empty-string default is
    // replaced.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.param = (GetParamId20) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId20"), new TypeWrapper<GetParamId20>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId20' in class 'BaseManualActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
