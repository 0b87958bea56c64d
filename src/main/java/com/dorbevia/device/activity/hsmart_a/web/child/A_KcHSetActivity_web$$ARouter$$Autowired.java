/*
 * Copies launch extras into A_KcHSetActivity_web's fields when the activity calls ARouter's
 * inject. The two ints keep their current values if their extra is missing, and the title takes
 * whatever the extra holds. The getParamId4 object is rebuilt from a JSON string extra, but only
 * if a SerializationService can be found.
 */
package com.dorbevia.device.activity.hsmart_a.web.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId4;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_KcHSetActivity_web$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_KcHSetActivity_web substitute = (A_KcHSetActivity_web)target;
    substitute.setType = substitute.getIntent().getIntExtra("setType", substitute.setType);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Without the service the field keeps its previous value and only an error is logged.
    if (null != serializationService) {
      substitute.getParamId4 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<A_GetParamId4>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'A_KcHSetActivity_web' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
