/*
 * Copies launch arguments from ValveRecordActivity's Intent into its fields when ARouter injects
 * it. The record type, title and program name are read as plain extras. Each of the three record
 * beans is parsed from a JSON string extra by the SerializationService that ARouter looks up. It
 * must run once the Intent is available, since every field is read from it.
 */
package com.dorbevia.device.activity.zygg;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dorbevia.device.bean.controlzygg.GetIrriRecordTopic;
import com.dorbevia.device.bean.controlzygg.ValveRecordTopic;
import com.dorbevia.device.bean.controlzygg.mqtt.GetFlowRecordTopic;

import com.alibaba.android.arouter.launcher.ARouter;

public class ValveRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up afresh on each inject call; if none is registered, the bean fields
    // keep their old values and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ValveRecordActivity substitute = (ValveRecordActivity)target;
    // recordType keeps its current value, 0 by default, when the type extra is absent, whereas
    // title and programName become null.
    substitute.recordType = substitute.getIntent().getIntExtra("type", substitute.recordType);
    substitute.title = substitute.getIntent().getStringExtra("title");
	if (null != serializationService) {
    
	    // The anonymous TypeWrapper captures the nested bean type, so the parser receives the
	    // exact class to build from the JSON text.
	    substitute.valveBean = serializationService.parseObject(substitute.getIntent().getStringExtra("valveBean"), new TypeWrapper<ValveRecordTopic.DataBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'valveBean' in class 'ValveRecordActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
	if (null != serializationService) {
    
	    substitute.irriBean = serializationService.parseObject(substitute.getIntent().getStringExtra("irriBean"), new TypeWrapper<GetIrriRecordTopic.DataBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'irriBean' in class 'ValveRecordActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
	if (null != serializationService) {
    
	    substitute.waterBean = serializationService.parseObject(substitute.getIntent().getStringExtra("waterBean"), new TypeWrapper<GetFlowRecordTopic.DataBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'waterBean' in class 'ValveRecordActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.programName = substitute.getIntent().getStringExtra("programName");
  }
}
