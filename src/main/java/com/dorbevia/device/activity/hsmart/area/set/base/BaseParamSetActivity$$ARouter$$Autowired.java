/*
 * Copies the launching intent's extras into a BaseParamSetActivity. pageType and title are read
 * directly. param8 and param9 are parsed from JSON strings by a SerializationService that ARouter
 * looks up again on every inject call. When no such service is found, each object field is skipped
 * and an error is logged instead.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId8;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId9;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseParamSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseParamSetActivity substitute = (BaseParamSetActivity)target;
    // A missing pageType extra keeps the field's current value, so it stays 0 unless it was sent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // A missing title extra yields null here, which replaces the field's empty default.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.param8 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId8"), new TypeWrapper<GetParamId8>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId8' in class 'BaseParamSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.param9 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId9"), new TypeWrapper<GetParamId9>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId9' in class 'BaseParamSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
