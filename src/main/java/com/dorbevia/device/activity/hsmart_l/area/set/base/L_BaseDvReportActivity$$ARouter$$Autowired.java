/*
 * Copies launch arguments from the starting Intent into the fields of an L_BaseDvReportActivity
 * when ARouter asks it to inject that activity. inject first looks up a SerializationService, then
 * reads three int extras and one string extra directly, and then decodes ten JSON string extras
 * into typed param beans through that service. The service lookup has to come first, because each
 * decoding step branches on whether a service was found. Bean keys and field names differ (key
 * "getParamId4" fills field param4), so a renamed field must keep the key the sender writes.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId10;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId11;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId12;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId13;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId4;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId5;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId6;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId7;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId8;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId9;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Implements ISyringe so that ARouter can call inject on an activity of this type; apart from the
 * looked-up service the class holds no state.
 */
public class L_BaseDvReportActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Looked up again on every inject call; null when ARouter finds no SerializationService, which
   * turns every bean step below into a logged skip.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type, so this injector works only
    // for L_BaseDvReportActivity and its subclasses.
    L_BaseDvReportActivity substitute = (L_BaseDvReportActivity)target;
    // Each int read passes the field's current value as the default, so a missing extra leaves the
    // field as it was; with no "zone" extra and zone already 3, zone stays 3.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // Unlike the ints, title has no fallback: getStringExtra returns null when the "title" key is
    // absent, and that null replaces any earlier value.
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Every bean below follows one pattern: read the JSON string stored under "getParamIdN",
    // decode it into L_GetParamIdN and assign the result to paramN.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type, so parseObject knows which
      // bean class to build from the string.
      substitute.param4 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<L_GetParamId4>(){}.getType());
    } else {
      // With no serialization service this field is not touched and keeps whatever value it held
      // before inject ran.
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'L_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param5 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<L_GetParamId5>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'L_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param6 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<L_GetParamId6>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'L_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param7 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId7"), new TypeWrapper<L_GetParamId7>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId7' in class 'L_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param8 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId8"), new TypeWrapper<L_GetParamId8>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId8' in class 'L_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param9 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId9"), new TypeWrapper<L_GetParamId9>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId9' in class 'L_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param10 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId10"), new TypeWrapper<L_GetParamId10>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId10' in class 'L_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param11 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId11"), new TypeWrapper<L_GetParamId11>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId11' in class 'L_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param12 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId12"), new TypeWrapper<L_GetParamId12>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId12' in class 'L_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      // Last of the ten beans; the keys run from getParamId4 to getParamId13 with no gap, and each
      // one tests the same service reference on its own.
      substitute.param13 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId13"), new TypeWrapper<L_GetParamId13>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId13' in class 'L_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
