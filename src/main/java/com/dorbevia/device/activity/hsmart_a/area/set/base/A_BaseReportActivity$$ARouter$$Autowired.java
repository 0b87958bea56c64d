/*
 * Fills an A_BaseReportActivity's route fields from the Intent that started it. Plain extras are
 * copied directly. The three report objects arrive as strings, which an ARouter
 * SerializationService turns back into typed objects. Without such a service those three fields
 * are left unchanged and an error is logged for each. The activity calls this through
 * ARouter.inject at the start of onCreateView, before anything reads the fields.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId3;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId4;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_BaseReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call; a null result means no
    // SerializationService is registered in the app.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_BaseReportActivity substitute = (A_BaseReportActivity)target;
    // Passing the current field value as the default keeps it when the extra is absent; for
    // example an Intent without pageType leaves pageType at 0, so no label set is chosen later.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.titleType = substitute.getIntent().getIntExtra("titleType", substitute.titleType);
    // getStringExtra has no default argument, so an absent extra makes title null rather than
    // keeping the empty-string initializer.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The extra keyed getParamId2 is parsed into the field param2; the anonymous TypeWrapper
      // subclass carries the full generic type to the parser, and param3 and param4 follow the
      // same pattern below.
      substitute.param2 = serializationService.<A_GetParamId2>parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<A_GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'A_BaseReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param3 = serializationService.<A_GetParamId3>parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<A_GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'A_BaseReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param4 = serializationService.<A_GetParamId4>parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<A_GetParamId4>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'A_BaseReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
