/*
 * Fills a C_BaseDvSetActivity from its launch intent. pageType comes from an int extra and keeps
 * its default 0 when absent; title comes from a string extra and becomes null when absent.
 * paramData is decoded from the JSON string in the "getParamId7" extra through ARouter's
 * SerializationService, and the anonymous TypeWrapper subclass carries the HC_GetParamId7 type
 * into parsing. With no registered service the field is left untouched and only an error is
 * logged.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId7;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_BaseDvSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_BaseDvSetActivity substitute = (C_BaseDvSetActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (serializationService != null) {
      substitute.paramData = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId7"), new TypeWrapper<HC_GetParamId7>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId7' in class 'C_BaseDvSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
