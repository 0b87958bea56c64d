/*
 * Copies navigation extras from the launching Intent into the fields of a BaseReportActivity when
 * inject is called. The two int fields keep their current values when their extras are absent, and
 * title is read as a plain string. The three parameter objects are parsed from string extras by
 * the SerializationService that ARouter looks up. Without that service, those three fields are
 * left untouched and an error is logged for each.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId4;

public class BaseReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every call, and a null result means none is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseReportActivity substitute = (BaseReportActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves pageType
    // unchanged (0 initially).
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.titleType = substitute.getIntent().getIntExtra("titleType", substitute.titleType);
    // getStringExtra is given no default, so a missing extra overwrites the field's empty-string
    // initial value with null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Each object field repeats this null check, so with no service all three are skipped and
    // three separate errors are logged.
    if (null != serializationService) {
      substitute.param2 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<GetParamId2>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'BaseReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param3 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<GetParamId3>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'BaseReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param4 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<GetParamId4>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'BaseReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
