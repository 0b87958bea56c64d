/*
 * Copies the launch Intent's extras into the fields of an L_BaseReportActivity. Two ints and a
 * string are read directly. Three JSON string extras become L_GetParamId2, L_GetParamId3 and
 * L_GetParamId4 objects through ARouter's SerializationService. The activity triggers this with
 * ARouter.getInstance().inject(this) before it reads any of these fields.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId3;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId4;

public class L_BaseReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call; if the app registers no SerializationService this is null,
    // and the three object fields keep whatever they held before.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    L_BaseReportActivity substitute = (L_BaseReportActivity)target;
    // The field's current value serves as the default, so a missing extra keeps 0 instead of
    // resetting it.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.titleType = substitute.getIntent().getIntExtra("titleType", substitute.titleType);
    // getStringExtra takes no default here, so an absent extra sets title to null and replaces the
    // initial empty string.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic type, so the service can parse
      // the JSON extra into the matching bean class.
      substitute.paramId2 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId2"), new TypeWrapper<L_GetParamId2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId2' in class 'L_BaseReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId3 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId3"), new TypeWrapper<L_GetParamId3>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId3' in class 'L_BaseReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.paramId4 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId4"), new TypeWrapper<L_GetParamId4>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId4' in class 'L_BaseReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
