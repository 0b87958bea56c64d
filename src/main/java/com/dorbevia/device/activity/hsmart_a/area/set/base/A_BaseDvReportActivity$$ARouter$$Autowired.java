/*
 * Fills the fields of an A_BaseDvReportActivity from the extras of the Intent that started it.
 * inject first looks up a SerializationService through ARouter. It then copies three int extras
 * and the title directly, and turns each of nine string extras into a typed parameter object
 * through that service. All nine object fields share the one service reference, so it has to be
 * fetched before any of them. When no service is found, each object field keeps its current value
 * and one error line is logged for each field.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId10;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId11;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId12;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId4;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId5;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId6;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId7;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId8;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId9;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter calls inject with the activity instance as target, and the only state kept between calls
 * is the service field, which is overwritten every time.
 */
public class A_BaseDvReportActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Set at the start of every inject call and read by the nine object-field branches; null means
   * the ARouter lookup returned no SerializationService.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not an A_BaseDvReportActivity or a subclass
    // of it.
    A_BaseDvReportActivity substitute = (A_BaseDvReportActivity)target;
    // Each int field's current value is passed as the default, so a missing key leaves the field
    // unchanged; with no "zone" extra, for example, zone keeps the value it already had.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // The title gets no default: getStringExtra returns null when the key is absent, so a missing
    // "title" extra replaces any value already in the field with null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    // The extra keys run getParamId4 to getParamId12 while the fields run param4 to param12, so a
    // sender must use the key names. The anonymous TypeWrapper subclass keeps the generic bean
    // type at runtime so parseObject knows which class to build.
    if (null != this.serializationService) {
      substitute.param4 = this.serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<A_GetParamId4>(){}.getType());
    } else {
      // Nothing is thrown here: the field keeps its prior value, and this message repeats once for
      // each of the nine object fields.
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'A_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != this.serializationService) {
      substitute.param5 = this.serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<A_GetParamId5>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'A_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != this.serializationService) {
      substitute.param6 = this.serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<A_GetParamId6>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'A_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != this.serializationService) {
      substitute.param7 = this.serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId7"), new TypeWrapper<A_GetParamId7>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId7' in class 'A_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != this.serializationService) {
      substitute.param8 = this.serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId8"), new TypeWrapper<A_GetParamId8>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId8' in class 'A_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != this.serializationService) {
      substitute.param9 = this.serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId9"), new TypeWrapper<A_GetParamId9>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId9' in class 'A_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != this.serializationService) {
      substitute.param10 = this.serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId10"), new TypeWrapper<A_GetParamId10>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId10' in class 'A_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != this.serializationService) {
      substitute.param11 = this.serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId11"), new TypeWrapper<A_GetParamId11>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId11' in class 'A_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != this.serializationService) {
      // Every branch re-checks the same reference, and it cannot change during one call, so either
      // all nine fields are parsed or all nine are logged.
      substitute.param12 = this.serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId12"), new TypeWrapper<A_GetParamId12>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId12' in class 'A_BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
