/*
 * Fills a DemoActivity1 from its launch intent when ARouter injection runs. pageType and title are
 * read as plain extras, and the getParamId5 extra, a JSON string, is parsed into a GetParamId5 by
 * the SerializationService that ARouter looks up.
 */
package com.dorbevia.device.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;

import com.alibaba.android.arouter.launcher.ARouter;

public class DemoActivity1$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DemoActivity1 substitute = (DemoActivity1)target;
    // Passing the field as the default means a missing extra leaves pageType at its initial value
    // of 0.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    // If no SerializationService is registered, paramMessage keeps its previous value and only the
    // error below is logged.
    if (null != serializationService) {
      substitute.paramMessage = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<GetParamId5>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'DemoActivity1' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
