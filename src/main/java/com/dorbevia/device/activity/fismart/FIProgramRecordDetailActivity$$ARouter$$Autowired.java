/*
 * Fills the activity's fields from its launch Intent extras. The int "type" and the strings
 * "title" and "version" come straight from the Intent. The three record beans arrive as JSON
 * strings and are parsed through a SerializationService found via ARouter. If no such service is
 * registered, each bean field is left as it was and one error is logged per field.
 */
package com.dorbevia.device.activity.fismart;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.fismart.FIGetFlowRecordTopic;
import com.dorbevia.device.bean.fismart.FIGetIrriRecordTopic;
import com.dorbevia.device.bean.fismart.FIValveRecordTopic;

import com.alibaba.android.arouter.launcher.ARouter;

public class FIProgramRecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call; it is null when no SerializationService implementation
    // is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FIProgramRecordDetailActivity substitute = (FIProgramRecordDetailActivity)target;
    // The current field value is the fallback, so a missing "type" extra keeps recordType at its
    // int default of 0, which selects the irrigation path.
    substitute.recordType = substitute.getIntent().getIntExtra("type", substitute.recordType);
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the nested generic type at runtime, so the parser
      // knows which bean class to build.
      substitute.valveBean = serializationService.parseObject(substitute.getIntent().getStringExtra("valveBean"), new TypeWrapper<FIValveRecordTopic.DataBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'valveBean' in class 'FIProgramRecordDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.irriBean = serializationService.parseObject(substitute.getIntent().getStringExtra("irriBean"), new TypeWrapper<FIGetIrriRecordTopic.DataBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'irriBean' in class 'FIProgramRecordDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.waterBean = serializationService.parseObject(substitute.getIntent().getStringExtra("waterBean"), new TypeWrapper<FIGetFlowRecordTopic.DataBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'waterBean' in class 'FIProgramRecordDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // getStringExtra gives null when the extra is absent, so the field's "V0" initializer does not
    // survive a launch without "version".
    substitute.version = substitute.getIntent().getStringExtra("version");
  }
}
