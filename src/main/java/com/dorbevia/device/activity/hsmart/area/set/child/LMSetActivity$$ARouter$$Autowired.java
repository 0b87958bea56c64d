/*
 * Copies the route extras into an LMSetActivity. pageType and title come straight from the intent.
 * The GetParamId6 object is parsed from its JSON extra through ARouter's SerializationService,
 * which is looked up again on each inject call.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;

import com.alibaba.android.arouter.launcher.ARouter;

public class LMSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LMSetActivity substitute = (LMSetActivity)target;
    // The field's current value is the fallback, so pageType keeps its default of 0 when the extra
    // is absent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    // Without a SerializationService, paramId6 is left unchanged and only an error line is logged.
    if (null != serializationService) {
      substitute.paramId6 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId6"), new TypeWrapper<GetParamId6>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId6' in class 'LMSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
