/*
 * Fills NSProgramRecordDetailActivity's fields from its launching intent. title is read as a plain
 * string extra. The waterBean extra holds JSON that the registered SerializationService parses
 * into an NSGetFlowRecordTopic.DataBean, using a TypeWrapper subclass to keep the full generic
 * type.
 */
package com.dorbevia.device.activity.nsmart;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.nsmart.NSGetFlowRecordTopic;

import com.alibaba.android.arouter.launcher.ARouter;

public class NSProgramRecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NSProgramRecordDetailActivity substitute = (NSProgramRecordDetailActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.waterRecord = serializationService.parseObject(substitute.getIntent().getStringExtra("waterBean"), new TypeWrapper<NSGetFlowRecordTopic.DataBean>(){}.getType());
    } else {
      // If no SerializationService is registered, waterRecord keeps its current value (null on a
      // fresh activity), and only an error is logged.
      Log.e("ARouter::", "You want automatic inject the field 'waterBean' in class 'NSProgramRecordDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
