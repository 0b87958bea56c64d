/*
 * Copies the intent extras "title", "position" and "data" into NSProgramDetailActivity's public
 * fields when ARouter injects it. "data" arrives as a JSON string and is parsed into
 * NsGetStorageProTopic by the SerializationService found through navigation; without that service
 * the field is left as it was and an error is logged.
 */
package com.dorbevia.device.activity.nsmart;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.nsmart.NsGetStorageProTopic;

public class NSProgramDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, not cached across targets.
    serializationService =
        ARouter.getInstance().navigation(SerializationService.class);
    NSProgramDetailActivity substitute = (NSProgramDetailActivity) target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // A missing extra keeps the field's current value, which is 0 for a fresh activity.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    if (null != serializationService) {
      substitute.data = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<NsGetStorageProTopic>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'data' in class 'NSProgramDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
