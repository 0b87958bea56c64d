/*
 * Copies the Intent extras of an L_BaseAddDvActivity into its fields when inject is given that
 * activity. The "getParamId22" extra is a JSON string parsed into L_GetParamId22 through the
 * SerializationService that ARouter locates; without that service the field is left unchanged and
 * an error is logged.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId22;

public class L_BaseAddDvActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_BaseAddDvActivity substitute = (L_BaseAddDvActivity)target;
    if (null != serializationService) {
      substitute.paramId22 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<L_GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'L_BaseAddDvActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.title = substitute.getIntent().getStringExtra("title");
    // getIntExtra falls back to the field's current value, so a missing "type" or "kzIndex" extra
    // leaves the field as it was, 0 for a new activity.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.channelIndex = substitute.getIntent().getIntExtra("kzIndex", substitute.channelIndex);
  }
}
