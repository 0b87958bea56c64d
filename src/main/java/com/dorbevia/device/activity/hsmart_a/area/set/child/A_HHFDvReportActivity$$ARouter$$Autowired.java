/*
 * Copies route extras from the activity's intent into its fields when ARouter injects it. The
 * extras are two ints, a title string and a JSON-encoded parameter bean. The bean is decoded only
 * through a SerializationService looked up via ARouter; without one, the bean field keeps its
 * prior value and an error is logged.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId13;

public class A_HHFDvReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    A_HHFDvReportActivity substitute = (A_HHFDvReportActivity)target;
    // The int extras fall back to the field's current value, so a missing "pageType" or "type" key
    // leaves 0. The title has no fallback and becomes null when absent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.reportType = substitute.getIntent().getIntExtra("type", substitute.reportType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.paramId13Bean = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId13"), new TypeWrapper<A_GetParamId13>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId13' in class 'A_HHFDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
