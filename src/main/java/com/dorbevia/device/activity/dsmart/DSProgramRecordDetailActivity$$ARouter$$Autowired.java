/*
 * Fills DSProgramRecordDetailActivity's fields from its launching Intent. title is read directly
 * as a string extra. waterBean arrives as a JSON string and is parsed through ARouter's
 * SerializationService.
 */
package com.dorbevia.device.activity.dsmart;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.dsmart.DSGetFlowRecordTopic;

public class DSProgramRecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Looked up again on every inject call. It stays null when no implementation of the service is
   * registered.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // ARouter returns null here if no SerializationService is registered, which the branch below
    // relies on.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DSProgramRecordDetailActivity substitute = (DSProgramRecordDetailActivity)target;
    // A missing "title" extra leaves title null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // TypeWrapper keeps the full generic type of the nested DataBean, so the parser knows the
      // target class.
      substitute.waterBean = serializationService.parseObject(substitute.getIntent().getStringExtra("waterBean"), new TypeWrapper<DSGetFlowRecordTopic.DataBean>(){}.getType());
    } else {
      // Without a serializer, waterBean is left unchanged, normally null, and only this log
      // records it.
      Log.e("ARouter::", "You want automatic inject the field 'waterBean' in class 'DSProgramRecordDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
