/*
 * Moves the extras of the Intent that opened Ap244DetailActivity into its fields when ARouter
 * injects it. Both plain extras are read directly. The parameter object arrives as a JSON string
 * and is parsed through the app's SerializationService.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;

public class Ap244DetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject; when none is registered it is null and only
    // the JSON-backed field is skipped.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Ap244DetailActivity substitute = (Ap244DetailActivity)target;
    // Passing the field as the default keeps its initial 0 when the extra is absent.
    substitute.dataIndex = substitute.getIntent().getIntExtra("dataIndex", substitute.dataIndex);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
    // The anonymous TypeWrapper subclass keeps the generic type at runtime, so the parser knows to
    // build a GetParamId22.
    substitute.paramId22 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId22"), new TypeWrapper<GetParamId22>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId22' in class 'Ap244DetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
