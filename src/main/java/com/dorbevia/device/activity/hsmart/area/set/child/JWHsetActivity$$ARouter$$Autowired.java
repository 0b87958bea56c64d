/*
 * ARouter injector for JWHsetActivity: inject copies the launching intent's extras into the
 * activity's pageType, title and paramBean fields, and fills paramBean by parsing a JSON string
 * through the registered SerializationService.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;

import com.alibaba.android.arouter.launcher.ARouter;

public class JWHsetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JWHsetActivity substitute = (JWHsetActivity)target;
    // A missing pageType extra keeps the field's current value as the default, while a missing
    // title extra makes getStringExtra return null.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Without a SerializationService, paramBean is left as it was and only an error is logged.
    if (null != serializationService) {
      substitute.paramBean = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId5"), new TypeWrapper<GetParamId5>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId5' in class 'JWHsetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
