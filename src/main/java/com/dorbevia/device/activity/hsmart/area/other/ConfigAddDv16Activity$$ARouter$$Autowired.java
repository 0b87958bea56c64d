package com.dorbevia.device.activity.hsmart.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId22;

/**
 * Fills title and paramData from the intent extras.
 */
public class ConfigAddDv16Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfigAddDv16Activity substitute = (ConfigAddDv16Activity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The getParamId22 extra is a JSON string. Without a SerializationService, paramData stays at
      // its previous value and only an error is logged.
      substitute.paramData = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'ConfigAddDv16Activity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
