/*
 * Copies launch extras into a ConfigAddSNActivity: the "title" string goes straight into title,
 * and the "getParamId22" extra is turned into a GetParamId22 object for paramData. ARouter runs
 * this when the activity calls ARouter.getInstance().inject(this).
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;

public class ConfigAddSNActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfigAddSNActivity substitute = (ConfigAddSNActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass passes GetParamId22 as the target type. If no
      // SerializationService is registered, only the error is logged, and paramData keeps its
      // declared null.
      substitute.paramData = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'ConfigAddSNActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
