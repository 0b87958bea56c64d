/*
 * ARouter calls inject when AddFormulaActivity asks to be injected, and it copies that activity's
 * launch intent extras into its annotated fields by key.
 */
package com.dorbevia.device.activity.sf;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AddFormulaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFormulaActivity substitute = (AddFormulaActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.json = substitute.getIntent().getStringExtra("json");
    // An absent int extra falls back to the field's current value, so type, position and tankNum
    // stay unchanged, while an absent title or json becomes null.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.tankNum = substitute.getIntent().getIntExtra("tankNum", substitute.tankNum);
  }
}
