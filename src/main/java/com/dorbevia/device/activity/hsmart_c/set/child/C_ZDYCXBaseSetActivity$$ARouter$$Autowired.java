/*
 * Copies route extras from the activity's launching Intent into its fields. pageType and type are
 * read as ints, title as a string, and the getParamId15 extra as a JSON string. That JSON string
 * is parsed into HC_GetParamId15 through ARouter's SerializationService. If no such service is
 * registered, paramId15 stays unset and only an error is logged.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId15;

import com.alibaba.android.arouter.launcher.ARouter;

public class C_ZDYCXBaseSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C_ZDYCXBaseSetActivity substitute = (C_ZDYCXBaseSetActivity)target;
    // The current field value is passed as the default, so a missing extra keeps the initializer's
    // 0.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // getStringExtra has no default here, so a missing title extra sets null over the empty-string
    // initializer.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic target type to the parser.
      substitute.paramId15 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId15"), new TypeWrapper<HC_GetParamId15>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId15' in class 'C_ZDYCXBaseSetActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
