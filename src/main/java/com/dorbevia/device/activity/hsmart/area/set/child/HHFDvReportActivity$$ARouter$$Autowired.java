/*
 * Fills HHFDvReportActivity's routed fields from its launch Intent: two ints, a title string and a
 * GetParamId13 parsed from a JSON string extra. The activity triggers this through ARouter's
 * inject in onCreateView, before it reads any of these fields.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId13;

import com.alibaba.android.arouter.launcher.ARouter;

public class HHFDvReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HHFDvReportActivity substitute = (HHFDvReportActivity)target;
    // A missing int extra keeps the field's current value as the default, so pageType and
    // reportType stay 0.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);

    substitute.reportType = substitute.getIntent().getIntExtra("type", substitute.reportType);

    // A missing extra makes this null, replacing the "" initializer.
    substitute.title = substitute.getIntent().getStringExtra("title");

    // Without a registered SerializationService, param13 is left unset and only an error is
    // logged.
    if (null != serializationService) {
      substitute.param13 = serializationService.parseObject(substitute.getIntent().getStringExtra("getParamId13"), new TypeWrapper<GetParamId13>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'getParamId13' in class 'HHFDvReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
