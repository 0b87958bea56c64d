/*
 * Copies launch-Intent extras into the fields of a BaseDvReportActivity through ARouter's ISyringe
 * hook. inject first looks up the SerializationService. It then reads three int extras, each
 * defaulting to the field's current value, and the title string. Last, it turns nine string extras
 * into GetParamId4 through GetParamId12 beans through that service. If no service is found, each
 * bean field keeps its old value and one error is logged per bean, so nine log lines appear and no
 * exception is thrown.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId12;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId4;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId7;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId8;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId9;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseDvReportActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Fetched again at the start of every inject call, so it holds the lookup made for the latest
   * target.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The lookup can return null; each bean block below checks this reference before using it
    // instead of failing here.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a BaseDvReportActivity; any other object makes this cast throw
    // ClassCastException before any field is set.
    BaseDvReportActivity substitute = (BaseDvReportActivity)target;
    // Passing the field as the default means a missing extra keeps the activity's current value;
    // e.g. pageType stays 0 if it was 0 and no "pageType" extra was sent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.zone = substitute.getIntent().getIntExtra("zone", substitute.zone);
    // The extra key is "type" but the field is reportType, so a caller must put this value under
    // "type".
    substitute.reportType = substitute.getIntent().getIntExtra("type", substitute.reportType);
    // No default here, unlike the int reads: a missing "title" extra sets the field to null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full generic type GetParamId4 for
      // parseObject. The extra keys have a "get" prefix that the field names lack.
      substitute.paramId4 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<GetParamId4>(){}.getType());
    } else {
      // Without a service this field keeps its prior value; the same check-and-log pattern repeats
      // for each bean up to GetParamId12.
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId5 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<GetParamId5>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId6 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<GetParamId6>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId7 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId7"), new TypeWrapper<GetParamId7>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId7' in class 'BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId8 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId8"), new TypeWrapper<GetParamId8>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId8' in class 'BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId9 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId9"), new TypeWrapper<GetParamId9>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId9' in class 'BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId10 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId10"), new TypeWrapper<GetParamId10>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId10' in class 'BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId11 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId11"), new TypeWrapper<GetParamId11>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId11' in class 'BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      // Last bean read; inject returns nothing, and the results exist only in the activity's
      // fields.
      substitute.paramId12 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId12"), new TypeWrapper<GetParamId12>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId12' in class 'BaseDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
