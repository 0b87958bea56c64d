/*
 * Injects the activity's routed extras: it copies the "title" string into pageTitle and, when the
 * router provides a SerializationService, parses the "getParamId22" JSON string into an
 * L_GetParamId22 for param.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId22;

@SuppressWarnings("unchecked")
public class L_ConfigAddSNActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_ConfigAddSNActivity substitute = (L_ConfigAddSNActivity)target;
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    // Without a SerializationService, param is left as it was and only an error is logged, so the
    // activity must cope with a null param until its own fetch returns.
    if (null != serializationService) {
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<L_GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'L_ConfigAddSNActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
