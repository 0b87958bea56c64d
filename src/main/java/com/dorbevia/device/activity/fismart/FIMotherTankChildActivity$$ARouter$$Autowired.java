/*
 * Fills the @Autowired fields of FIMotherTankChildActivity from the extras of the Intent that
 * launched it. The title and position extras are read directly. dataBean and the three ListBean
 * lists arrive as strings and are parsed into objects by ARouter's SerializationService, which is
 * looked up again on each inject call.
 */
package com.dorbevia.device.activity.fismart;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;

import java.util.List;

public class FIMotherTankChildActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Null when the app registers no SerializationService; every parsed field below then keeps its
    // current value and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FIMotherTankChildActivity substitute = (FIMotherTankChildActivity)target;
    // A missing "title" extra sets the field to null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full generic type, so the parser can build
      // the nested FertChCfgBean; the same approach gives List<ListBean> for the lists below.
      substitute.dataBean = serializationService.parseObject(substitute.getIntent().getStringExtra("dataBean"), new TypeWrapper<GetOperatParmTopic.DataBean.FertChCfgBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'dataBean' in class 'FIMotherTankChildActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.fwList = serializationService.parseObject(substitute.getIntent().getStringExtra("fwList"), new TypeWrapper<List<ListBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'fwList' in class 'FIMotherTankChildActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.valveList = serializationService.parseObject(substitute.getIntent().getStringExtra("valveList"), new TypeWrapper<List<ListBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'valveList' in class 'FIMotherTankChildActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.lvList = serializationService.parseObject(substitute.getIntent().getStringExtra("lvList"), new TypeWrapper<List<ListBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'lvList' in class 'FIMotherTankChildActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is the default, so a missing "position" extra leaves position
    // unchanged (0 unless set earlier).
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
