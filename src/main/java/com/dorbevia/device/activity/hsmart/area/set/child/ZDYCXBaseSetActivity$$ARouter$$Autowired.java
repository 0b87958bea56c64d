/*
 * Copies launch extras into a ZDYCXBaseSetActivity before its setup reads them. The "pageType" and
 * "type" integers fill pageType and mode, and each keeps its current value when the extra is
 * absent. "title" is read as a string. The JSON string "getParamId15" is parsed into a
 * GetParamId15 through ARouter's SerializationService.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId15;

public class ZDYCXBaseSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZDYCXBaseSetActivity substitute = (ZDYCXBaseSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.mode = substitute.getIntent().getIntExtra("type", substitute.mode);
    // getStringExtra returns null when the extra is absent, so this replaces the "" default with
    // null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    // With no SerializationService registered, paramBean stays unset, and the activity
    // dereferences it during setup.
    if (null != serializationService) {
      substitute.paramBean = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId15"), new TypeWrapper<GetParamId15>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId15' in class 'ZDYCXBaseSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
