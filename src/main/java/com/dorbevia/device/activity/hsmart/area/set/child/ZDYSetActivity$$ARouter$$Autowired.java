/*
 * Fills ZDYSetActivity's fields from its launching intent. pageType and title are read directly
 * from extras, and paramData is rebuilt from the JSON string under the "getParamId12" key through
 * ARouter's SerializationService.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId12;

import com.alibaba.android.arouter.launcher.ARouter;

public class ZDYSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZDYSetActivity substitute = (ZDYSetActivity)target;
    // Keeps the field's current value, 0 by default, when no pageType extra was sent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Without a registered service the JSON is not parsed: paramData is left as it was and only an
    // error is logged.
    if (null != serializationService) {
      substitute.paramData = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId12"), new TypeWrapper<GetParamId12>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId12' in class 'ZDYSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
