/*
 * Fills A_ConfigAddSNActivity's route fields from its launch Intent. title is copied as a plain
 * string extra. getParamId22 arrives as a JSON string and is parsed into A_GetParamId22 through
 * the SerializationService looked up on each inject call; when no such service exists, that field
 * keeps its value and an error is logged.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_ConfigAddSNActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_ConfigAddSNActivity substitute = (A_ConfigAddSNActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures A_GetParamId22 as the target type handed to
      // parseObject.
      substitute.getParamId22 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<A_GetParamId22>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'A_ConfigAddSNActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
