/*
 * Fills the annotated fields of C_BaseAddDvActivity from the launching Intent when ARouter
 * injection runs. The parameter object arrives as a JSON string. It is converted only when a
 * SerializationService can be obtained; otherwise an error is logged and paramInfo is left
 * untouched.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_BaseAddDvActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_BaseAddDvActivity substitute = (C_BaseAddDvActivity)target;
    if (null != serializationService) {
      substitute.paramInfo = (HC_GetParamId22) serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<HC_GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'C_BaseAddDvActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    // When the "type" or "kzIndex" extra is missing, the field's current value is kept, so a field
    // that was never set stays 0.
    substitute.deviceType = substitute.getIntent().getIntExtra("type", substitute.deviceType);
    substitute.controlIndex = substitute.getIntent().getIntExtra("kzIndex", substitute.controlIndex);
  }
}
