/*
 * Fills the target activity's fields from its launch Intent when ARouter injection runs. The
 * "getParamId22" extra is parsed from JSON into an A_GetParamId22 only if a SerializationService
 * is registered; otherwise an error is logged and sensorParam is left as it was. The "title" extra
 * is a String, and the "type" and "kzIndex" ints fall back to the fields' current values when
 * absent.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;

public class A_BaseAddDvActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_BaseAddDvActivity substitute = (A_BaseAddDvActivity)target;
    if (null != serializationService) {
      substitute.sensorParam = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<A_GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'A_BaseAddDvActivity'" + " , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.deviceType = substitute.getIntent().getIntExtra("type", substitute.deviceType);
    substitute.zoneIndex = substitute.getIntent().getIntExtra("kzIndex", substitute.zoneIndex);
  }
}
