/*
 * Copies launch extras from FIFormulaActivity's Intent into its public fields when ARouter injects
 * it. The title string and the position int are read directly. The four object fields are parsed
 * from string extras by a SerializationService that is looked up through ARouter. Each of those
 * four has its own null check, so a missing service logs an error and leaves that field as it was.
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

public class FIFormulaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, so each injection uses whatever service
    // ARouter resolves at that moment.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FIFormulaActivity substitute = (FIFormulaActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      // The target type is passed as an anonymous TypeWrapper subclass so the full generic type
      // reaches parseObject; the same pattern yields List<ListBean> for valveList below.
      substitute.formulaCfg = serializationService.parseObject(substitute.getIntent().getStringExtra("dataBean"), new TypeWrapper<GetOperatParmTopic.DataBean.FormulaCfgBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'dataBean' in class 'FIFormulaActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.operatParamTopic = serializationService.parseObject(substitute.getIntent().getStringExtra("param"), new TypeWrapper<GetOperatParmTopic>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'param' in class 'FIFormulaActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is the default, so a missing "position" extra leaves position
    // unchanged.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    if (null != serializationService) {
      substitute.valveList = serializationService.parseObject(substitute.getIntent().getStringExtra("valveList"), new TypeWrapper<List<ListBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'valveList' in class 'FIFormulaActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      // Reads the "fertChfg" key, which is the name the activity's @Autowired annotation uses for
      // fertChCfg.
      substitute.fertChCfg = serializationService.parseObject(substitute.getIntent().getStringExtra("fertChfg"), new TypeWrapper<GetOperatParmTopic.DataBean.FertChCfgBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'fertChCfgBean' in class 'FIFormulaActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
