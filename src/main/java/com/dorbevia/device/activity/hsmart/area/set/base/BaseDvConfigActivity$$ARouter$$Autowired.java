/*
 * Fills a BaseDvConfigActivity's fields from the Intent that started it. inject casts the untyped
 * target to the activity, reads pageType and title as plain extras, and turns seven string extras
 * into GetParamId objects through ARouter's SerializationService. The service is looked up again
 * on every inject call and kept in a field. When no service is found, each object field keeps its
 * prior value and one error line is logged per field, so the activity must cope with those fields
 * being unset.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId21;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId4;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId7;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseDvConfigActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Reassigned at the start of each inject call; null when ARouter finds no SerializationService
   * implementation.
   */
  private SerializationService serializationService;

  /**
   * target must be a BaseDvConfigActivity, otherwise the cast below throws ClassCastException
   * before any field is touched.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseDvConfigActivity substitute = (BaseDvConfigActivity)target;
    // A missing pageType extra falls back to the field's current value, so any initial value in
    // the activity survives; title has no fallback and becomes null when its extra is absent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Each object field is read as a string extra whose key carries a get prefix, e.g. extra
    // getParamId4 fills paramId4, and is parsed to the generic type captured by the anonymous
    // TypeWrapper subclass.
    if (null != serializationService) {
      substitute.paramId4 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<GetParamId4>(){}.getType());
    } else {
      // Only logs: the field is left as it was, and inject goes on to the next field.
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId5 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<GetParamId5>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId6 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<GetParamId6>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId7 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId7"), new TypeWrapper<GetParamId7>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId7' in class 'BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId10 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId10"), new TypeWrapper<GetParamId10>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId10' in class 'BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId11 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId11"), new TypeWrapper<GetParamId11>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId11' in class 'BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId21 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId21"), new TypeWrapper<GetParamId21>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId21' in class 'BaseDvConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
