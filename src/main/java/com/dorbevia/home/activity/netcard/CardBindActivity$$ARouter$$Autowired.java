/*
 * Copies the Intent extras "title", "dvId" and "type" into the matching CardBindActivity fields
 * when ARouter injection runs for that activity, which it requests from onCreateView.
 */
package com.dorbevia.home.activity.netcard;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CardBindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CardBindActivity substitute = (CardBindActivity)target;
    // getStringExtra returns null when an extra is missing, so a missing "title" or "dvId"
    // replaces the "" default with null.
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    substitute.deviceId = substitute.getIntent().getStringExtra("dvId");
    // The current bindType is passed as the fallback, so a missing "type" extra keeps its value, 0
    // by default.
    substitute.bindType = substitute.getIntent().getIntExtra("type", substitute.bindType);
  }
}
