/*
 * Copies values from the launching Intent's extras into a L_ZDYCXBaseSetActivity before it reads
 * them. The int fields keep their current value when their extra is missing. The title field is
 * overwritten by getStringExtra, which yields null for a missing key. The getParamId15 object
 * arrives as a JSON string and is parsed through the router's SerializationService; if that
 * service is absent, the field is left untouched and an error is logged.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId15;

public class L_ZDYCXBaseSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call; it is null when no SerializationService is registered,
    // which selects the logging branch below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_ZDYCXBaseSetActivity substitute = (L_ZDYCXBaseSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.getParamId15 = serializationService.<L_GetParamId15>parseObject(substitute.getIntent().getStringExtra("getParamId15"), new TypeWrapper<L_GetParamId15>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId15' in class 'L_ZDYCXBaseSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
