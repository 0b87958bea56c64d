/*
 * Copies launch-intent extras into a BWBaseDVFragmentActivity's routed fields whenever ARouter
 * injection runs on it. The title comes from a string extra. The two ints fall back to their
 * current field values. statusTopic is parsed from a string extra through a SerializationService
 * that is looked up from ARouter on each call; when no such service exists, the field is left as
 * it was and an error is logged.
 */
package com.dorbevia.device.activity.bw;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.bw.mqtt.StatusTopic;

import com.alibaba.android.arouter.launcher.ARouter;

public class BWBaseDVFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BWBaseDVFragmentActivity substitute = (BWBaseDVFragmentActivity)target;
    // getStringExtra gives null for a missing extra, so in that case the field's "" initializer is
    // replaced by null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.eventType = substitute.getIntent().getIntExtra("eventType", substitute.eventType);
    if (null != serializationService) {
      substitute.statusTopic = serializationService.parseObject(substitute.getIntent().getStringExtra("statusTopic"), new TypeWrapper<StatusTopic>(){}.getType()) ;
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'statusTopic' in class 'BWBaseDVFragmentActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
