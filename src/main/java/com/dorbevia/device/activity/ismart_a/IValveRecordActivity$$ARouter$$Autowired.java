/*
 * Fills IValveRecordActivity's routed fields from the Intent that started it. The int and the two
 * strings are read directly from extras; the three record beans arrive as JSON strings and are
 * parsed through the SerializationService that ARouter supplies. When no such service is
 * registered, those three fields keep their current values and one error is logged per field. It
 * reads getIntent, so it can only run once the activity has its Intent.
 */
package com.dorbevia.device.activity.ismart_a;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.ismart_a.GetIrriRecordTopic;
import com.dorbevia.device.bean.ismart_a.ValveRecordTopic;
import com.dorbevia.device.bean.ismart_a.mqtt.GetFlowRecordTopic;

import com.alibaba.android.arouter.launcher.ARouter;

public class IValveRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    // The service is looked up again on every inject call, not cached between calls.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IValveRecordActivity substitute = (IValveRecordActivity)target;
    // A missing "type" extra keeps the field's current value, which is 0 unless something set it
    // earlier.
    substitute.recordType = substitute.getIntent().getIntExtra("type", substitute.recordType);
    // getStringExtra gives null when the extra is absent, so title and programName may be null
    // after injection.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full nested bean type at runtime, which the
      // parser needs to build the right class from the JSON text.
      substitute.valveBean = serializationService.parseObject(
        substitute.getIntent().getStringExtra("valveBean"),
        new TypeWrapper<ValveRecordTopic.DataBean>(){}.getType()
      );
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'valveBean' in class 'IValveRecordActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.irriBean = serializationService.parseObject(
        substitute.getIntent().getStringExtra("irriBean"),
        new TypeWrapper<GetIrriRecordTopic.DataBean>(){}.getType()
      );
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'irriBean' in class 'IValveRecordActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.waterBean = serializationService.parseObject(
        substitute.getIntent().getStringExtra("waterBean"),
        new TypeWrapper<GetFlowRecordTopic.DataBean>(){}.getType()
      );
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'waterBean' in class 'IValveRecordActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.programName = substitute.getIntent().getStringExtra("programName");
  }
}
