/*
 * Fills CQBaseFragmentActivity's title, type, position and paramTopic from the launching intent
 * when the activity calls ARouter's inject. Integer extras fall back to the field's current value,
 * so a missing type or position keeps 0. paramTopic arrives as a JSON string and is turned into a
 * CQGetParamTopic by the SerializationService that ARouter finds. If no such service exists, the
 * field is left unchanged and an error is logged.
 */
package com.dorbevia.device.activity.cq;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.cq.CQGetParamTopic;

import com.alibaba.android.arouter.launcher.ARouter;

public class CQBaseFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CQBaseFragmentActivity substitute = (CQBaseFragmentActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    if (null != serializationService) {
      substitute.paramTopic = serializationService.parseObject(substitute.getIntent().getStringExtra("cqGetParamTopic"), new TypeWrapper<CQGetParamTopic>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'cqGetParamTopic' in class 'CQBaseFragmentActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
