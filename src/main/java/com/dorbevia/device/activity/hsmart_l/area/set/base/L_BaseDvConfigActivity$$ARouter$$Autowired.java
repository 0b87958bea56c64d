/*
 * Fills L_BaseDvConfigActivity's injected fields from its launching Intent when ARouter inject is
 * called on it. pageType keeps its current value if the extra is absent, and title is copied as
 * given. Each of the seven parameter beans is rebuilt from a JSON string extra through the app's
 * SerializationService. When no SerializationService is registered, the bean fields keep their
 * previous values and one error is logged per field.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId10;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId11;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId21;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId4;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId5;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId6;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId7;

import com.alibaba.android.arouter.launcher.ARouter;

public class L_BaseDvConfigActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call; it is null when no implementation is registered, which
    // selects the logging branches below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_BaseDvConfigActivity substitute = (L_BaseDvConfigActivity)target;
    // getIntExtra falls back to the field's current value, 0 by default, so a missing extra leaves
    // pageType as it was.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra returns null for a missing extra, replacing the field's empty-string default.
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic bean type at runtime so parseObject
      // knows which class to build from the JSON text.
      substitute.getParamId4 =  serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<L_GetParamId4>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'L_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.getParamId5 =  serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<L_GetParamId5>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'L_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.getParamId6 =  serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<L_GetParamId6>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'L_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.getParamId7 =  serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId7"), new TypeWrapper<L_GetParamId7>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId7' in class 'L_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.getParamId10 =  serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId10"), new TypeWrapper<L_GetParamId10>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId10' in class 'L_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.getParamId11 =  serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId11"), new TypeWrapper<L_GetParamId11>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId11' in class 'L_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.getParamId21 =  serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId21"), new TypeWrapper<L_GetParamId21>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId21' in class 'L_BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
